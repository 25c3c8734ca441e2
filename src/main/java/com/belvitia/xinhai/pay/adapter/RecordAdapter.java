/*
 * Base adapter for the wallet history lists. Each subclass supplies a sign prefix for the amount
 * and a describe method for the channel or bank. The adapter keeps its own list: setData replaces
 * its contents and addData appends for paging, and both redraw every row. Each row shows the
 * prefix plus amount, the description plus status text, and the formatted add time.
 */
package com.belvitia.xinhai.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.pay.RecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a wallet history: signed amount, what the row went through and its status, time.
 */
public abstract class RecordAdapter<T extends RecordBean> extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {

    private final Context context;
    /**
     * Put in front of every amount: "+￥" for top-ups and "-￥" for withdrawals.
     */
    private final String amountPrefix;
    /**
     * Owned by the adapter; incoming lists are copied in, so later changes to the caller's list
     * are not seen.
     */
    private final List<T> list = new ArrayList<>();

    RecordAdapter(Context context, String amountPrefix) {
        this.context = context;
        this.amountPrefix = amountPrefix;
    }

    /** The channel or bank the row went through. */
    abstract String describe(T bean);

    public void setData(List<T> data) {
        list.clear();
        // Reuses addData so a replace also ends in one notifyDataSetChanged.
        addData(data);
    }

    public void addData(List<T> data) {
        // A null list throws here; an empty one just redraws the current rows.
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        T bean = list.get(position);
        holder.amountView.setText(StringUtils.append(amountPrefix, bean.getAmount()));
        // Two spaces separate the subclass's channel or bank from the status text.
        holder.descView.setText(StringUtils.append(describe(bean), "  ", bean.getStatusText()));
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
