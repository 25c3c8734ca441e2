/*
 * Lists recruitment postings as rows of company, title and a views-plus-date line. Data only
 * grows, through addData, which appends non-empty batches and redraws the list. Each holder gets
 * its views from ButterKnife.bind and forwards clicks to the posting at its current position.
 */
package com.belvitia.xinhai.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuwang.RecruitBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecruitAdapter extends RecyclerView.Adapter<NewsRecruitAdapter.RecruitViewHolder> {
    private List<RecruitBean> recruitBeanList = new ArrayList<>();
    private LayoutInflater inflater;

    private static final String promptStr = "%d浏览　　%s";

    public NewsRecruitAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<RecruitBean> beanList) {
        if (!ArrayUtils.isEmpty(beanList)) {
            this.recruitBeanList.addAll(beanList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_news_recruit, null);
        RecruitViewHolder viewHolder = new RecruitViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecruitViewHolder holder, int position) {
        RecruitBean bean = recruitBeanList.get(position);
        holder.company.setText(bean.getCompany());
        holder.title.setText(bean.getTitle());
        holder.prompt.setText(String.format(promptStr, bean.getViews(), StringUtils.formatUTC(bean.getInputTime(), "yyyy.MM.dd")));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(recruitBeanList);
    }

    /**
     * Item ids equal positions, so an id names a slot rather than a particular posting.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class RecruitViewHolder extends RecyclerView.ViewHolder {
        TextView company;
        TextView title;
        TextView prompt;

        public RecruitViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class by this holder's class name with
            // _ViewBinding appended and fills company, title and prompt, so those fields are set
            // before any bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The posting is read by layout position at click time, so it matches the
                    // row's current slot.
                    recruitBeanList.get(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }
}
