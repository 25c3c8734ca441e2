/*
 * Shows a list of brand logos, each as an image view built in code rather than inflated. Tapping a
 * logo calls showBrandMain on that brand. setBrandBeanList replaces the list and rebinds every
 * row; until it is called, or when it is given null, the list is empty.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.data.bean.zhuego.BrandBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ZhuegoMainBrandAdapter extends RecyclerView.Adapter<ZhuegoMainBrandAdapter.BrandViewHolder> {

    private List<BrandBean> brandBeanList;

    public void setBrandBeanList(List<BrandBean> brandBeanList) {
        this.brandBeanList = brandBeanList;
        notifyDataSetChanged();
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(UIUtil.dip2px(context, 4), UIUtil.dip2px(context, 2), UIUtil.dip2px(context, 4), UIUtil.dip2px(context, 2));
        simpleDraweeView.setLayoutParams(layoutParams);
        // Fresco's aspect ratio is width over height, so a logo 334 px wide is drawn 200 px tall.
        simpleDraweeView.setAspectRatio(1.67f);
        return new BrandViewHolder(simpleDraweeView);
    }

    @Override
    public int getItemCount() {
        return brandBeanList == null ? 0 : brandBeanList.size();
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.simpleDraweeView.setImageURI(brandBeanList.get(position).getLogo());
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView simpleDraweeView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the image view itself as the item
            // view.
            this.simpleDraweeView = (SimpleDraweeView) itemView;
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since a reused holder may be showing a
                    // different brand than when the listener was set.
                    brandBeanList.get(getLayoutPosition()).showBrandMain(v.getContext());
                }
            });
        }
    }
}
