/*
 * Supplies one shop's logistics options to a spinner as one text row per option. Each row view is
 * tagged with its option, so the selection listener in ConfirmOrderAdapter can read the chosen
 * item straight from the view.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsBean;

import java.util.List;

public class ConfirmOrderLogisticsAdapter extends BaseAdapter {

    List<LogisticsBean.AdapterLogistics> data;

    /**
     * Replaces the options with the list from getData and refreshes the spinner.
     */
    public void setLogistics(LogisticsBean logisticsBean) {
        data = logisticsBean.getData();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Empty until setLogistics has run.
        return data == null ? 0 : data.size();
    }

    @Override
    public LogisticsBean.AdapterLogistics getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Recycled views are reused, so the tag and text are reset on every call.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_spinner_item, parent, false);
        convertView.setTag(data.get(i));
        // A priced option shows its title followed by the price to two decimals, so title X with
        // price 8 gives X8.00; a price of zero or less shows only the title.
        if (data.get(i).getPrice() > 0) {
            ((TextView) convertView).setText(String.format("%s%.2f", data.get(i).getTitle(), data.get(i).getPrice()));
        } else {
            ((TextView) convertView).setText(data.get(i).getTitle());
        }
        return convertView;
    }

}
