/*
 * Feeds a RecyclerView with NewsBean rows plus one fixed label row, using the list held in mData.
 * getItemCount, getItemViewType and item share one position mapping, so a change to any one of
 * them must be matched in the other two. setData, addData and clear change mData and then call
 * notifyDataSetChanged, which rebinds every visible row. Each news row shows a thumbnail, a title
 * and a hits-and-date line, and hands taps to the item's click method.
 */
package com.belvitia.xinhai.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a news detail list: position 1 shows a fixed "past prices" label row, every other
 * position shows a news item from mData (those after the label one index back).
 */
public class ZhujiaDetailMeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount, addData and clear work before setData is ever
     * called.
     */
    private List<NewsBean> mData = new ArrayList<>();

    private LayoutInflater layoutInflater;
    /**
     * Format for the news row's prompt line: %d takes the hit count and %s takes the input time
     * formatted as yyyy-MM-dd.
     */
    private final static String PROMPT = "%d浏览   %s";

    /**
     * HEADER_TYPE is used for every news row and BOTTOM_TYPE only for the label row; the two
     * values just need to differ.
     */
    private int HEADER_TYPE = 1;
    private int BOTTOM_TYPE = 2;

    public ZhujiaDetailMeatAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object rather than a copy, so addData and clear later change that
     * same list.
     */
    public void setData(List<NewsBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void addData(List<NewsBean> list) {
        // An empty batch returns before notifying, so no rebind happens.
        if (ArrayUtils.isEmpty(list))
            return;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        // If the list is already empty there is nothing to remove, so the notify is skipped.
        if (mData.isEmpty()) return;
        mData.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 1 gets the label row.
        if (position == 1)
            return BOTTOM_TYPE;
        return HEADER_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            // Inflating with a null parent drops the layout's own root layout params, so
            // full-width, wrap-height RecyclerView params are set here.
            View mainView = layoutInflater.inflate(R.layout.item_news_information, null);
            mainView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MainHolder(mainView);
        } else {
            // The label row gets the same explicit params for the same reason.
            View partView = layoutInflater.inflate(R.layout.item_zhujia_detail_list, null);
            partView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PartHolder(partView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainHolder) {
            MainHolder mainHolder = (MainHolder) holder;
            // item turns the adapter position into an mData index, so position 2 reads mData[1].
            mainHolder.imgThumb.setImageURI(item(position).getThumb());
            mainHolder.tvTitle.setText(item(position).getTitle());
            mainHolder.tvPrompt.setText(String.format(PROMPT,
                    item(position).getHits(),
                    StringUtils.formatUTC(item(position).getInputTime(), "yyyy-MM-dd")));

        } else if (holder instanceof PartHolder) {
            ((PartHolder) holder).dvZhujiaDetailList.setText("----往期价格----");
        }
    }

    @Override
    public int getItemCount() {
        // Counts every data item, and the label row once there is an item after it.
        int size = ArrayUtils.size(mData);
        // With 3 items the count is 4: positions 0, 2 and 3 are news and 1 is the label. With 1
        // item the count is 1, so there is no label and no read at position 1.
        return size > 1 ? size + 1 : size;
    }

    /**
     * Position 0 stays 0 and any p > 1 becomes p - 1, so position 5 reads mData[4]. It must not be
     * called with 1, because that position is the label row and index 1 belongs to position 2.
     */
    private NewsBean item(int position) {
        return mData.get(position > 1 ? position - 1 : position);
    }

    /**
     * Static, since it only needs its own text view, the one that shows the label text.
     */
    public static class PartHolder extends RecyclerView.ViewHolder {
        TextView dvZhujiaDetailList;

        public PartHolder(View itemView) {
            super(itemView);
            dvZhujiaDetailList = itemView.findViewById(R.id.dv_zhujia_detail_list);
        }
    }

    /**
     * Not static, because its click listener calls the adapter's item method.
     */
    public class MainHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgThumb;
        TextView tvTitle;
        TextView tvPrompt;

        public MainHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.dv_news_information_thumb);
            tvTitle = itemView.findViewById(R.id.dv_news_information_title);
            tvPrompt = itemView.findViewById(R.id.dv_news_information_prompt);
            // The listener is set once, when the holder is created, and looks the item up at click
            // time, so rebinding the holder to another row needs no new listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the layout position. This matches the bound item only while the list is
                    // unchanged since the last layout.
                    item(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }
}
