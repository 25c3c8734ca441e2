/*
 * Turns a list of shop carts into one flat RecyclerView list: each shop gets a header row, one row
 * per product and a subtotal footer row. Two parallel lists hold each row's object and its view
 * type. setDataList or initDataList rebuilds both lists from shopCars, and every check or content
 * change ends in dataSetChanged, which redraws the rows and sends the summed shop subtotals to the
 * activity. Row handlers look up their item in dataList by layout position, and quantity taps are
 * passed to the activity.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.view.NumberView;
import com.belvitia.xinhai.data.bean.zhuego.ShopCarBean;
import com.belvitia.xinhai.zhuego.activity.ShopCarActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Flattened rows: shop header (type 0), its products (type 1), shop subtotal (type 2)
    private List dataList = new ArrayList();
    /**
     * Kept the same length as dataList because both builders add to the two lists in pairs; entry
     * i is the view type for row i.
     */
    private List<Integer> itemViewType = new ArrayList<>();
    private List<ShopCarBean> shopCars;
    private ShopCarActivity activity;

    public ShopCarAdapter(ShopCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: two shops with 2 and 0 products give the rows header, product, product, footer,
     * header, footer with types 0,1,1,2,0,2. Unlike initDataList, this marks every product checked
     * first.
     */
    public void setDataList(List<ShopCarBean> shopCars) {
        this.shopCars = shopCars;
        dataList.clear();
        itemViewType.clear();
        for (ShopCarBean shopCar : shopCars) {
            dataList.add(shopCar);
            itemViewType.add(0);

            List<ShopCarBean.Product> productList = shopCar.getProList();
            for (ShopCarBean.Product product : productList) {
                product.setCheck(true);
                product.setShopCar(shopCar);
                dataList.add(product);
                itemViewType.add(1);
            }
            // The same ShopCarBean object is added again as the footer, so the header and footer
            // rows share one instance.
            dataList.add(shopCar);
            itemViewType.add(2);
        }
        dataSetChanged();
    }

    /**
     * Rebuilds the rows from shopCars without touching check flags, so the remaining selections
     * survive a deletion. It requires setDataList to have run first, because shopCars starts null.
     */
    public void initDataList() {
        dataList.clear();
        itemViewType.clear();
        for (ShopCarBean shopCar : shopCars) {
            dataList.add(shopCar);
            itemViewType.add(0);
            List<ShopCarBean.Product> productList = shopCar.getProList();
            for (ShopCarBean.Product product : productList) {
                product.setShopCar(shopCar);
                dataList.add(product);
                itemViewType.add(1);
            }
            dataList.add(shopCar);
            itemViewType.add(2);
        }
        dataSetChanged();
    }

    /**
     * Removes checked products from each shop, drops shops left empty, then rebuilds the rows.
     * Example: p1 and p2 checked, p3 not. Removing p1 at j=0 shifts p2 into index 0, and j-- makes
     * the loop test index 0 again so p2 is also removed.
     */
    public void deleteAllCheck(){
        for (int i = 0; i < shopCars.size(); i++) {
            ShopCarBean shopCar = shopCars.get(i);
            List<ShopCarBean.Product> productList = shopCar.getProList();
            for (int j = 0; j < productList.size(); j++) {
                ShopCarBean.Product product = productList.get(j);
                if(product.isCheck()){
                    productList.remove(j);
                    j--;
                }
            }
            if(shopCar.getProList().isEmpty()){
                // The same step back applies to shops: after removing index i the next shop moves
                // into i, and i-- keeps it from being skipped.
                shopCars.remove(i);
                i--;
            }
        }
        initDataList();
    }

    /**
     * Collects checked product ids in shop order, then product order; the list is empty when
     * nothing is checked.
     */
    public List<Integer> getProductCheckId() {
        List<Integer> idList = new ArrayList<>();
        for (ShopCarBean shopCar : shopCars) {
            for (ShopCarBean.Product product : shopCar.getProList()) {
                if (product.isCheck()) {
                    idList.add(product.getId());
                }
            }
        }
        return idList;
    }

    /**
     * Sets only the shop-level flag on every shop and leaves product flags unchanged.
     */
    public void checkedChange(boolean isCheck) {
        for (ShopCarBean shopCar : shopCars) {
            shopCar.setCheck(isCheck);
        }
        dataSetChanged();
    }

    /**
     * Redraws every row, then sums each shop's getSubTotal as a float for the activity. For
     * example, shops at 12.50 and 7.50 give 20.0.
     */
    public void dataSetChanged() {
        notifyDataSetChanged();
        float sum = 0;
        for (ShopCarBean shopCar : shopCars) {
            sum += shopCar.getSubTotal();
        }
        activity.setCountPrice(sum);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0, 1 and 2 pick the header, product and footer layouts, matching the codes stored
        // in itemViewType.
        if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.item_shop_car_top, parent, false);
            viewHolder = new TopViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_shop_car_product, parent, false);
            viewHolder = new ProductViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.item_shop_car_bottom, parent, false);
            viewHolder = new BottomViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            ShopCarBean shopCar = (ShopCarBean) dataList.get(position);
            topViewHolder.statueView.setChecked(shopCar.isCheck());
            topViewHolder.titleView.setText(shopCar.getShopName());
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ShopCarBean.Product product = (ShopCarBean.Product) dataList.get(position);

            productViewHolder.priceView.setText(String.format("单价:￥%.2f", product.getPrice()));
            productViewHolder.checkView.setChecked(product.isCheck());
            productViewHolder.thumbView.setImageURI(product.getThumb());
            productViewHolder.titleView.setText(product.getTitle());
            productViewHolder.numberView.setNumber(product.getNum());
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            ShopCarBean shopCar = (ShopCarBean) dataList.get(position);

            bottomViewHolder.sumView.setText(String.format("小计￥:%.2f", shopCar.getSubTotal()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_car_title)
        TextView titleView;
        @BindView(R.id.rb_shop_car_statue)
        RadioButton statueView;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_shop_car_title)
        void showShop(View view) {
            // The layout position indexes dataList directly because each flat row matches exactly
            // one entry there.
            int position = getLayoutPosition();
            ShopCarBean shopCar = (ShopCarBean) dataList.get(position);

            Intent intent = new Intent(view.getContext(), ZhuegoShopActivity.class);
            intent.putExtra("shopId", String.valueOf(shopCar.getShopId()));
            view.getContext().startActivity(intent);
        }

        @OnClick(R.id.rb_shop_car_statue)
        void statueClick(View view) {
            ShopCarBean shopCar = (ShopCarBean) dataList.get(getLayoutPosition());
            // Flips only the shop's own flag; dataSetChanged then redraws the header from it and
            // recomputes the total.
            shopCar.setCheck(!shopCar.isCheck());
            dataSetChanged();
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_zhuego_product_check)
        CheckBox checkView;
        @BindView(R.id.iv_zhuego_product_thumb)
        SimpleDraweeView thumbView;
        @BindView(R.id.tv_zhuego_product_title)
        TextView titleView;
        @BindView(R.id.tv_shop_car_price)
        TextView priceView;
        @BindView(R.id.nv_shop_car_number)
        NumberView numberView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The quantity buttons do not change the product here. They ask the activity to add 1
            // or subtract 1 for this row's product, which is looked up when the button is tapped.
            numberView.setNumberAction(new NumberView.NumberAction() {
                @Override
                public void addAction() {
                    activity.addSubProduct((ShopCarBean.Product) dataList.get(getLayoutPosition()), 1);
                }

                @Override
                public void subAction() {
                    activity.addSubProduct((ShopCarBean.Product) dataList.get(getLayoutPosition()), -1);
                }
            });
        }

        @OnClick({R.id.iv_zhuego_product_thumb, R.id.tv_zhuego_product_title})
        void showProductDetail(View view) {
            int position = getLayoutPosition();
            ShopCarBean.Product product = (ShopCarBean.Product) dataList.get(position);
            product.showDetail(view.getContext());
        }

        @OnClick(R.id.rb_zhuego_product_check)
        void statueClick() {
            ShopCarBean.Product product = (ShopCarBean.Product) dataList.get(getLayoutPosition());
            product.setCheck(!product.isCheck());
            // The subtotal is recounted after the flag flips and before dataSetChanged sums the
            // shops' subtotals.
            product.countSubTotal();
            dataSetChanged();
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_car_sum)
        TextView sumView;

        public BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
