/*
 * Shows a list of brands as single-choice rows for the retrieve fragment, each row showing the
 * shop name and a marker image when that brand is flagged current. setData swaps in a list and
 * redraws it. A tap clears the first current flag, flags the tapped brand and passes it to the
 * fragment. The selection is stored on the beans themselves, so the adapter and whoever holds the
 * same list see the same flags.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;
import com.belvitia.xinhai.zhuego.fragment.RetrieveFragment;

import java.util.List;

public class BrandRetrieveAdapter extends RecyclerView.Adapter<BrandRetrieveAdapter.ViewHolder> {

    /**
     * Receives each tapped brand through itemClick.
     */
    private RetrieveFragment fragment;
    private List<BrandBean> data;

    public BrandRetrieveAdapter(RetrieveFragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<BrandBean> data) {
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
        // Visibility is set in both branches because a recycled holder still has the marker state
        // of the row it showed before.
        if (data.get(position).isCurrentItem()) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.textView.setText(data.get(position).getShopName());
    }


    /**
     * Unflags only the first current brand, which covers the case of at most one flagged item. No
     * notify call is made here, so the marker stays drawn until the rows are bound again.
     */
    public void clearCurrentItem() {
        for (BrandBean data : data) {
            if (data.isCurrentItem()) {
                data.setCurrentItem(false);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Clicks are handled per holder and read the row through getLayoutPosition, so the
            // tapped brand is whatever the layout shows at that position now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //  clear
                    for (BrandBean data : data) {
                        // Inside this loop the bean variable hides the list field; after the loop,
                        // data again means the list.
                        if (data.isCurrentItem()) {
                            data.setCurrentItem(false);
                            break;
                        }
                    }
                    //  set
                    data.get(getLayoutPosition()).setCurrentItem(true);
                    // The fragment is called after the flags change, so it sees the new selection;
                    // the adapter itself is not notified here.
                    fragment.itemClick(data.get(getLayoutPosition()));
                }
            });

            textView = (TextView) itemView.findViewById(R.id.tv_product_category_search);
            imageView = (ImageView) itemView.findViewById(R.id.iv_product_category_search);
        }
    }
}
