/*
 * Shows NewsBean items as rows with a thumbnail, a title and a views-plus-date line, using either
 * a news layout or a video layout chosen once per adapter. The type given to the constructor is
 * returned for every position, so onCreateViewHolder builds the same kind of row each time. The
 * list is filled through setData, addData and clear. Clicking a row calls the bean's click method
 * for the item at that row's position.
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

public class NewsInformationAdapter extends RecyclerView.Adapter<NewsInformationAdapter.Holder> {

    /**
     * Protected so subclasses can reach the list; it starts empty so adds work before any setData
     * call.
     */
    protected List<NewsBean> mData = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private int itemViewType;

    /**
     * Hit count, three spaces, then the input date; for example, 128 hits gives "128浏览   "
     * followed by the date.
     */
    protected static final String PROMPT = "%d浏览   %s";

    public NewsInformationAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        itemViewType = 0;
    }

    /**
     * itemViewType 0 picks item_news_information and 1 picks item_news_video; both layouts must
     * contain the three dv_news_information ids looked up in onCreateViewHolder.
     */
    public NewsInformationAdapter(Context context, int itemViewType) {
        layoutInflater = LayoutInflater.from(context);
        this.itemViewType = itemViewType;
    }

    /**
     * Stores the caller's list itself, so later addData and clear calls change that list.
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

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public NewsInformationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.item_news_information, null);
        } else if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.item_news_video, null);
        }
        // Layout params are set explicitly because inflating with a null parent drops the root's
        // XML layout params.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(view);
        holder.imgThumb = (SimpleDraweeView) view.findViewById(R.id.dv_news_information_thumb);
        holder.tvTitle = (TextView) view.findViewById(R.id.dv_news_information_title);
        holder.tvPrompt = (TextView) view.findViewById(R.id.dv_news_information_prompt);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NewsInformationAdapter.Holder holder, int position) {
        holder.imgThumb.setImageURI(mData.get(position).getThumb());
        holder.tvTitle.setText(mData.get(position).getTitle());
        // formatUTC gets the bean's input time and the pattern yyyy-MM-dd, and its result fills
        // the %s slot of PROMPT after the hit count.
        holder.tvPrompt.setText(String.format(PROMPT, mData.get(position).getHits(), StringUtils.formatUTC(mData.get(position).getInputTime(), "yyyy-MM-dd")));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(mData);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imgThumb;
        public TextView tvTitle;
        public TextView tvPrompt;

        public Holder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the bean matches the row as it is
                    // currently laid out.
                    mData.get(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }

}
