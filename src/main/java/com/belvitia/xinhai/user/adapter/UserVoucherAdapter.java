/*
 * Supplies vouchers to a list view. Each voucher becomes a row whose text depends on whether it is
 * a mall-wide voucher (shop id 1) or a shop voucher, and the used view is greyed out once the
 * voucher has expired. getView reuses row views through a holder stored in the view's tag and
 * records the row position on that holder. submit then uses that position to find the tapped
 * voucher and open either the shop screen or the main mall screen. voucherList is only created on
 * the first addVoucherList call.
 */
package com.belvitia.xinhai.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.zhuego.activity.ZhuegoMainActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;

import java.util.ArrayList;
import java.util.List;

public class UserVoucherAdapter extends BaseAdapter {

    /**
     * Stays null until the first addVoucherList call. getCount reads it through ArrayUtils.size,
     * while getItem and getItemId index it directly.
     */
    private List<VoucherBean> voucherList;

    public void addVoucherList(List<VoucherBean> list) {
        if (voucherList == null) {
            voucherList = new ArrayList<>();
        }
        // New vouchers are appended after existing ones; only clear removes them.
        voucherList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(voucherList);
    }

    @Override
    public VoucherBean getItem(int position) {
        return voucherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The voucher's own id is used as the row id.
        return voucherList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserVoucherViewHolder holder;
        // A null convertView means a new row is needed. The layout is inflated against parent
        // without attaching it, a holder is created, and the holder is stored in the tag so
        // recycled rows can retrieve it later.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_user_voucher, parent, false);
            holder = new UserVoucherViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UserVoucherViewHolder) convertView.getTag();
        }

        VoucherBean bean = voucherList.get(position);
        // Shop id 1 marks a mall-wide voucher. Any other id shows the amount, the spending
        // threshold and the shop name. Visibility is set in both branches because a recycled row
        // may have shown the other kind of voucher.
        if (bean.getShopId() == 1){
            holder.symbolView.setVisibility(View.GONE);
            holder.moneyView.setText("包邮卷");
            holder.limitView.setVisibility(View.GONE);
            holder.shopNameView.setText("商城卷");
            holder.conditionView.setText("全商城通用");
        }else {
            holder.symbolView.setVisibility(View.VISIBLE);
            holder.moneyView.setText(StringUtils.formatNumber(bean.getPrice(), "0.00"));

            holder.limitView.setVisibility(View.VISIBLE);
            // A limit of zero shows the no-threshold text. Otherwise, formatNumber fills the limit
            // into the pattern.
            if (bean.getLimit() == 0) {
                holder.limitView.setText("无门槛使用");
            } else {
                holder.limitView.setText(StringUtils.formatNumber(bean.getLimit(), "满0.00元使用"));
            }
            holder.shopNameView.setText(bean.getShopName());
            holder.conditionView.setText("仅限本店使用");
        }

        // The end time is compared with the current time in milliseconds. An end time earlier than
        // now gives the used view a grey background; otherwise it gets the active colour.
        if (bean.getEndTime() < System.currentTimeMillis()) {
            holder.usedView.setBackgroundColor(UIUtils.getColor(parent.getContext(), R.color.c8c8c8));
        } else {
            holder.usedView.setBackgroundColor(UIUtils.getColor(parent.getContext(), R.color.f4a252));
        }

        // Recycled holders belong to other vouchers, so the period is rebuilt on every bind
        holder.timeStr = StringUtils.append("有效期",
                StringUtils.formatUTC(bean.getStartTime(), "yyyy.MM.dd"),
                "-", StringUtils.formatUTC(bean.getEndTime(), "yyyy.MM.dd"));
        holder.timeView.setText(holder.timeStr);
        // The position is overwritten on every bind so that submit reads the voucher currently
        // shown in this row.
        holder.position = position;

        return convertView;
    }

    /**
     * Does nothing before the first addVoucherList call, because the list does not exist yet.
     */
    public void clear() {
        if (voucherList != null) {
            voucherList.clear();
            notifyDataSetChanged();
        }
    }

    class UserVoucherViewHolder {

        TextView symbolView;
        TextView moneyView;
        TextView limitView;
        TextView shopNameView;
        TextView conditionView;
        TextView timeView;
        TextView usedView;

        String timeStr;
        int position;

        public UserVoucherViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Expired vouchers do nothing when tapped. A shop's voucher opens that shop; a mall-wide one
         * (shop id 1, as getView shows it) opens the main mall screen.
         */
        void submit(View view) {
            // Reads the voucher at the position stored by the most recent getView for this row.
            VoucherBean bean = voucherList.get(position);
            if (bean.getEndTime() < System.currentTimeMillis()) {
                return;
            }
            Context context = view.getContext();

            // For ids above 1, the shop id is passed as a String under the extra key "shopId". Ids
            // of 1 or below go to the main screen without any extra.
            if (bean.getShopId() > 1) {
                Intent intent = new Intent(context, ZhuegoShopActivity.class);
                intent.putExtra("shopId", String.valueOf(bean.getShopId()));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ZhuegoMainActivity.class);
                context.startActivity(intent);
            }
        }

    }
}
