/*
 * Lists a shop's vouchers; each row shows the price, usage threshold, per-person limit and
 * validity dates. Tapping the action view passes that voucher's id to the fragment's addVoucher.
 * After a claim, getVoucherSuccess stores the returned code on matching vouchers, and the code
 * decides whether the action view is clickable the next time the row binds.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.zhuego.fragment.ShopVoucherFragment;

import java.util.List;

public class ShopVoucherAdapter extends RecyclerView.Adapter<ShopVoucherAdapter.VoucherViewHolder> {
    private List<VoucherBean> voucherList;
    private ShopVoucherFragment fragment;

    public ShopVoucherAdapter(ShopVoucherFragment fragment) {
        this.fragment = fragment;
    }

    public void setVoucherList(List<VoucherBean> voucherList) {
        this.voucherList = voucherList;
        notifyDataSetChanged();
    }

    /**
     * Sets the code on every voucher with a matching id but only changes data; rows show the new
     * code once they are rebound.
     */
    public void getVoucherSuccess(int voucherId, int code) {
        for (VoucherBean voucher : voucherList) {
            if (voucher.getId() == voucherId) {
                voucher.setCode(code);
            }
        }
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_voucher, parent, false);
        return new VoucherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        VoucherBean voucherBean = voucherList.get(position);
        if (voucherBean.getType() == 0) {
            holder.priceView.setText(StringUtils.formatNumber(voucherBean.getPrice(),"#.#"));

            // A limit of zero or below gets the fixed text; any positive limit is formatted with
            // the pattern shown.
            if (voucherBean.getLimit() <= 0) {
                holder.limitView.setText("无门槛使用");
            } else {
                holder.limitView.setText(StringUtils.formatNumber(voucherBean.getLimit(), "满0.00元使用"));
            }

            // Only exactly zero takes the fixed text; any other value, negatives included, is
            // printed as a count through %d.
            if (voucherBean.getEachLimit() == 0) {
                holder.eachLimitView.setText("无门槛使用");
            } else {
                holder.eachLimitView.setText(String.format("每人限领%d张", voucherBean.getEachLimit()));
            }

            // The date range is built once and cached on the bean, so later binds of the same
            // voucher reuse it. Both times are formatted with yyyy.MM.dd and joined with a dash.
            if (TextUtils.isEmpty(voucherBean.getTimeStr())) {
                voucherBean.setTimeStr(StringUtils.append("有效期:",
                        StringUtils.formatUTC(voucherBean.getStartTime(), "yyyy.MM.dd"),
                        "-",
                        StringUtils.formatUTC(voucherBean.getEndTime(), "yyyy.MM.dd")));
            }
            holder.timeView.setText(voucherBean.getTimeStr());

            // Codes 0 and 2 get the first background and a clickable action view. Any other code
            // gets the second background and turns clicks off, so goUsed cannot fire for that row.
            if (voucherBean.getCode() == 0 || voucherBean.getCode() == 2) {
                holder.usedView.setBackgroundResource(R.color.f4a252);
                holder.usedView.setClickable(true);
            } else {
                holder.usedView.setBackgroundResource(R.color.b6b6b6);
                holder.usedView.setClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setVoucherList runs, counts as zero rows.
        return voucherList == null ? 0 : voucherList.size();
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_voucher_price)
        TextView priceView;
        @BindView(R.id.tv_shop_voucher_limit)
        TextView limitView;
        @BindView(R.id.tv_shop_voucher_each_limit)
        TextView eachLimitView;
        @BindView(R.id.tv_shop_voucher_time)
        TextView timeView;
        @BindView(R.id.tv_shop_voucher_used)
        TextView usedView;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_shop_voucher_used)
        void goUsed() {
            // Looks up the voucher at the current layout position and sends only its id to the
            // fragment.
            fragment.addVoucher(voucherList.get(getLayoutPosition()).getId());
        }
    }
}
