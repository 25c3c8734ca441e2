/*
 * Lists regional price rows from PigPriceBean items in a RecyclerView, and the number passed to
 * the constructor picks which price and change fields every row shows. Rows are built from one
 * layout and bound by position from the held list, and a row click forwards to that item's click
 * method. setData swaps in the caller's list, while addData and clear change whatever list is
 * held, redrawing the whole list each time.
 */
package com.belvitia.xinhai.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

import java.util.ArrayList;
import java.util.List;

public class AreaZhujiaInfomationAdapter extends RecyclerView.Adapter<AreaZhujiaInfomationAdapter.Holder> {

    /**
     * Starts as an empty list, so getItemCount, addData and clear work before any setData call.
     */
    private List<PigPriceBean> mData = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Set to 0 in the constructor and never changed, so getItemViewType reports 0 for every row.
     */
    private int itemViewType;
    /**
     * Selects the column set in onBindViewHolder: 1 to 4 show a per-kilogram price and its change,
     * and 5 shows a per-ton bean price; any other value leaves the price, change and icon views as
     * they were.
     */
    private int fragNo;

    public AreaZhujiaInfomationAdapter(Context context, int fragNo) {
        layoutInflater = LayoutInflater.from(context);
        itemViewType = 0;
        this.fragNo = fragNo;
    }

    /**
     * Keeps a reference to the given list rather than a copy, so later addData and clear calls
     * modify the caller's list.
     */
    public void setData(List<PigPriceBean> data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    /**
     * Appends and refreshes only when ArrayUtils.isEmpty reports the batch as non-empty; an empty
     * batch triggers no redraw.
     */
    public void addData(List<PigPriceBean> data) {
        if (!ArrayUtils.isEmpty(data)) {
            mData.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void clear() {
        // Returning early when nothing is held avoids a needless full refresh.
        if (mData.isEmpty()) return;
        mData.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @Override
    public AreaZhujiaInfomationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate item_area_zhujia. Layout params are set by hand because
        // inflating without a parent drops the root's XML params. The five row views are looked up
        // once here, so binding needs no further findViewById calls.
        View view = null;
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.item_area_zhujia, null);
        } else if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.item_area_zhujia, null);
        }
        view.setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Holder holder = new Holder(view);
        holder.tvAreaindex = (TextView) view.findViewById(R.id.tv_area_zhujia_index);
        holder.tvAreaZhujiaArea = (TextView) view.findViewById(R.id.tv_area_zhujia_area);
        holder.tvAreaZhujiaPrice = (TextView) view.findViewById(R.id.tv_area_zhujia_price);
        holder.tvAreaZhujiaUpordown = (TextView) view.findViewById(R.id.tv_area_zhujia_upordown);
        holder.iv_common_main_maize = (ImageView) view.findViewById(R.id.iv_common_main_maize);
        return holder;
    }

    /**
     * Fills the rank and area name for every row, then picks the price and change fields by
     * fragNo; a change above zero gets the rising trend icon, zero or below the falling one.
     * Example: with fragNo 1, pigPrice 15.6 and pigPriceUd -0.3, the row reads "15.60/公斤" and
     * "-0.30" with the falling icon.
     */
    @Override
    public void onBindViewHolder(final AreaZhujiaInfomationAdapter.Holder holder, final int position) {
        // The %d conversion needs getSort to return an integer type; a floating value would throw
        // IllegalFormatConversionException at bind time.
        holder.tvAreaindex.setText(String.format("%d", mData.get(position).getSort()));
        holder.tvAreaZhujiaArea.setText(mData.get(position).getAreasName());
        switch (fragNo) {
            case 1:
                // %.2f rounds to two decimals, so 15.6 shows as 15.60 and 15.678 as 15.68; the
                // unit suffix is appended after formatting.
                holder.tvAreaZhujiaPrice.setText(String.format("%.2f", mData.get(position).getPigPrice()) + "/公斤");
                holder.tvAreaZhujiaUpordown.setText(String.format("%.2f", mData.get(position).getPigPriceUd()));
                if (mData.get(position).getPigPriceUd() > 0) {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_rising);
                } else {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe3703));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_falling);
                }
                break;
            case 2:
                holder.tvAreaZhujiaPrice.setText(String.format("%.2f", mData.get(position).getPigIn()) + "/公斤");
                holder.tvAreaZhujiaUpordown.setText(String.format("%.2f", mData.get(position).getPigInUd()));
                if (mData.get(position).getPigInUd() > 0) {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_rising);
                } else {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_falling);
                }
                break;
            case 3:
                holder.tvAreaZhujiaPrice.setText(String.format("%.2f", mData.get(position).getPigLocal()) + "/公斤");
                holder.tvAreaZhujiaUpordown.setText(String.format("%.2f", mData.get(position).getPigLocalUd()));
                if (mData.get(position).getPigLocalUd() > 0) {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_rising);
                } else {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_falling);
                }
                break;
            case 4:
                holder.tvAreaZhujiaPrice.setText(String.format("%.2f", mData.get(position).getMaizePrice()) + "/公斤");
                holder.tvAreaZhujiaUpordown.setText(String.format("%.2f", mData.get(position).getMaizePriceUd()));
                if (mData.get(position).getMaizePriceUd() > 0) {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_rising);
                } else {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_falling);
                }
                break;
            // Bean prices carry a per-ton unit, unlike the per-kilogram cases above.
            case 5:
                holder.tvAreaZhujiaPrice.setText(String.format("%.2f", mData.get(position).getBean()) + "/吨");
                holder.tvAreaZhujiaUpordown.setText(String.format("%.2f", mData.get(position).getBeanUd()));
                if (mData.get(position).getBeanUd() > 0) {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe5d33));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_rising);
                } else {
                    holder.tvAreaZhujiaUpordown.setTextColor(UIUtils.getColor(holder.tvAreaZhujiaUpordown.getContext(), R.color.fe3703));
                    holder.iv_common_main_maize.setImageResource(R.drawable.main_trend_falling);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the held list, so the count matches whatever setData, addData or clear left
        // there.
        return ArrayUtils.size(mData);
    }

    /**
     * Holds one row's views; onCreateViewHolder fills these fields, not the constructor.
     */
    protected class Holder extends RecyclerView.ViewHolder {
        TextView tvAreaindex;
        TextView tvAreaZhujiaArea;
        TextView tvAreaZhujiaPrice;
        TextView tvAreaZhujiaUpordown;
        ImageView iv_common_main_maize;

        public Holder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by layout position at click time rather than captured
                    // at bind, so the click follows the row's current place in mData.
                    mData.get(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }

}
