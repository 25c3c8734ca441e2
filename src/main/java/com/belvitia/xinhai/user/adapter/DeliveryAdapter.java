/*
 * RecyclerView adapter for the user's delivery addresses. Each row shows the name, the phone, the
 * area plus the address, and a default marker. Taps on a row, on its default button, on its update
 * view and on its delete view are handed to UserDeliveryActivity. A delete first asks for
 * confirmation in a dialog that is built once and shared by all rows. The id waiting for deletion
 * is held in deliveryId between the delete click and the dialog's positive button, which reads it.
 * ButterKnife binds each holder's views and click methods.
 */
package com.belvitia.xinhai.user.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.data.bean.zhuego.DeliveryBean;
import com.belvitia.xinhai.user.activity.UserDeliveryActivity;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder> {

    private List<DeliveryBean> deliveryBeanList;
    private Dialog deleteDialog;
    Context context;
    /**
     * Set just before the shared dialog is shown and read by dialogClick, so it holds the id of
     * the row last sent to confirmation.
     */
    int deliveryId;


    /**
     * One listener serves both buttons of the shared dialog, and which tells them apart. Any other
     * value of which does nothing.
     */
    private DialogInterface.OnClickListener dialogClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss();
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                // Deletion reaches the activity only through the context given to the constructor.
                // If that context is not a UserDeliveryActivity, the dialog just closes.
                if (context instanceof UserDeliveryActivity)
                    ((UserDeliveryActivity) context).deleteDelivery(deliveryId);
            }
        }
    };

    public DeliveryAdapter(Context context) {
        this.context = context;
    }

    public void setDeliveryBeanList(List<DeliveryBean> deliveryBeanList){
        this.deliveryBeanList = deliveryBeanList;
        notifyDataSetChanged();
    }

    @Override
    public DeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_delivery, parent, false);
        return new DeliveryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryViewHolder holder, int position) {
        DeliveryBean deliveryBean = deliveryBeanList.get(position);
        holder.nameView.setText(deliveryBean.getName());
        holder.phoneView.setText(deliveryBean.getMobile());
        // Area name and address are joined with no separator, so area "X" and address "Y" are
        // shown as "XY".
        holder.addressView.setText(deliveryBean.getAreaName() + deliveryBean.getAddress());
        // Only isDefault == 1 checks the button and any other value unchecks it, which also resets
        // a recycled holder.
        holder.defaultView.setChecked(deliveryBean.getIsDefault() == 1);
    }

    @Override
    public int getItemCount() {
        return deliveryBeanList == null ? 0 : deliveryBeanList.size();
    }

    class DeliveryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_user_delivery_name)
        TextView nameView;
        @BindView(R.id.tv_user_delivery_phone)
        TextView phoneView;
        @BindView(R.id.tv_user_delivery_address)
        TextView addressView;
        @BindView(R.id.rb_user_delivery_default)
        RadioButton defaultView;

        @OnClick(R.id.rb_user_delivery_default)
        void selectDefault(View v) {
            DeliveryBean deliveryBean = deliveryBeanList.get(getLayoutPosition());
            // already the default address, nothing to change
            if (deliveryBean.getIsDefault() == 1) {
                return;
            }
            if (v.getContext() instanceof UserDeliveryActivity)
                ((UserDeliveryActivity) v.getContext()).selectDefault(deliveryBean.getId());
        }

        @OnClick(R.id.tv_user_delivery_update)
        void updateClick(View v){
            if (v.getContext() instanceof UserDeliveryActivity)
                ((UserDeliveryActivity) v.getContext()).updateDelivery(deliveryBeanList.get(getLayoutPosition()).getId());
        }

        @OnClick(R.id.tv_user_delivery_delete)
        void deleteClick(View v){
            // The dialog is created on the first delete click from that row's context and reused
            // for every later row.
            if (deleteDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("提示")
                        .setMessage("请确认是否删除!")
                        .setNegativeButton("取消", dialogClick)
                        .setPositiveButton("确定", dialogClick);
                deleteDialog = builder.create();
            }
            // A default address is refused with a toast and never reaches the dialog, so
            // deliveryId keeps its previous value.
            if (deliveryBeanList.get(getLayoutPosition()).getIsDefault() == 1) {
                Toast.makeText(v.getContext(), "默认地址不能删除", Toast.LENGTH_SHORT).show();
            } else {
                deliveryId = deliveryBeanList.get(getLayoutPosition()).getId();
                deleteDialog.show();
            }
        }

        public DeliveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere else on the row selects that address in the activity, using the row's
            // position at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UserDeliveryActivity) v.getContext()).selectDelivery(deliveryBeanList.get(getLayoutPosition()));
                }
            });
        }
    }
}
