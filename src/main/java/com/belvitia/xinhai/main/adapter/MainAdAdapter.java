/*
 * Supplies the pages of the home-screen advertisement pager from a list of NewsBean items. Each
 * page is inflated fresh, shows the item's title and thumbnail, and opens the item through its
 * click method. Pages are removed when the pager discards them, and replacing the list tells the
 * pager to rebuild.
 */
package com.belvitia.xinhai.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuwang.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面广告Viewpager
 */

public class MainAdAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount returns zero before any list is set.
     */
    private List<NewsBean> mAdvertisingList = new ArrayList<>();
    private Context mContext;
    LayoutInflater layoutInflater;

    public MainAdAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference itself, then tells the pager its contents changed.
     */
    public void setAdvertisingList(List<NewsBean> mAdvertisingList) {
        this.mAdvertisingList = mAdvertisingList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_main_advertising, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_item_main_advertising);
        TextView title = (TextView) view.findViewById(R.id.tv_item_main_title);
        title.setText(mAdvertisingList.get(position).getTitle());
        imageView.setImageURI(mAdvertisingList.get(position).getThumb());
        container.addView(view);
        // The position is stored on the page so the click handler looks up the item at the time of
        // the click.
        view.setTag(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvertisingList.get((Integer) v.getTag()).click(v.getContext());
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mAdvertisingList.size();
    }


    @Override
    public boolean isViewFromObject(View convertView, Object object) {
        // Each page is identified by its inflated view, which instantiateItem returns as its key.
        return convertView == object;
    }

}
