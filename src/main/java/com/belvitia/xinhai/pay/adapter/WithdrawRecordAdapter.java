package com.belvitia.xinhai.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the withdrawal history: amount, bank and status, time.
 */
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.RecordViewHolder> {

    private final Context context;
    private final List<WithdrawRecordBean> list = new ArrayList<>();

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawRecordBean> data) {
        list.clear();
        addData(data);
    }

    public void addData(List<WithdrawRecordBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        WithdrawRecordBean bean = list.get(position);
        holder.amountView.setText(StringUtils.append("-￥", bean.getAmount()));
        holder.descView.setText(StringUtils.append(bean.getBank(), "  ", bean.getStatusText()));
        holder.timeView.setText(StringUtils.formatUTC(bean.getAddTime(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView amountView;
        TextView descView;
        TextView timeView;

        RecordViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.tv_record_amount);
            descView = itemView.findViewById(R.id.tv_record_desc);
            timeView = itemView.findViewById(R.id.tv_record_time);
        }
    }
}
