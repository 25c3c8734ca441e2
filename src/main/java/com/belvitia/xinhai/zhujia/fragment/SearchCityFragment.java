/*
 * Shows the cities whose pinyin starts with, or whose name contains, the typed query, and hands a
 * tapped city name back to the hosting activity. The full list arrives through bindDatas and the
 * query through bindQueryText. Either may come first, because the query is stored and reapplied
 * once the data is bound. Each query builds a fresh result list that the inner adapter displays,
 * and the adapter shows or hides the no-result label to match.
 */
package com.belvitia.xinhai.zhujia.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.zhujia.activity.PickCityActivity;
import com.belvitia.xinhai.zhujia.activity.ZhujiaSearchActivity;
import com.belvitia.xinhai.zhujia.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchCityFragment extends BasicFragment {

    private TextView mTvNoResult;
    private RecyclerView mRecyclerView;

    private SearchAdapter mAdapter;

    /**
     * Full city list to filter. It stays null until bindDatas runs, and bindQueryText checks for
     * that before filtering.
     */
    private List<CityEntity> mData;
    /**
     * Last query, already lowercased, kept so bindDatas can replay it.
     */
    private String mQueryText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_city, container, false);
        mTvNoResult = (TextView) root.findViewById(R.id.tv_no_result);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);

        return root;
    }

    /**
     * Must run after onCreateView, since it configures the RecyclerView found there. It installs a
     * new empty adapter, so earlier results disappear until the saved query is reapplied below.
     */
    public void bindDatas(List<CityEntity> datas) {
        this.mData = datas;

        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(mQueryText)) {
            bindQueryText(mQueryText);
        }
    }

    public void bindQueryText(String query) {
        // The query must be non-null because it is lowercased before anything else; for example
        // "Sha" is stored and matched as "sha".
        mQueryText = query.toLowerCase();
        if (mData == null) {
            // 数据尚未绑定：bindDatas 之后会重新应用保存的查询
            return;
        }
        ArrayList<CityEntity> selected = new ArrayList<>();
        // An empty query yields an empty result list, so the no-result label shows instead of the
        // whole city list.
        if (TextUtils.isEmpty(mQueryText)) {
            mAdapter.setItems(selected);
            return;
        }
        for (CityEntity item : mData) {
            // Pinyin must match from its start, while the name may match anywhere; a city with
            // pinyin "shanghai" matches "sha" but not "hai".
            if (item.getPinyin().startsWith(mQueryText) ||
                    item.getName().contains(mQueryText)) {
                selected.add(item);
            }
        }

        mAdapter.setItems(selected);
    }

    private class SearchAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<CityEntity> items = new ArrayList<>();

        public void setItems(List<CityEntity> items) {
            this.items = items;
            // INVISIBLE rather than GONE keeps the label's layout space reserved when results are
            // shown.
            if (ArrayUtils.size(items) == 0) {
                mTvNoResult.setVisibility(View.VISIBLE);
            } else {
                mTvNoResult.setVisibility(View.INVISIBLE);
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contactView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_city, parent, false);
            ViewHolder viewHolder = new ViewHolder(contactView);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvName.setText(items.get(position).getName());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            // The click reports the displayed name text, not the entity, to the fragment's host;
            // hosts other than these two activity types get no callback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() instanceof PickCityActivity) {
                        ((PickCityActivity) getContext()).selectPosition(tvName.getText().toString());
                    } else if (getContext() instanceof ZhujiaSearchActivity) {
                        ((ZhujiaSearchActivity) getContext()).submit(tvName.getText().toString());
                    }
                }
            });
        }
    }

}
