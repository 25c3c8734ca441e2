/*
 * Shows logistics tracking steps as a list. setDataList replaces the rows and turns null into an
 * empty list, so getCount and getItem always work on a list. Each row shows a step's context text
 * and time from item_logistic_detail.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.ExpressDeliveryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪: one row per tracking step (time and text), in the order delivered (newest first).
 */
public class LogisticDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ExpressDeliveryBean.Data> dataList = new ArrayList<>();

    public LogisticDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDataList(List<ExpressDeliveryBean.Data> dataList) {
        // The caller's list is stored as is, not copied, so later changes to it appear after the
        // next notify.
        this.dataList = dataList == null ? new ArrayList<ExpressDeliveryBean.Data>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ExpressDeliveryBean.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are bound in full, since both text views are set on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logistic_detail, parent, false);
        }
        ExpressDeliveryBean.Data data = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_logistics_context)).setText(data.getContext());
        ((TextView) convertView.findViewById(R.id.tv_logistics_time)).setText(data.getTime());
        return convertView;
    }
}
