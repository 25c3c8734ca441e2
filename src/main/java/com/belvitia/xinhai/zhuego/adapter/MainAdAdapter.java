/*
 * Supplies ViewPager pages for the advertising carousel. Each page is a SimpleDraweeView that
 * fills the pager and loads the ad's image URL, and a tap calls the ad's click with the tapped
 * view's context. Pages are added on instantiate and removed on destroy. The page view itself is
 * the key object, so isViewFromObject is an identity check.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvitia.xinhai.data.bean.zhuego.AdvertisingBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop home carousel: one picture a page; a tap follows the ad's action.
 */
public class MainAdAdapter extends PagerAdapter {

    /**
     * Replaced wholesale by setAdvertisingList; the caller's list is kept, not copied.
     */
    private List<AdvertisingBean> mAdvertisingList = new ArrayList<>();
    private Context mContext;

    public MainAdAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setAdvertisingList(List<AdvertisingBean> mAdvertisingList) {
        this.mAdvertisingList = mAdvertisingList;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.setImageURI(mAdvertisingList.get(position).getImageUrl());
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The position goes into the tag and is read back at click time, so the listener looks up
        // whichever ad is at that index in the current list.
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdvertisingList.get((Integer) v.getTag()).click(v.getContext());
            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        return mAdvertisingList.size();
    }

    @Override
    public boolean isViewFromObject(View convertView, Object object) {
        return convertView == object;
    }
}
