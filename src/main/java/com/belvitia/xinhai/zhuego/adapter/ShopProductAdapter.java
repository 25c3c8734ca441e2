/*
 * Shows a shop's products as rows with an image, title, price, struck-through market price and
 * sales count, and opens a product's detail screen when its row is tapped. setProductBeanList
 * replaces the list and addProductList extends it, and both refresh every row.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter<ShopProductAdapter.ShopProductViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until setProductBeanList runs, so addProductList must come after it.
     */
    private List<ProductBean> productBeanList;

    public ShopProductAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addProductList(List<ProductBean> productBeanList){
        // Appends in place to the list object passed to setProductBeanList, so the caller's own
        // list grows too.
        this.productBeanList.addAll(productBeanList);
        notifyDataSetChanged();
    }

    public void setProductBeanList(List<ProductBean> productBeanList) {
        // Keeps the caller's list by reference rather than copying it.
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ShopProductAdapter.ShopProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zhuego_shop_product, parent, false);
        return new ShopProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopProductAdapter.ShopProductViewHolder holder, int position) {
        ProductBean productBean = productBeanList.get(position);

        holder.productImage.setImageURI(productBean.getThumb());
        holder.productTitle.setText(productBean.getTitle());
        // Prices use two decimals; for example, 12.5 is shown as 12.50 after the currency sign.
        holder.productPrice.setText(String.format("￥:%.2f", productBean.getPrice()));
        holder.productMarketPrice.setText(String.format("￥:%.2f", productBean.getMarketPrice()));
        // %d requires getSales to return an integer type; a floating-point value would make
        // String.format throw.
        holder.productSales.setText(String.format("已成交%d件", productBean.getSales()));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(productBeanList);
    }

    class ShopProductViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView productImage;
        TextView productTitle, productPrice, productSales,productMarketPrice;

        public ShopProductViewHolder(View itemView) {
            super(itemView);
            // The row index is read at click time rather than when the holder is built, because a
            // holder is reused for different positions.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    ProductBean productBean = productBeanList.get(position);
                    productBean.showDetail(v.getContext());
                }
            });

            productImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_shop_product);
            productMarketPrice = (TextView) itemView.findViewById(R.id.tv_shop_product_market_price);
            productTitle = (TextView) itemView.findViewById(R.id.tv_shop_product_title);
            productPrice = (TextView) itemView.findViewById(R.id.tv_shop_product_price);
            productSales = (TextView) itemView.findViewById(R.id.tv_shop_product_sales);
            // The strike-through is set once per holder and stays on the paint whenever the row is
            // rebound.
            productMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
