/*
 * Shows NewsBean rows with one extra non-news row spliced into the adapter positions.
 * getItemViewType, getItemCount and the private item helper must agree on that slot: the count
 * adds one row for it, and every later position is shifted back one index in mData. News rows pass
 * clicks to the bean they show. The list is set, appended and cleared as in the other news
 * adapters, with a full redraw each time.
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
 * Shows news rows with a "往期价格" header placed at position 3, between the third and fourth rows.
 */
public class ZhujiaDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsBean> mData = new ArrayList<>();
    /**
     * HEADER_TYPE is the type of every news row; BOTTOM_TYPE, below, is used only for the header
     * at position 3.
     */
    private int HEADER_TYPE = 1;
    private int BOTTOM_TYPE = 2;
    private LayoutInflater layoutInflater;

    private static final String PROMPT = "%d浏览   %s";

    public ZhujiaDetailAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list, not a copy, so addData and clear change that list.
     */
    public void setData(List<NewsBean> data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    public void addData(List<NewsBean> data) {
        if (!ArrayUtils.isEmpty(data)) {
            mData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mData.isEmpty()) return;
        mData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Position 3 is the header; the rows after it show the news one index back.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 3)
            return BOTTOM_TYPE;
        return HEADER_TYPE;//根据位置来分你的条目的类型
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // News rows use item_news_information and the header uses item_zhujia_detail_list; any
        // type other than HEADER_TYPE falls to the header branch.
        if (viewType == HEADER_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_news_information, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MainHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.item_zhujia_detail_list, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PartHolder(view);
        }
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainHolder) {
            //新闻条目
            MainHolder mainHolder = (MainHolder) holder;
            mainHolder.imgThumb.setImageURI(item(position).getThumb());
            mainHolder.tvTitle.setText(item(position).getTitle());
            // PROMPT puts the hit count before the yyyy-MM-dd date, the same row text as
            // NewsInformationAdapter.
            mainHolder.tvPrompt.setText(String.format(PROMPT, item(position).getHits(), StringUtils.formatUTC(item(position).getInputTime(), "yyyy-MM-dd")));
        } else if (holder instanceof PartHolder) {
            //历史价格的标头
            ((PartHolder) holder).dvZhujiaDetailList.setText("----往期价格----");
        }
    }

    @Override
    public int getItemCount() {
        // The position 3 header is a row of its own, shown only when the list has at least four
        // items.
        int size = ArrayUtils.size(mData);
        return size > 3 ? size + 1 : size;
    }

    /**
     * Maps an adapter position to an mData index: positions 0 to 2 map directly, and from 4 on the
     * index is one less. Only news rows call this, and position 3 is always the header. Example:
     * with five beans the count is 6, position 4 shows mData[3] and position 5 shows mData[4].
     */
    private NewsBean item(int position) {
        return mData.get(position > 3 ? position - 1 : position);
    }

    public class MainHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgThumb;
        TextView tvTitle;
        TextView tvPrompt;

        public MainHolder(View itemView) {
            super(itemView);
            imgThumb = (SimpleDraweeView) itemView.findViewById(R.id.dv_news_information_thumb);
            tvTitle = (TextView) itemView.findViewById(R.id.dv_news_information_title);
            tvPrompt = (TextView) itemView.findViewById(R.id.dv_news_information_prompt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click position goes through item, so rows after the header open the bean
                    // one index back, matching what they display.
                    item(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }

    /**
     * Static because it needs nothing from the adapter; the header row gets no click listener.
     */
    public static class PartHolder extends RecyclerView.ViewHolder {
        TextView dvZhujiaDetailList;

        public PartHolder(View itemView) {
            super(itemView);
            dvZhujiaDetailList = (TextView) itemView.findViewById(R.id.dv_zhujia_detail_list);
        }
    }
}
