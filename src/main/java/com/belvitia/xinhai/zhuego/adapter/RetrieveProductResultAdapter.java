/*
 * Shows products in a RecyclerView, one inflated row per product with an image, title, price,
 * struck-through market price and sales count. The list can be appended to, replaced or emptied,
 * and each of these refreshes the whole view. Rows are built once per holder and filled on every
 * bind from the product at that position. Tapping a row asks that product object to show its own
 * detail.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class RetrieveProductResultAdapter extends RecyclerView.Adapter<RetrieveProductResultAdapter.ProductResultViewHolder> {

    /**
     * Starts empty, so getItemCount and addProductList work before any data is set.
     */
    private List<ProductBean> productBeanList = new ArrayList<>();
    LayoutInflater inflater;

    public void addProductList(List<ProductBean> productList) {
        this.productBeanList.addAll(productList);
        this.notifyDataSetChanged();
    }

    public void setProductBeanList(List<ProductBean> productList) {
        // Keeps the caller's list object itself, so later addProductList calls append into that
        // same list.
        this.productBeanList = productList;
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.productBeanList = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    @Override
    public ProductResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v = inflater.inflate(R.layout.item_zhuego_search_product, null);

        return new ProductResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductResultViewHolder holder, int position) {

        ProductBean productBean = productBeanList.get(position);
        holder.thumb.setImageURI(productBean.getThumb());
        holder.title.setText(productBean.getTitle());
        // Prices show two decimals, for example 12.5 becomes 12.50.
        holder.price.setText(String.format("%.2f", productBean.getPrice()));
        holder.markPrice.setText(String.format("%.2f", productBean.getMarketPrice()));
        // %d needs an integer sales value, or formatting throws.
        holder.sale.setText(String.format("已成交%d件", productBean.getSales()));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(productBeanList);
    }

    class ProductResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_zhuego_search)
        SimpleDraweeView thumb;

        @BindView(R.id.tv_zhuego_search_title)
        TextView title;

        @BindView(R.id.tv_zhuego_search_price)
        TextView price;

        @BindView(R.id.tv_zhuego_search_mark_price)
        TextView markPrice;

        @BindView(R.id.tv_zhuego_search_sale)
        TextView sale;

        public ProductResultViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here through the generated binding, so the
            // fields are null before this line.
            ButterKnife.bind(this, itemView);
            // Holders are reused, so setting the flag once here makes every market price shown in
            // this holder appear struck through.
            markPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the product is taken from the
                    // list as it is now.
                    productBeanList.get(getLayoutPosition()).showDetail(v.getContext());
                }
            });
        }
    }
}
