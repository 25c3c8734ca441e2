/*
 * Feeds a spinner with vouchers. setVoucherList swaps in the caller's list and refreshes, and
 * getCount treats a null list as empty through ArrayUtils.size. Each row is a single TextView
 * showing the voucher name and its discount.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;

import java.util.List;

/**
 * Spinner adapter for a shop's vouchers; each row view carries its voucher as a tag.
 */
public class ConfirmOrderVoucherAdapter extends BaseAdapter {

    List<VoucherBean> data;

    public void setVoucherList(List<VoucherBean> voucherList) {
        data = voucherList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(data);
    }

    @Override
    public VoucherBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Reuses the row when one is passed in, and the cast below needs the inflated root to be a
        // TextView. The text is the name, a space, a minus sign and the price with two decimals,
        // e.g. a price of 5 shows as 5.00.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_spinner_item, parent, false);
        // The selection handler reads the voucher from the tag.
        convertView.setTag(data.get(i));
        ((TextView) convertView).setText(String.format("%s -￥%.2f", data.get(i).getName(), data.get(i).getPrice()));
        return convertView;
    }

}
