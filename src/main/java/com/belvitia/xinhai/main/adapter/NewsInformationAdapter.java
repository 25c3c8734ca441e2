/*
 * Feeds a list view with news rows and mixes native express ads from the ad SDK into them. Each
 * time rows are set or appended, one request for up to three ads is sent, and when the ads arrive
 * for the batch that is still current, each one overwrites a random row of that batch in the
 * shared mData list. getView shows NewsBean rows through an inflated layout and a cached Holder.
 * It shows ad rows by placing the SDK's own view into a container, then wires a dislike dialog
 * and, for download ads, a download listener keyed by holder. mBatchVersion is shared by the
 * refresh methods and the asynchronous ad callback so that late results are dropped.
 */
package com.belvitia.xinhai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.tool.TTAdManagerHolder;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.DislikeDialog;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NewsInformationAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    /**
     * Holds NewsBean and TTNativeExpressAd objects side by side; getView casts every non-NewsBean
     * row to TTNativeExpressAd, so nothing else may be put here.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Second text line of a news row: the hit count as an integer, three spaces, then the input
     * time formatted as yyyy-MM-dd in getView.
     */
    private static final String PROMPT = "%d浏览   %s";
    private TTAdNative mTTAdNative;
    // Changes whenever rows are replaced or appended, so ads for an older batch are not placed.
    private int mBatchVersion;
    /**
     * Maps each ad row holder to the only download listener allowed to react for it; weak keys let
     * entries go once a holder is no longer referenced elsewhere.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    public NewsInformationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        // The ad loader gets the application context, while mContext, the caller's context, is
        // kept for inflating rows and building dislike dialogs.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext.getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
    }

    /**
     * Replaces the rows with the list (a refresh).
     */
    public void setData(List<NewsBean> list) {
        // Bumped before clearing, so an ad response still pending for the old list is dropped on
        // arrival, even when the new list is empty.
        mBatchVersion++;
        mData.clear();
        if (!ArrayUtils.isEmpty(list)) {
            mData.addAll(list);
            // No request is sent for an empty list, which also keeps LIST_ITEM_COUNT above zero
            // for the index math in bindAdListener.
            loadListAd(list.size());
        }
        notifyDataSetChanged();
    }

    public void addData(List<NewsBean> list) {
        if (!ArrayUtils.isEmpty(list)) {
            // Bumped only when rows are really added; the earlier batch's pending ads would
            // otherwise land among the new rows.
            mBatchVersion++;
            mData.addAll(list);
            notifyDataSetChanged();
            loadListAd(list.size());
        }
    }

    private void loadListAd(final int LIST_ITEM_COUNT) {
        // Captured at request time and compared in the callback; any setData, addData or clear in
        // between makes them differ.
        final int version = mBatchVersion;
        //此处设置的是模板广告图片的大小，单位dp
        float expressViewWidth = 350f;
        float expressViewHeight = 0;
        try {
            expressViewWidth = Float.parseFloat("");
            expressViewHeight = Float.parseFloat("");
        } catch (Exception e) {
        }
        // Asks for at most three ads in one response, sized by the width and height above, in dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945134117") //穿山甲广告位
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(3) //请求广告数量
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // On failure the list keeps only news rows and the SDK's message is shown.
                UIUtils.showToast(s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    UIUtils.showToast("on FeedAdLoaded: ad is null!");
                    return;
                }
                // Ads that arrive after the rows changed belong to a batch no longer at the end.
                if (version != mBatchVersion) {
                    return;
                }
                bindAdListener(ads, LIST_ITEM_COUNT);
            }
        });
    }

    private void bindAdListener(final List<TTNativeExpressAd> ads, final int LIST_ITEM_COUNT) {
        // Example: 20 rows, the last batch held 10, so rand is 0 to 9 and the index is 20 + rand -
        // 10, that is 10 to 19, always inside the newest batch.
        int position = mData.size();
        for (final TTNativeExpressAd bdAd : ads) {
            int rand = (int) (Math.random() * LIST_ITEM_COUNT);//0到LIST_ITEM_COUNT-1的随机数
            // 用广告替换最近一批数据中的随机一条
            mData.set(position + rand - LIST_ITEM_COUNT, bdAd);
            // Redraws once the row holds the ad object; onRenderSuccess below redraws again once
            // the ad's view is ready to be attached.
            notifyDataSetChanged();
            bdAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    UIUtils.showToast(msg + " code:" + code);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    notifyDataSetChanged();
                }
            });
            // Rendering reports back through onRenderSuccess or onRenderFail on the listener set
            // just above.
            bdAd.render();
        }
    }

    public void clear() {
        // Bumped even when the list is already empty so a pending ad response cannot be placed
        // afterwards.
        mBatchVersion++;
        if (mData.isEmpty()) {
            return;
        }

        mData.clear();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(mData);
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever rows are removed or replaced by ads.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        // Each SDK image mode maps to its own view type constant; news rows and any unmatched mode
        // fall through to the normal type.
        if (object instanceof TTNativeExpressAd) {
            TTNativeExpressAd ttAppDownloadAd = (TTNativeExpressAd) object;
            if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_SMALL_IMG) {
                return ITEM_VIEW_TYPE_SMALL_PIC_AD;
            } else if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG) {
                return ITEM_VIEW_TYPE_LARGE_PIC_AD;
            } else if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_GROUP_IMG) {
                return ITEM_VIEW_TYPE_GROUP_PIC_AD;
            } else if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
                return ITEM_VIEW_TYPE_VIDEO;
            } else if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_VERTICAL_IMG) {
                return ITEM_VIEW_TYPE_VERTICAL_IMG;
            } else if (ttAppDownloadAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
                return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
            } else {
                // An unknown image mode only shows a toast; the row is still reported as the
                // normal type.
                UIUtils.showToast("图片展示样式错误");
            }
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object object = getItem(position);
        // News rows use a Holder; every other row is handled as an ad.
        if (object instanceof NewsBean) {
            Holder holder = null;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_news_information, null);
                holder = new Holder(convertView);
                holder.imgThumb = (SimpleDraweeView) convertView.findViewById(R.id.dv_news_information_thumb);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.dv_news_information_title);
                holder.tvPrompt = (TextView) convertView.findViewById(R.id.dv_news_information_prompt);
                convertView.setTag(holder);
            } else {
                // A recycled view may come from an ad row, whose tag is an AdViewHolder, so a news
                // layout is inflated in its place.
                if (convertView.getTag() instanceof Holder) {
                    holder = (Holder) convertView.getTag();
                } else {
                    convertView = layoutInflater.inflate(R.layout.item_news_information, null);
                    holder = new Holder(convertView);
                    holder.imgThumb = (SimpleDraweeView) convertView.findViewById(R.id.dv_news_information_thumb);
                    holder.tvTitle = (TextView) convertView.findViewById(R.id.dv_news_information_title);
                    holder.tvPrompt = (TextView) convertView.findViewById(R.id.dv_news_information_prompt);
                    convertView.setTag(holder);
                }
            }

            // Refreshed on every bind because views are reused; the click handler in Holder reads
            // this field to find its row.
            holder.position = position;
            NewsBean bean = (NewsBean) mData.get(position);
            holder.imgThumb.setImageURI(bean.getThumb());
            holder.tvTitle.setText(bean.getTitle());
            holder.tvPrompt.setText(String.format(PROMPT, bean.getHits(), StringUtils.formatUTC(bean.getInputTime(), "yyyy-MM-dd")));
            return convertView;
        } else {
            return getVideoView(convertView, parent, (TTNativeExpressAd) object);
        }
    }

    private View getVideoView(View convertView, ViewGroup parent, final TTNativeExpressAd ad) {
        AdViewHolder adViewHolder = null;
        try {
            // Reuses the view only when it was built for an ad; a recycled news row view is
            // replaced with the ad container layout.
            if (convertView == null || !(convertView.getTag() instanceof AdViewHolder)) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false);
                adViewHolder = new AdViewHolder();
                adViewHolder.videoView = (FrameLayout) convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(adViewHolder);
            } else {
                adViewHolder = (AdViewHolder) convertView.getTag();
            }
            bindData(convertView, adViewHolder, ad);
            if (adViewHolder.videoView != null) {
                View expressView = ad.getExpressAdView();
                if (expressView != null) {
                    // A View can have only one parent and addView throws otherwise, so the ad's
                    // view is moved in only while detached; removeAllViews first drops whichever
                    // ad this recycled container showed before.
                    if (expressView.getParent() == null) {
                        adViewHolder.videoView.removeAllViews();
                        adViewHolder.videoView.addView(expressView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 绑定数据
     *
     * @param convertView
     * @param adViewHolder
     * @param ad
     */
    private void bindData(View convertView, AdViewHolder adViewHolder, final TTNativeExpressAd ad) {
        // Always passes true, so the custom dialog branch of bindDislike is the one taken from
        // here.
        bindDislike(ad, true);
        //下载类广告的下载状态监听
        if (ad.getInteractionType() ==  TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(adViewHolder,ad);
        }
    }

    private void bindDownloadListener(AdViewHolder adViewHolder, final TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Makes the "downloading" toast appear once per listener, not on every progress
            // callback.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                UIUtils.showToast("点击广告开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    UIUtils.showToast(appName + " 下载中，点击暂停");
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                UIUtils.showToast(appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                UIUtils.showToast(appName + " 下载失败，重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                UIUtils.showToast(appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                UIUtils.showToast(appName + " 下载成功，点击安装");
            }

            private boolean isValid() {
                // A holder rebound to another ad gets a new listener in the map, so callbacks from
                // the older listener stop here and show nothing.
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };
        ad.setDownloadListener(downloadListener); // 注册下载监听器
        // Overwrites any earlier listener for the same holder, which turns the older one's isValid
        // checks false.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // Without filter words no dialog is attached and the ad keeps no dislike handling.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    UIUtils.showToast("点击 " + filterWord.getName());
                    // Removes the ad object from the rows, so every later row moves up one place
                    // and the count drops by one.
                    mData.remove(ad);
                    notifyDataSetChanged();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不喜欢原因后，移除广告展示
                UIUtils.showToast("点击 " + value);
                mData.remove(ad);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                UIUtils.showToast("点击取消 ");
            }
        });
    }


    /**
     * Caches the three news row views and the row it was last bound to; the click listener is set
     * once, when the holder is created.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgThumb;
        TextView tvTitle;
        TextView tvPrompt;
        int position;

        public Holder(final View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ((NewsBean) mData.get(position)).click(v.getContext());
                }
            });
        }
    }


    /**
     * Its identity is the key in mTTAppDownloadListenerMap, one per recycled ad row view.
     */
    private static class AdViewHolder {
        FrameLayout videoView;
    }
}
