/*
 * Fills a RecyclerView with the products of one order. Each row shows the product's picture and
 * name next to the review left for it: date, text, a three-way rating, uploaded pictures and the
 * seller's reply. The order and the comment list arrive through two setters that can be called in
 * either order, and whichever one completes the pair refreshes the whole list. At bind time each
 * product finds its comment by a linear scan on product id. Rows without a match fall back to
 * placeholder texts and a praise rating.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderCommentBean;

import java.util.List;

/**
 * Lists one row per product of the order and pairs each with its comment by product id; rows
 * appear only once the order and its comments have been set.
 */
public class ShowCommentAdapter extends RecyclerView.Adapter<ShowCommentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Pixel sizes are computed once here: dp75 is the width and height of each uploaded picture
     * and dp12 the gap to its right.
     */
    private int dp12;
    private int dp75;
    private OrderBean        orderBean;
    private List<OrderCommentBean> commentBeanList;
    private LayoutInflater inflater;

    public ShowCommentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dp12 = UIUtils.dip2px(context, 12);
        this.dp75 = UIUtils.dip2px(context, 75);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_show_comment, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Requires both the order and the comment list to be set; getItemCount returns 0 until
        // both exist.
        OrderBean.Product product = orderBean.getProduct().get(position);
        holder.bindData(product, getCommentBean(product.getPid()));
    }

    /**
     * Returns the first comment whose pid equals the product id, or null if none does. With
     * duplicate pids the earlier one wins, and every comment's pid must be non-null because equals
     * is called on it.
     */
    private OrderCommentBean getCommentBean(String id) {
        for (OrderCommentBean bean : commentBeanList) {
            if (bean.getPid().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
        // Refreshes only once the comment list is present too, so rows are never bound against a
        // missing list.
        if (commentBeanList != null) {
            showData();
        }
    }

    public void setCommentBeanList(List<OrderCommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
        if (orderBean != null) {
            showData();
        }
    }

    private void showData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the number of products, not comments, so a comment for a product outside
        // the order is never shown.
        return orderBean == null || commentBeanList == null ? 0 : ArrayUtils
                .size(orderBean.getProduct());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productThumb)
        SimpleDraweeView productThumb;
        @BindView(R.id.productTitle)
        TextView         productTitle;
        @BindView(R.id.evaluatePraise)
        RadioButton evaluatePraise;
        @BindView(R.id.evaluateGeneral)
        RadioButton evaluateGeneral;
        @BindView(R.id.evaluateDislike)
        RadioButton evaluateDislike;
        @BindView(R.id.evaluateText)
        TextView    evaluateText;
        @BindView(R.id.evaluateImage)
        LinearLayout evaluateImage;
        @BindView(R.id.time)
        TextView     time;
        @BindView(R.id.replyText)
        TextView     replyText;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(OrderBean.Product product, OrderCommentBean comment) {
            productThumb.setImageURI(product.getPic());
            productTitle.setText(product.getName());
            if (comment == null) {
                time.setText("0000-00-00");
            } else{
                // addTime is a long in seconds, so it is scaled to milliseconds, e.g. 1500000000
                // becomes 1500000000000.
                time.setText(
                        StringUtils.formatUTC(comment.getAddTime() * 1000, "yyyy-MM-dd"));
            }
            if (comment == null || TextUtils.isEmpty(comment.getContent())) {
                evaluateText.setText("未填写评论内容");
            } else evaluateText.setText(comment.getContent());
            // Maps score 1, 0 and -1 to the praise, general and dislike buttons; a missing comment
            // shows praise, and any other score changes no button.
            if (comment == null || comment.getScore() == 1) {
                evaluatePraise.setChecked(true);
            } else if (comment.getScore() == 0) {
                evaluateGeneral.setChecked(true);
            } else if (comment.getScore() == -1) {
                evaluateDislike.setChecked(true);
            }
            // Holders are reused across rows, so pictures from the previously bound comment are
            // removed before this one's are added.
            evaluateImage.removeAllViews();
            if (comment != null && !ArrayUtils
                    .isEmpty(comment.getUploadImg())) {
                for (String url : comment.getUploadImg()) {
                    SimpleDraweeView draweeView = new SimpleDraweeView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp75,
                            dp75);
                    layoutParams.setMargins(0, 0, dp12, 0);
                    draweeView.setLayoutParams(layoutParams);
                    // Full http or https URLs are loaded as given; any other string is treated as
                    // a path and appended to the shop's fixed base address.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        draweeView.setImageURI(url);
                    } else draweeView.setImageURI("http://www.shop.example" + url);
                    // Inserting at index 0 puts each picture before the earlier ones, so uploads
                    // [a, b, c] appear as c, b, a.
                    evaluateImage.addView(draweeView, 0);
                }
            }
            // The reply text is shown only when the comment has a reply object; its content is
            // appended after the label unchanged.
            if (comment == null || comment.getReply() == null) {
                replyText.setText("卖家暂未回复");
            } else replyText.setText("卖家回复：" + comment.getReply().getContent());
        }
    }
}
