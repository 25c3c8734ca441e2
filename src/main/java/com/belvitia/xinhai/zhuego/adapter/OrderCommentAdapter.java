/*
 * Backs the order comment screen. setData takes the order's products and creates one blank
 * CommentEntity per product, and each row binds a product's picture and name with the entity at
 * the same index. The row's rating group, text box and add-photo button write straight into that
 * entity, so getEntityList returns the user's input ready to submit. Photos are picked through
 * SelectImageDialog with the holder as listener; the chosen file path is appended to the entity
 * and shown as a thumbnail.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.zhuego.activity.OrderCommentActivity;
import com.belvitia.xinhai.zhuego.entity.CommentEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单评论: one row per product of the order, with its rating, text and photos. Entity i belongs
 * to product i.
 */
public class OrderCommentAdapter extends RecyclerView.Adapter<OrderCommentAdapter.ViewHolder> {

    private OrderCommentActivity activity;
    private List<OrderBean.Product> mData = new ArrayList<>();
    /**
     * Kept the same length as mData by setData; binding reads entityList.get(position) for every
     * product position.
     */
    private List<CommentEntity> entityList = new ArrayList<>();

    public OrderCommentAdapter(OrderCommentActivity activity) {
        this.activity = activity;
    }

    public void setData(List<OrderBean.Product> products) {
        mData = products == null ? new ArrayList<OrderBean.Product>() : products;
        // A new list on every call, so earlier input is dropped whenever the products are set
        // again.
        entityList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            entityList.add(new CommentEntity());
        }
        notifyDataSetChanged();
    }

    public List<CommentEntity> getEntityList() {
        return entityList;
    }

    public List<OrderBean.Product> getmData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderBean.Product product = mData.get(position);
        CommentEntity entity = entityList.get(position);
        // The holder's entity is detached while the widgets are filled, so the listeners fired by
        // check and setText write into no entity. It is reattached at the end.
        holder.entity = null;
        holder.thumbView.setImageURI(product.getPic());
        holder.titleView.setText(product.getName());
        // An entity with evaluate 0 shows praise checked. Because the entity is detached here,
        // that default is not stored, so an untouched row still reads 0.
        holder.evaluateView.check(entity.getEvaluate() == 0 ? R.id.evaluate_praise : entity.getEvaluate());
        holder.textView.setText(entity.getEvaluateText());
        // Thumbnails are rebuilt from the entity's paths because a recycled row may still hold
        // another product's images.
        holder.imagesView.removeAllViews();
        for (String path : entity.getThumb()) {
            holder.addImage(path);
        }
        holder.entity = entity;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements SelectImageDialog.OnSelectListener {
        SimpleDraweeView thumbView;
        TextView titleView;
        RadioGroup evaluateView;
        EditText textView;
        LinearLayout imagesView;
        /**
         * The entity of the row currently bound. Every listener writes through this field, so
         * input lands on the product shown.
         */
        CommentEntity entity;

        ViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_zhuego_product_thumb);
            titleView = itemView.findViewById(R.id.tv_zhuego_product_title);
            evaluateView = itemView.findViewById(R.id.rg_order_comment_evaluate);
            textView = itemView.findViewById(R.id.et_order_comment_text);
            imagesView = itemView.findViewById(R.id.ll_order_comment_images);
            evaluateView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Stores the checked radio button's view id itself, which is why binding can
                    // pass the stored value straight to check.
                    if (entity != null) entity.setEvaluate(checkedId);
                }
            });
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (entity != null) entity.setEvaluateText(s.toString());
                }
            });
            itemView.findViewById(R.id.bt_order_comment_add_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectImageDialog.getInstance(activity, ViewHolder.this).show();
                }
            });
        }

        void addImage(String path) {
            SimpleDraweeView view = new SimpleDraweeView(activity);
            // Each thumbnail is 60dp square with an 8dp gap to its right, converted to pixels for
            // this screen.
            int size = UIUtils.dip2px(activity, 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = UIUtils.dip2px(activity, 8);
            view.setImageURI(Uri.fromFile(new File(path)));
            imagesView.addView(view, params);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onSelect(File file) {
            // A selection that arrives with no bound entity is ignored; otherwise the path is
            // saved first and then shown.
            if (entity == null) return;
            entity.getThumb().add(file.getPath());
            addImage(file.getPath());
        }
    }
}
