/*
 * Reuses the news list adapter for video search results. It overrides binding to highlight the
 * search key in red in each title and to show the hit count and input date.
 */
package com.belvitia.xinhai.zhujia.adapter;

import android.content.Context;
import android.text.Html;

import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;
import com.belvitia.xinhai.news.adapter.NewsInformationAdapter;

public class SearchVideoAdapter extends NewsInformationAdapter {
    private String searchKey;
    private String replacement;

    public SearchVideoAdapter(Context context) {
        super(context, 1);
    }

    /**
     * Must be called before rows bind, because binding replaces matches of searchKey in every
     * title with this cached markup.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        replacement = StringUtils.append("<font color='#ff0000'>", searchKey, "</font>");
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewsBean bean = mData.get(position);
        holder.imgThumb.setImageURI( bean.getThumb());
        // 高亮标题中的搜索关键字（按字面匹配）
        String html = bean.getTitle().replace(searchKey, replacement);
        holder.tvTitle.setText(Html.fromHtml(html));
        // Example: 120 hits displays as "120浏览", then three spaces, then the input time formatted
        // as yyyy-MM-dd.
        holder.tvPrompt.setText(String.format("%d浏览   %s"
                , bean.getHits(), StringUtils.formatUTC(bean.getInputTime(), "yyyy-MM-dd")));
    }

}
