/*
 * Lists search keywords as plain text rows. Tapping a row starts a search for that keyword in
 * whichever of two search activities hosts the list. Each holder remembers the position it was
 * last bound to. Its click listener reads the keyword at that position from the adapter's current
 * list.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;
import com.belvitia.xinhai.zhuego.activity.SearchInShopActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoSearchActivity;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    private List<SearchKeyBean> data;

    /**
     * Only stores the list and does not notify observers, so the rows change only when the adapter
     * is refreshed another way.
     */
    public void setData(List<SearchKeyBean> data) {
        this.data = data;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the inflated layout must be a TextView, or this cast fails.
        TextView v = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuego_search_key, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Holders are reused, so the position is recorded on every bind and the click reads the
        // keyword of the row now shown.
        holder.position = position;
        holder.textView.setText(data.get(position).getKeyword());
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(data);
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        int position;

        public SearchViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the host context is any other kind, the click does nothing.
                    if (v.getContext() instanceof ZhuegoSearchActivity)
                        ((ZhuegoSearchActivity) v.getContext()).searchGo(data.get(position).getKeyword());
                    else if (v.getContext() instanceof SearchInShopActivity)
                        ((SearchInShopActivity) v.getContext()).searchGo(data.get(position).getKeyword());

                }
            });
        }
    }
}
