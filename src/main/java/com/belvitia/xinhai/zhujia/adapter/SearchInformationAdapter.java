/*
 * Lists news titles for a search, wraps every literal match of the search key in a red font tag
 * and renders the result as HTML. The list and the key are set separately. setNewsBeanList
 * refreshes the rows, but setSearchKey does not. Tapping a row calls the bound item's own click
 * method with the row's context.
 */
package com.belvitia.xinhai.zhujia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.List;

public class SearchInformationAdapter extends RecyclerView.Adapter<SearchInformationAdapter.ViewHolder> {

    private List<NewsBean> newsBeanList;
    private LayoutInflater layoutInflater;
    private String searchKey;
    /**
     * Cached highlight markup built from searchKey. The two must change together, and both the
     * constructor and setSearchKey do that.
     */
    private String replacement;

    public SearchInformationAdapter(

            Context context,
            String searchKey
    ) {
        this.searchKey = searchKey;
        replacement = StringUtils.append("<font color='#ff0000'>", searchKey, "</font>");
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setNewsBeanList(List<NewsBean> newsBeanList) {
        this.newsBeanList = newsBeanList;
        notifyDataSetChanged();
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        replacement = StringUtils.append("<font color='#ff0000'>", searchKey, "</font>");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = layoutInflater.inflate(R.layout.item_main_market_dynamics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 高亮标题中的搜索关键字（按字面匹配）
        String html = newsBeanList.get(position).getTitle().replace(searchKey, replacement);
        // Example: the title "pig price up" with the key "price" becomes "pig <font
        // color='#ff0000'>price</font> up". Any markup already in the title is also read as HTML.
        holder.vTitle.setText(Html.fromHtml(html));
    }

    @Override
    public int getItemCount() {
        return ArrayUtils.size(newsBeanList);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView vTitle;
        TextView vNew;

        public ViewHolder(View view) {
            super(view);
            vTitle = (TextView) view.findViewById(R.id.tv_main_market_dynamics_title);
            vNew = (TextView) view.findViewById(R.id.tv_main_market_dynamics_new);
            // The "new" badge is hidden for every search result row.
            vNew.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the layout position at click time, so the index matches the list as it
                    // is currently shown.
                    newsBeanList.get(getLayoutPosition()).click(v.getContext());
                }
            });

        }
    }
}
