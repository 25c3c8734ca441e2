/*
 * Feeds a RecyclerView of small product cells. addProductList appends to one list, and each cell
 * shows the product's thumbnail, title and price. A tap asks the product at that cell's position
 * to show its detail.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small product cell (picture, title, price) of the home and recommendation grids; a tap opens
 * the product.
 */
public class ProductSmallAdapter extends RecyclerView.Adapter<ProductSmallAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Final and only ever appended to, so products pile up across calls for as long as this
     * adapter lives.
     */
    private final List<ProductBean> productList = new ArrayList<>();

    public ProductSmallAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Appends the products (null adds nothing). */
    public void addProductList(List<ProductBean> list) {
        if (list != null) {
            productList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_small, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductBean product = productList.get(position);
        holder.thumb.setImageURI(product.getThumb());
        holder.title.setText(product.getTitle());
        // The price gets two decimals after the escaped prefix, e.g. 9.9 shows as 9.90.
        holder.price.setText(String.format("\uffe5%.2f", product.getPrice()));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView thumb;
        TextView title;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.sdv_product_small_thumb);
            title = itemView.findViewById(R.id.tv_product_small_title);
            price = itemView.findViewById(R.id.tv_product_small_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so a holder reused across positions
                    // opens whatever product it currently shows.
                    productList.get(getLayoutPosition()).showDetail(v.getContext());
                }
            });
        }
    }
}
