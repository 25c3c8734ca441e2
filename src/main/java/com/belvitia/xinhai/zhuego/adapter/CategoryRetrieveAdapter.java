/*
 * Shows product categories as single-choice rows for the retrieve fragment, each row showing the
 * category name and a marker image for the current one. setData replaces the list and redraws. A
 * tap moves the current flag to the tapped category and hands it to the fragment. The flag is kept
 * on the category beans, which this adapter shares with the list passed in.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.zhuego.fragment.RetrieveFragment;

import java.util.List;

public class CategoryRetrieveAdapter extends RecyclerView.Adapter<CategoryRetrieveAdapter.ViewHolder> {

    /**
     * Receives each tapped category through itemClick.
     */
    private RetrieveFragment fragment;
    private List<ProductCategoryBean> data;

    public CategoryRetrieveAdapter(RetrieveFragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<ProductCategoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_category_search, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set visibility, since recycled holders keep the marker state of their
        // previous row.
        if (data.get(position).isCurrentItem()) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.textView.setText(data.get(position).getCatName());
    }


    /**
     * Stops after the first flagged category, relying on at most one being current. No notify is
     * sent, so the marker disappears only when rows are next bound.
     */
    public void clearCurrentItem() {
        for (ProductCategoryBean data : data) {
            if (data.isCurrentItem()) {
                data.setCurrentItem(false);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 before setData, so the list can be attached to a view empty.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener reads the row by getLayoutPosition at click time, not the position the
            // holder was bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //  clear
                    for (ProductCategoryBean data : data) {
                        // The loop variable hides the list field only inside the loop; the two
                        // calls after it use the list.
                        if (data.isCurrentItem()) {
                            data.setCurrentItem(false);
                            break;
                        }
                    }
                    //  set
                    data.get(getLayoutPosition()).setCurrentItem(true);
                    // Called after the new flag is set, so the fragment receives the category
                    // already marked current.
                    fragment.itemClick(data.get(getLayoutPosition()));
                }
            });

            textView = (TextView) itemView.findViewById(R.id.tv_product_category_search);
            imageView = (ImageView) itemView.findViewById(R.id.iv_product_category_search);
        }
    }
}
