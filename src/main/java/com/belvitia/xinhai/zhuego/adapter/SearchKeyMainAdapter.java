/*
 * Shows a category's search keywords as coloured text tiles, followed by one extra "see more"
 * tile. That tile opens product retrieval for the category id given at construction. Tiles are
 * built in code rather than inflated. The view type chooses each tile's background, text colour
 * and holder class. Keyword taps are passed to the keyword object, while the trailing tile needs
 * only the stored category id.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductCategoryBean;
import com.belvitia.xinhai.data.bean.zhuego.SearchKeyBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchKeyMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchKeyBean> data;
    /**
     * Category id passed to product retrieval when the trailing tile is tapped.
     */
    private int catId;

    public SearchKeyMainAdapter(int catId) {
        this.catId = catId;
    }

    public void setData(List<SearchKeyBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();

        TextView textView = new TextView(context);

        RecyclerView.ViewHolder viewHolder = null;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The dp values are converted to pixels for this screen, giving 8dp left and bottom
        // margins here and 8dp top and bottom padding below.
        lp.setMargins(UIUtil.dip2px(context, 8), 0, 0, UIUtil.dip2px(context, 8));

        textView.setPadding(0, UIUtil.dip2px(context, 8), 0, UIUtil.dip2px(context, 8));
        textView.setLayoutParams(lp);

        textView.setGravity(Gravity.CENTER);

        // 0: search keyword, 1: trailing "see more" entry
        switch (viewType) {
            // Any type other than 0 or 1 would leave the holder null, but getItemViewType returns
            // only these two.
            case 0:
                textView.setBackgroundResource(R.drawable.bg_fc714d_rand);
                textView.setTextColor(UIUtils.getColor(context, R.color.white));
                viewHolder = new SearchKeyViewHolder(textView);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.bg_white_rand_2);
                textView.setTextColor(UIUtils.getColor(context, R.color.fe5d33));
                viewHolder = new CategoryViewHolder(textView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchKeyViewHolder) {
            ((SearchKeyViewHolder) holder).textView.setText(data.get(position).getKeyword());
        } else if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).textView.setText("查看更多");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the keywords is the extra tile. With 3 keywords, positions 0 to 2 are
        // type 0 and position 3 is type 1.
        if (position == data.size()) {
            return 1;
        } else return 0;
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of keywords, to make room for the trailing tile.
        // With no list set there are no rows at all, so getItemViewType never reads a null list.
        return data == null ? 0 : data.size() + 1;
    }

    class SearchKeyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public SearchKeyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keyword tiles sit at positions below data.size(), so this lookup always
                    // returns a keyword.
                    data.get(getLayoutPosition()).click(v.getContext());
                }
            });
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView;

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the stored category id is needed, so this tile ignores its own
                    // position.
                    ProductCategoryBean.goRetrieve(v.getContext(), catId);
                }
            });
        }
    }
}
