/*
 * RecyclerView adapter that shows one row per area with its name and passes a tapped area back to
 * the hosting activity. setAreaList replaces the list and redraws every row, and until it is
 * called the adapter reports zero rows. A tap reaches AreaSelectActivity.onSelectArea only when
 * the row's context is that activity; otherwise the tap is ignored.
 */
package com.belvitia.xinhai.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.AreaBean;
import com.belvitia.xinhai.user.activity.AreaSelectActivity;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

    private List<AreaBean> areaBeanList;

    public void setAreaList(List<AreaBean> areaBeanList){
        this.areaBeanList = areaBeanList;
        notifyDataSetChanged();
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_area_select, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.nameView.setText(areaBeanList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return areaBeanList == null ? 0 : areaBeanList.size();
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        public AreaViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_area_name);
            // The listener is set once per holder and reads getLayoutPosition at click time, so a
            // recycled holder reports the area currently shown in its row, not the one it was
            // created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof AreaSelectActivity) {
                        ((AreaSelectActivity) v.getContext())
                                .onSelectArea(areaBeanList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
