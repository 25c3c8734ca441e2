/*
 * Lists market-news titles for a ListView-style widget, recycling row views through a ViewHolder
 * kept in each row's tag. The holder carries the row's current position, so its single click
 * listener opens whichever NewsBean now occupies that row. setNewsBeanList needs to be called
 * before the adapter is queried, since getCount reads the list directly.
 */
package com.belvitia.xinhai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public class MainMarketDynamicsAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsBean> newsBeanList;

    public MainMarketDynamicsAdapter(Context context) {
        this.mContext = context;
    }

    public void setNewsBeanList(List<NewsBean> newsBeanList) {
        this.newsBeanList = newsBeanList;
    }

    @Override
    public int getCount() {
        return newsBeanList.size();
    }

    @Override
    public NewsBean getItem(int position) {
        return newsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row ID, so an ID follows the slot rather than the news item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_market_dynamics, parent, false);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row gets its new position, so the shared click listener opens the right
            // item.
            holder.position = position;
        }
        holder.vTitle.setText(getItem(position).getTitle());
        holder.vTitle.setTag(position);
        // Reattaching the holder's listener on each bind keeps clicks tied to the holder's current
        // position.
        convertView.setOnClickListener(holder.clickListener);
        return convertView;
    }

    class ViewHolder {
        TextView vTitle;
        TextView vNew;
        int position;
        public ViewHolder(View convertView, int position) {
            vTitle = (TextView) convertView.findViewById(R.id.tv_main_market_dynamics_title);
            vNew = (TextView) convertView.findViewById(R.id.tv_main_market_dynamics_new);
            this.position = position;
        }

        /**
         * Reads position when clicked, not when created, so it follows the updates made in
         * getView.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItem(position).click(v.getContext());
            }
        };
    }
}
