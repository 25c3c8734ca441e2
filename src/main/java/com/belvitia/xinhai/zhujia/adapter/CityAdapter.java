/*
 * Binds city entries into an indexed list with two kinds of row: index titles and city names.
 * Tapping a city name or the nationwide row calls selectCity. That method passes the name to the
 * hosting PickCityActivity unless the name is the locating placeholder. Title rows also show or
 * hide nearby views by their position in the layout. The history title shows a clear button that
 * calls the activity's clearHistory, and the nationwide title shows two extra rows.
 */
package com.belvitia.xinhai.zhujia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.zhujia.activity.PickCityActivity;
import com.belvitia.xinhai.zhujia.entity.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.bindData(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv.setText(entity.getName());
    }

    /**
     * Acts only when the context is a PickCityActivity. The placeholder text shown while locating
     * is rejected with a toast instead of being selected.
     */
    private void selectCity(String city, Context context) {
        if (context instanceof PickCityActivity) {
            if (city.equals("定位中...")) {
                UIUtils.showToast("定位失败，无法操作");
            } else
                ((PickCityActivity) context).selectPosition(city);
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }

        /**
         * Every branch sets all three views' visibility because holders are recycled; without
         * that, a holder first bound as the history header would keep showing its clear button
         * under another title.
         */
        public void bindData(String data) {
            tv.setText(data);
            // Positions are fixed: child 1 of the title's parent is the clear button, and children
            // 1 and 2 of the grandparent are the nationwide and region rows. Reordering
            // item_index_city therefore changes which views these calls touch.
            if (data.equals("历史记录")) {
                /*清除记录*/
                ((ViewGroup) tv.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                /*全国*/
                ((ViewGroup) tv.getParent().getParent()).getChildAt(1).setVisibility(View.GONE);
                /*区域见*/
                ((ViewGroup) tv.getParent().getParent()).getChildAt(2).setVisibility(View.GONE);

                /*清除操作*/
                ((ViewGroup) tv.getParent()).getChildAt(1).setOnClickListener(new View.OnClickListener() {
                    // A fresh listener is set on each bind, replacing the one from any earlier
                    // bind of this holder.
                    @Override
                    public void onClick(View v) {
                        if (v.getContext() instanceof PickCityActivity) {
                            ((PickCityActivity) v.getContext()).clearHistory();
                        }
                    }
                });
            } else if (data.equals("全国/直辖市")) {
                /*清除记录*/
                ((ViewGroup) tv.getParent()).getChildAt(1).setVisibility(View.GONE);
                /*全国*/
                ((ViewGroup) tv.getParent().getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                /*区域见*/
                ((ViewGroup) tv.getParent().getParent()).getChildAt(2).setVisibility(View.VISIBLE);

                /*全国操作*/
                ((ViewGroup) tv.getParent().getParent()).getChildAt(1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity("全国", v.getContext());
                    }
                });
            } else {
                ((ViewGroup) tv.getParent()).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) tv.getParent().getParent()).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) tv.getParent().getParent()).getChildAt(2).setVisibility(View.GONE);
            }

        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
            // The listener reads the text at click time, so it always selects whichever city was
            // last bound to this recycled holder.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(tv.getText().toString(), v.getContext());
                }
            });
        }
    }
}
