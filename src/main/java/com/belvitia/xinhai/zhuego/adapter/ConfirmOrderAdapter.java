/*
 * Drives the order confirmation list. setData flattens per-shop OrderConfirmBean entries into a
 * header row, one row per product and a footer row holding voucher, promotion, logistics, message
 * and subtotal views. The footer's spinners and text field write the user's choices back into the
 * shop bean, after which dataSetChanged totals every shop, pushes the sum to the activity and
 * redraws all rows. getSubmitJson reads those same beans to build the submit payload. dataList and
 * typeList are parallel lists indexed by adapter position and must be rebuilt together.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.LogisticsBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderConfirmBean;
import com.belvitia.xinhai.data.bean.zhuego.VoucherBean;
import com.belvitia.xinhai.zhuego.activity.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter {

    /**
     * Left untyped because it mixes shop beans and products; each shop bean appears twice, once
     * for its header row and once for its footer.
     */
    private List dataList = new ArrayList();
    /**
     * Row type for each position: 0 header, 1 product, 2 footer.
     */
    private List<Integer> typeList = new ArrayList<>();
    /**
     * The list passed to setData, used for totals and the submit payload.
     */
    private List<OrderConfirmBean> confirmList;
    private ConfirmOrderActivity activity;

    public ConfirmOrderAdapter(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * productid holds the product ids of every shop in order; per-shop values use keys ending in
     * the shop id. Example: shop 7 with voucher 0 and an empty message yields logistics_price_7,
     * logistics_type_7 and logistics_tag_7 plus productid, but no voucher_7 or msg_7. Returns null
     * when there is nothing to submit.
     */
    public JsonObject getSubmitJson() {
        if (confirmList == null || confirmList.isEmpty()) {
            return null;
        }
        JsonObject json = new JsonObject();
        JsonArray aj = new JsonArray();
        for (OrderConfirmBean bean : confirmList) {
            //  product
            for (OrderConfirmBean.Product product : bean.getProductList()) {
                aj.add(product.getId());
            }
            //  logistics
            json.addProperty("logistics_price_" + bean.getShopId(), bean.getLogisticsPrice_());
            json.addProperty("logistics_type_" + bean.getShopId(), bean.getLogisticsType_());
            json.addProperty("logistics_tag_" + bean.getShopId(), bean.getLogisticsTag_());
            //  voucher
            if (bean.getVoucher_() != 0) {
                json.addProperty("voucher_" + bean.getShopId(), bean.getVoucher_());
            }
            //  mlj
            if (bean.getMlj().getPrice() != 0) {
                json.addProperty("mlj_" + bean.getShopId(), bean.getMlj().getPrice());
            }
            if (bean.getMlj().getLogistics() != 0) {
                json.addProperty("mlj_logistics_" + bean.getShopId(), bean.getMlj().getLogistics());
            }
            //  message
            if (!TextUtils.isEmpty(bean.getMsg_())) {
                json.addProperty("msg_" + bean.getShopId(), bean.getMsg_());
            }
        }
        json.add("productid", aj);
        return json;
    }

    /**
     * Example: two shops with two and one products give seven rows with types 0,1,1,2,0,1,2. Both
     * lists are cleared first so a repeated call replaces the rows instead of appending.
     */
    public void setData(List<OrderConfirmBean> confirmList) {
        this.confirmList = confirmList;
        dataList.clear();
        typeList.clear();
        for (OrderConfirmBean bean : confirmList) {
            dataList.add(bean);
            typeList.add(0);
            for (OrderConfirmBean.Product product : bean.getProductList()) {
                dataList.add(product);
                typeList.add(1);
            }
            dataList.add(bean);
            typeList.add(2);
        }
        dataSetChanged();
    }

    /**
     * Must follow setData because it iterates confirmList. The footer handlers call
     * getRealSumPrice(true) on the changed shop before calling this, while this method only reads
     * each shop with false.
     */
    public void dataSetChanged() {
        float sumPrice = 0;
        for (OrderConfirmBean bean : confirmList) {
            sumPrice += bean.getRealSumPrice(false);
        }
        activity.updateSumPrice(sumPrice);
        // Redraws every row, so footer subtotals and spinner selections are rebound from the
        // beans.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // setData produces only 0, 1 and 2; any other type would leave holder null.
        switch (viewType) {
            case 0:
                holder = new TopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_top, parent, false));
                break;
            case 1:
                holder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_product, parent, false));
                break;
            case 2:
                holder = new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_bottom, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class decides which cast is applied to dataList here; types and objects line
        // up because setData adds them in step.
        if (holder instanceof TopViewHolder) {
            OrderConfirmBean confirmBean = (OrderConfirmBean) dataList.get(position);
            ((TopViewHolder) holder).shopNameView.setText(confirmBean.getShopName());
        } else if (holder instanceof ProductViewHolder) {
            OrderConfirmBean.Product product = (OrderConfirmBean.Product) dataList.get(position);
            ((ProductViewHolder) holder).thumbView.setImageURI(product.getThumb());
            ((ProductViewHolder) holder).titleView.setText(product.getTitle());
            // A currency sign, the price to two decimals, a multiplication sign and the quantity;
            // price 12.5 with num 3 shows 12.50 then the sign then 3.
            String price = String.format("\uffe5%.2f\u00d7%d", product.getPrice(),product.getNum());
            ((ProductViewHolder) holder).priceView.setText(price);
        } else if (holder instanceof BottomViewHolder) {
            // This is the same bean object as the shop's header row.
            OrderConfirmBean data = (OrderConfirmBean) dataList.get(position);
            //  voucher
            if (data.getVoucher() == null || data.getVoucher().isEmpty()) {
                ((BottomViewHolder) holder).voucherLLView.setVisibility(View.GONE);
            } else {
                ((BottomViewHolder) holder).voucherLLView.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).voucherAdapter.setVoucherList(data.getVoucher());
                ((BottomViewHolder) holder).voucherView.setSelection(data.voucherViewPosition);
            }
            //  mlj promotion
            if (data.getMlj().getPrice() > 0) {
                ((BottomViewHolder) holder).mljPriceLLView.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).mljPriceView.setText(String.format("-%.2f", data.getMlj().getPrice()));
            } else {
                ((BottomViewHolder) holder).mljPriceLLView.setVisibility(View.GONE);
            }
            // As with the promotion price, a positive amount shows as a negative with two
            // decimals, so 4 becomes -4.00; zero or less hides the row.
            if (data.getMlj().getLogistics() > 0) {
                ((BottomViewHolder) holder).mljLLLogisticsView.setVisibility(View.VISIBLE);
                ((BottomViewHolder) holder).mljLogisticsView.setText(String.format("-%.2f", data.getMlj().getLogistics()));
            } else {
                ((BottomViewHolder) holder).mljLLLogisticsView.setVisibility(View.GONE);
            }
            //  logistics
            ((BottomViewHolder) holder).logisticsAdapter.setLogistics(data.getLogisticsBean());
            ((BottomViewHolder) holder).logisticsView.setSelection(data.logisticsViewPosition);
            //  message
            ((BottomViewHolder) holder).messageView.setText(data.getMsg_());
            //  sum price
            ((BottomViewHolder) holder).shopSumView.setText(String.format("%.2f", data.getRealSumPrice(false)));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on typeList having one entry for every dataList entry.
        return typeList.get(position);
    }

    /**
     * Header row showing only the shop name, looked up directly rather than through Butter Knife.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        TextView shopNameView;

        public TopViewHolder(View itemView) {
            super(itemView);
            shopNameView = (TextView) itemView.findViewById(R.id.tv_confirm_order_shop_name);
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_zhuego_product_thumb)
        SimpleDraweeView thumbView;
        @BindView(R.id.tv_zhuego_product_title)
        TextView titleView;
        @BindView(R.id.tv_confirm_order_price)
        TextView priceView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row holding one shop's editable choices. Each footer creates its own spinner
     * adapters, which onBindViewHolder refills with the current shop's vouchers and logistics
     * options.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_confirm_order_voucher)
        LinearLayout voucherLLView;
        @BindView(R.id.ll_confirm_order_mlj_price)
        LinearLayout mljPriceLLView;
        @BindView(R.id.tv_confirm_order_mlj_price)
        TextView mljPriceView;
        @BindView(R.id.ll_confirm_order_mlj_logistics)
        LinearLayout mljLLLogisticsView;
        @BindView(R.id.tv_confirm_order_mlj_logistics)
        TextView mljLogisticsView;
        @BindView(R.id.et_confirm_order_msg)
        EditText messageView;
        @BindView(R.id.tv_confirm_order_shop_sum)
        TextView shopSumView;

        @BindView(R.id.sn_confirm_order_voucher)
        Spinner voucherView;
        ConfirmOrderVoucherAdapter voucherAdapter;

        @BindView(R.id.sn_confirm_order_logistics)
        Spinner logisticsView;
        ConfirmOrderLogisticsAdapter logisticsAdapter;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            logisticsAdapter = new ConfirmOrderLogisticsAdapter();
            logisticsView.setAdapter(logisticsAdapter);

            voucherAdapter = new ConfirmOrderVoucherAdapter();
            voucherView.setAdapter(voucherAdapter);
        }

        @OnItemSelected(R.id.sn_confirm_order_voucher)
        void voucherSelect(View view, int position) {
            // The layout position indexes dataList, and at a footer row that entry is the shop
            // bean.
            OrderConfirmBean confirmBean = (OrderConfirmBean) dataList.get(getLayoutPosition());
            // Binding calls setSelection with the stored position, which can fire this listener
            // again; returning on an unchanged position keeps dataSetChanged from redrawing in a
            // loop.
            if (position == confirmBean.voucherViewPosition) {
                return;
            }
            confirmBean.voucherViewPosition = position;
            // The selected row view carries the voucher as its tag. If it is not a VoucherBean,
            // the position is still stored but no voucher is applied and nothing is redrawn.
            Object voucher = view.getTag();
            if (voucher instanceof VoucherBean) {
                confirmBean.setVoucher_(((VoucherBean) voucher).getId());
                //  recalculate the shop sum with the selected voucher
                confirmBean.getRealSumPrice(true);
                dataSetChanged();
            }
        }

        @OnTextChanged(value = R.id.et_confirm_order_msg, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void msgChanged(Editable text) {
            // Runs after every edit, so the bean always holds the full current text for
            // getSubmitJson. setText during binding also lands here and writes the bean's own
            // message back.
            OrderConfirmBean confirmBean = (OrderConfirmBean) dataList.get(getLayoutPosition());
            confirmBean.setMsg_(text.toString());
        }

        @OnItemSelected(R.id.sn_confirm_order_logistics)
        void logisticsSelect(View view, int position) {
            OrderConfirmBean confirmBean = (OrderConfirmBean) dataList.get(getLayoutPosition());
            // Same guard as voucherSelect against the setSelection done while binding.
            if (position == confirmBean.logisticsViewPosition) {
                return;
            }
            confirmBean.logisticsViewPosition = position;
            // ConfirmOrderLogisticsAdapter.getView tags each row with its AdapterLogistics item,
            // which is read back here.
            Object logistics = view.getTag();
            if (logistics instanceof LogisticsBean.AdapterLogistics) {
                confirmBean.setLogisticsPrice_(((LogisticsBean.AdapterLogistics) logistics).getPrice());
                // The tag is stored from the option's name and the type from its title;
                // getSubmitJson sends them as logistics_tag_ and logistics_type_ keys.
                confirmBean.setLogisticsTag_(((LogisticsBean.AdapterLogistics) logistics).getName());
                confirmBean.setLogisticsType_(((LogisticsBean.AdapterLogistics) logistics).getTitle());
                confirmBean.getRealSumPrice(true);
                dataSetChanged();
            }
        }
    }


}
