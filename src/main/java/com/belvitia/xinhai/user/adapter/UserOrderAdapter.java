/*
 * Shows a list of orders in a RecyclerView by turning each order into several rows: a header, one
 * row per product, and a footer with prices and two action buttons. addData builds two parallel
 * lists. list holds the object for each row, and typeList holds that row's view type (0, 1 or 2).
 * Every lookup by adapter position reads both lists, so they must always grow and shrink together.
 * The footer's button labels and click actions are chosen from the order's status, and clicks are
 * passed to the hosting UserOrderActivity.
 */
package com.belvitia.xinhai.user.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.user.activity.UserOrderActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class UserOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the object for each adapter position: an OrderBean for header and footer rows, and an
     * OrderBean.Product for product rows. bindData and the click handlers cast entries based on
     * the row kind, so this list must stay index-aligned with typeList.
     */
    private List<Object> list = new ArrayList<>();
    /**
     * Holds the view type for each row at the same index as list. getItemViewType returns these
     * values directly.
     */
    private List<Integer> typeList = new ArrayList<>();
    /**
     * Keeps the orders as they were received. Within this class, only clear touches it after
     * addData.
     */
    private List<OrderBean> dataList = new ArrayList<>();

    /**
     * Appends rows after any existing ones. For example, an order with two products adds the types
     * 0, 1, 1, 2 and the list entries order, p1, p2, order. Three such orders therefore add twelve
     * rows.
     */
    public void addData(List<OrderBean> list) {

        // Null or empty input changes nothing and skips the refresh.
        if (ArrayUtils.isEmpty(list)) {
            return;
        }

        dataList.addAll(list);

        for (OrderBean orderBean : list) {

            typeList.add(0);
            this.list.add(orderBean);

            for (OrderBean.Product product : orderBean.getProduct()) {
                typeList.add(1);
                // Copying the order id onto each product lets a product row open the order details
                // without searching back for its header row.
                product.setOrderId(orderBean.getOrderId());
                this.list.add(product);
            }

            // The footer row reuses the same OrderBean object as the header, so both rows read the
            // same order.
            typeList.add(2);
            this.list.add(orderBean);
        }

        // Calls a full refresh because rows are added in bulk for each order; no range-specific
        // notifications are sent.
        notifyDataSetChanged();
    }

    /**
     * Replaces the current content; an empty list empties the screen.
     */
    public void setData(List<OrderBean> list) {
        // This notify covers the case where addData returns early. When addData does add rows, it
        // sends its own refresh.
        clear();
        notifyDataSetChanged();
        addData(list);
    }

    /**
     * Empties all three lists together so they stay aligned. It sends no notification, so any
     * caller other than setData must refresh the view itself.
     */
    public void clear() {
        ArrayUtils.clear(dataList);
        ArrayUtils.clear(list);
        ArrayUtils.clear(typeList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 填充布局
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from typeList. Any value other than 0, 1 or 2 leaves viewHolder null.
        if (viewType == 0) {
            viewHolder = new OrderTopViewHolder(inflater.inflate(R.layout.item_user_order_top, null));
        } else if (viewType == 1) {
            viewHolder = new OrderProductViewHolder(inflater.inflate(R.layout.item_user_order_product, null));
        } else if (viewType == 2) {
            viewHolder = new OrderBottomViewHolder(inflater.inflate(R.layout.item_user_order_bottom, null));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0, 1 or 2 as stored by addData. onCreateViewHolder maps these to the header,
        // product and footer holders.
        return typeList.get(position);
    }

    /**
     * Chooses a branch by the holder's class, not by the view type. Each branch casts
     * list.get(position) to the type that addData stored for that kind of row.
     */
    private void bindData(Object holder, int position) {

        if (holder instanceof OrderTopViewHolder) {
            OrderTopViewHolder orderTopViewHolder = (OrderTopViewHolder) holder;
            OrderBean orderBean = (OrderBean) list.get(position);
            orderTopViewHolder.nameView.setText(orderBean.getShopName());
            orderTopViewHolder.statusView.setText(orderBean.getStatusText());
        } else if (holder instanceof OrderProductViewHolder) {
            OrderProductViewHolder orderProductViewHolder = (OrderProductViewHolder) holder;
            OrderBean.Product product = (OrderBean.Product) list.get(position);
            orderProductViewHolder.thumbView.setImageURI(product.getPic());
            orderProductViewHolder.titleView.setText(product.getName());
            // The price is passed through Float.valueOf before formatting. The resulting text
            // reads: currency sign, formatted price, "×", then quantity.
            orderProductViewHolder.priceNumView.setText(StringUtils.append("￥",
                    StringUtils.formatNumber(Float.valueOf(product.getPrice())), "×", product.getNum()));

            // Both branches set visibility because holders are recycled. Without the else branch,
            // a gift count shown for an earlier product could remain visible.
            if (product.getMallGiveNum() > 0) {
                orderProductViewHolder.giveNum.setText(String.format("赠送:%d", product.getMallGiveNum()));
                orderProductViewHolder.giveNum.setVisibility(View.VISIBLE);
            } else {
                orderProductViewHolder.giveNum.setVisibility(View.GONE);
            }
        } else if (holder instanceof OrderBottomViewHolder) {
            OrderBottomViewHolder orderBottomViewHolder = (OrderBottomViewHolder) holder;
            OrderBean orderBean = (OrderBean) list.get(position);
            // Both amounts are formatted to two decimals, and the total is freight plus product
            // price. For example, freight 8 and product price 30.5 show 8.00 and a total of 38.50.
            orderBottomViewHolder.logisticsPriceView.setText(String.format("运费：￥%.2f", orderBean.getLogisticsPrice()));
            orderBottomViewHolder.totalPriceView.setText(String.format("￥%.2f", orderBean.getLogisticsPrice() + orderBean.getProductPrice()));

            // The status decides the footer buttons. Statuses 1, 3, 4 and 7 show assistActionView
            // with their own label, and statuses 0, 2, 5 and 6 hide it. actionView is relabeled
            // for every status from 0 to 7. Any other status leaves both buttons as the recycled
            // holder last had them.
            if (orderBean.getStatus() == 0) {
                orderBottomViewHolder.assistActionView.setVisibility(View.GONE);
                orderBottomViewHolder.actionView.setText("重新购买");
            } else if (orderBean.getStatus() == 1) {
                orderBottomViewHolder.assistActionView.setVisibility(View.VISIBLE);
                orderBottomViewHolder.assistActionView.setText("取消订单");
                orderBottomViewHolder.actionView.setText("去付款");
            } else if (orderBean.getStatus() == 2) {
                // Like statuses 0, 5 and 6, this branch hides assistActionView. A recycled holder
                // does not keep the visibility it last had.
                orderBottomViewHolder.assistActionView.setVisibility(View.GONE);
                orderBottomViewHolder.actionView.setText("再次购买");
            } else if (orderBean.getStatus() == 3) {
                orderBottomViewHolder.assistActionView.setVisibility(View.VISIBLE);
                orderBottomViewHolder.assistActionView.setText("物流追踪");
                orderBottomViewHolder.actionView.setText("确认收货");
            } else if (orderBean.getStatus() == 4) {
                orderBottomViewHolder.assistActionView.setVisibility(View.VISIBLE);
                orderBottomViewHolder.assistActionView.setText("我要评价");
                orderBottomViewHolder.actionView.setText("再次购买");
            } else if (orderBean.getStatus() == 5) {
                orderBottomViewHolder.assistActionView.setVisibility(View.GONE);
                orderBottomViewHolder.actionView.setText("重新购买");
            } else if (orderBean.getStatus() == 6) {
                orderBottomViewHolder.assistActionView.setVisibility(View.GONE);
                orderBottomViewHolder.actionView.setText("重新购买");
            } else if (orderBean.getStatus() == 7) {
                orderBottomViewHolder.assistActionView.setVisibility(View.VISIBLE);
                orderBottomViewHolder.assistActionView.setText("查看评论");
                orderBottomViewHolder.actionView.setText("重新购买");
            }
        }

    }

    /**
     * Header row holder. ButterKnife.bind fills its fields through the matching binding class.
     */
    class OrderTopViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView statusView;

        OrderTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class OrderProductViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView thumbView;
        TextView titleView;
        TextView priceNumView;
        TextView giveNum;


        OrderProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on a product row opens the order details screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetail(view);
                }
            });
        }

        void showDetail(View view){
            Intent intent = new Intent();
            intent.setClass(view.getContext(), ZhuegoOrderDetailsActivity.class);
            // getLayoutPosition indexes list, where this holder's row is a Product. The Product's
            // orderId, copied in addData, is passed under the extra key "orderId".
            intent.putExtra("orderId", ((OrderBean.Product) list.get(getLayoutPosition())).getOrderId());
            view.getContext().startActivity(intent);
        }
    }

    class OrderBottomViewHolder extends RecyclerView.ViewHolder {

        TextView logisticsPriceView;
        TextView totalPriceView;
        Button assistActionView;
        Button actionView;

        OrderBottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Finds this footer's order by layout position and branches on status to match the cases
         * where bindData showed assistActionView: 1 cancels the order, 3 shows logistics, 4 opens
         * commenting, and 7 shows the comment. Other statuses return without acting. The activity
         * is taken from the view's context only when that context is a UserOrderActivity.
         */
        void assistActionClick(View view) {

            OrderBean orderBean = (OrderBean) list.get(getLayoutPosition());
            UserOrderActivity userOrderActivity = null;

            if (view.getContext() instanceof UserOrderActivity) {
                userOrderActivity = (UserOrderActivity) view.getContext();
            }

            if (orderBean.getStatus() == 0) {
                return;
            }

            if (orderBean.getStatus() == 1) {
                userOrderActivity.cancelOrder(orderBean);
            } else if (orderBean.getStatus() == 2) {
                return;
            } else if (orderBean.getStatus() == 3) {
                OrderBean.showLogisticsDetail(userOrderActivity, orderBean);
            } else if (orderBean.getStatus() == 4) {
                userOrderActivity.orderComment(orderBean);
            } else if (orderBean.getStatus() == 5) {
                return;
            } else if (orderBean.getStatus() == 6) {
                return;
            } else if (orderBean.getStatus() == 7) {
                userOrderActivity.showComment(orderBean);
            }
        }

        /**
         * Status 1 goes to payment and status 3 confirms receipt. Every other status from 0 to 7
         * triggers repurchase, matching the labels that bindData set.
         */
        void actionClick(View view) {

            OrderBean orderBean = (OrderBean) list.get(getLayoutPosition());
            UserOrderActivity userOrderActivity = null;

            if (view.getContext() instanceof UserOrderActivity) {
                userOrderActivity = (UserOrderActivity) view.getContext();
            }

            if (orderBean.getStatus() == 0) {
                userOrderActivity.repurchase(orderBean);
            } else if (orderBean.getStatus() == 1) {
                userOrderActivity.toPay(orderBean);
            } else if (orderBean.getStatus() == 2) {
                userOrderActivity.repurchase(orderBean);
            } else if (orderBean.getStatus() == 3) {
                userOrderActivity.receivingOrder(orderBean);
            } else if (orderBean.getStatus() == 4) {
                userOrderActivity.repurchase(orderBean);
            } else if (orderBean.getStatus() == 5) {
                userOrderActivity.repurchase(orderBean);
            } else if (orderBean.getStatus() == 6) {
                userOrderActivity.repurchase(orderBean);
            } else if (orderBean.getStatus() == 7) {
                userOrderActivity.repurchase(orderBean);
            }
        }
    }
}
