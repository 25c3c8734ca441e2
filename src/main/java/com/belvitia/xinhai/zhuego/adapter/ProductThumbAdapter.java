/*
 * Supplies ViewPager pages for product pictures. setThumbList swaps in the URL list and turns null
 * into an empty one. Each page is a full-size SimpleDraweeView loaded from the URL at its
 * position, and pages are removed from the container when the pager destroys them.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情图片Viewpager: one picture per page.
 */
public class ProductThumbAdapter extends PagerAdapter {

    private List<String> mThumbList = new ArrayList<>();
    private Context mContext;

    public ProductThumbAdapter(Context context) {
        this.mContext = context;
    }

    public void setThumbList(List<String> thumbList) {
        this.mThumbList = thumbList == null ? new ArrayList<String>() : thumbList;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view = new SimpleDraweeView(mContext);
        view.setImageURI(mThumbList.get(position));
        // The page view is also the key object returned to the pager, which isViewFromObject
        // matches by identity.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mThumbList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
