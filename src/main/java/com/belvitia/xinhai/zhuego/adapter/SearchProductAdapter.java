/*
 * Feeds an AdapterView list in which each row shows two products side by side. The rows fall into
 * up to three sections: search results, then a banner and the loveButList rows, then a second
 * banner and the guessList rows. Each list setter derives a row count by rounding half the list
 * size up. DataChange turns these counts into itemCount, and it adds the banners and
 * recommendation rows only when the latest batch held fewer than 20 products, so setLoveButList
 * and setGuessList must be called before results are set or added. getView uses getItemType to
 * find a position's section and its index in that section's list. In selection mode (normalMode
 * false), result rows show checkboxes that record product indexes in isSelected, which
 * checkSelects, selectAll and delete use.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.LogUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;

import java.util.HashMap;
import java.util.List;

/**
 * 描述 搜索商品adapter
 */

public class SearchProductAdapter extends BaseAdapter {


    private Context mContext;

    /**
     * Product i appears in row i/2, on the left when i is even and on the right when it is odd.
     */
    private List<ProductBean> searchProductBeanList; //返回结果
    private List<ProductBean> loveButList;
    private List<ProductBean> guessList;


    private int searchProductSum;//搜索结果行数（每行两个商品）
    /**
     * Rows needed for loveButList; for example, 5 products give 3 rows.
     */
    private int loveButSum;
    private int guessSum;
    private LayoutInflater inflater;

    private Boolean isShow = false;
    /**
     * Rows reported to the list. It equals searchProductSum while more results may follow, and
     * grows by two banners plus both recommendation sections once showBottom runs.
     */
    private int itemCount = 0;
    /**
     * Static, so every instance shares one map, and the constructor replaces it each time an
     * adapter is created. Keys are product indexes (a row holds products 2n and 2n+1).
     */
    private static HashMap<Integer, Boolean> isSelected;
    private boolean normalMode = true;

    public SearchProductAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        // Each new adapter drops any selections held for an earlier one.
        isSelected = new HashMap<>();
        if (!normalMode) {
            initCheck();
        }
    }

    public void setNormalMode(final boolean normalMode) {
        // Redraws the visible rows so their checkboxes appear or disappear at once.
        this.normalMode = normalMode;
        notifyDataSetChanged();
    }

    /**
     * 初始化就是数据加载完之后，来做初始化
     * 把所有的数据都设定为未选定状态
     */
    public void initCheck() {
        // Keys are product indexes, not row positions, which matches what bindData writes.
        for (int i = 0; i < searchProductBeanList.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    /**
     * 判断是否选中
     */
    public boolean checkSelects() {
        // Entries set to false, such as those written by initCheck, do not count as selected.
        return isSelected.containsValue(true);
    }

    /**
     * 返回待删除商品的id，以逗号分隔
     */
    public String delete() {
        // Sized for the case where every product is selected; only the first count slots are
        // filled.
        int[] ids = new int[ArrayUtils.size(searchProductBeanList)];
        int count = 0;
        for (int i = 0; i < ids.length; i++) {
            //把选中的id抽出来
            if (Boolean.TRUE.equals(isSelected.get(i))) {
                ids[count++] = searchProductBeanList.get(i).getFid();
            }
        }
        String s = "";
        // Joins the collected fids with commas between them; for example, products 0 and 2
        // selected with fids 11 and 15 give "11,15".
        for (int i = 0; i < count; i++) {
            //抽取
            if (i == 0) {
                s = s + ids[i];
            } else {
                if (i == count) {
                    s = s + ids[i];
                } else {
                    s = s + "," + ids[i];
                }
            }
        }
        LogUtils.i(s);
        return s;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Products appended later by addProductList have no entry and read as unchecked until this
        // runs again.
        for (int i = 0; i < searchProductBeanList.size(); i++) {
            getIsSelected().put(i, true);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        SearchProductAdapter.isSelected = isSelected;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        // Each row holds two products, so there is no single item to return.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemType tells the five sections apart, while getItemViewType folds them into two
        // layouts for recycling.
        int type = getItemType(position);
        switch (type) {
            case 0:
                // Row n holds products 2n and 2n+1; with 5 results, row 2 gets product 4 and a
                // null partner.
                ProductBean product = searchProductBeanList.get(position * 2);
                ProductBean product2 = null;
                if (position * 2 + 1 < searchProductBeanList.size()) {
                    product2 = searchProductBeanList.get(position * 2 + 1);
                }
                convertView = getProductView(convertView, parent, product, product2, position);
                break;
            case 1:
                Drawable drawable = UIUtils.getDrawable(mContext, R.drawable.zhuego_product_aimai_11);
                convertView = getImageView(convertView, drawable);
                break;
            case 2:
                ProductBean product3 = null;
                ProductBean product4 = null;
                // Subtracting the result rows and the first banner gives the row within
                // loveButList; with searchProductSum 3, position 4 maps to products 0 and 1.
                product3 = loveButList.get((position - searchProductSum - 1) * 2);
                if ((position - searchProductSum - 1) * 2 + 1 < loveButList.size()) {
                    product4 = loveButList.get((position - searchProductSum - 1) * 2 + 1);
                }
                convertView = getProductView(convertView, parent, product3, product4, position);
                break;
            case 3:
                Drawable drawable2 = UIUtils.getDrawable(mContext, R.drawable.zhuego_product_caixihuan_21);
                convertView = getImageView(convertView, drawable2);
                break;
            case 4:
                ProductBean product5 = null;
                ProductBean product6 = null;
                // The result rows, the loveButList rows and two banners come first; with
                // searchProductSum 3 and loveButSum 2, position 7 maps to guessList row 0.
                product5 = guessList.get((position - searchProductSum - loveButSum - 2) * 2);
                if ((position - loveButSum - searchProductSum - 2) * 2 + 1 < guessList.size()) {
                    product6 = guessList.get((position - loveButSum - searchProductSum - 2) * 2 + 1);
                }
                convertView = getProductView(convertView, parent, product5, product6, position);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * 显示图片
     */
    private View getImageView(View convertView, Drawable drawable) {
        ImageView imageView = null;

        // A recycled banner is always an ImageView because banners have their own view type; the
        // margins and padding are set only when it is created.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, UIUtils.dip2px(mContext, 16));
            imageView.setLayoutParams(params);
            imageView.setPadding(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 8));
            convertView = imageView;
        }

        imageView = (ImageView) convertView;
        imageView.setImageDrawable(drawable);

        return convertView;
    }

    private View getProductView(View convertView, ViewGroup parent, ProductBean product, ProductBean product2, int position) {
        ProductHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_product, parent, false);
            holder = new ProductHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
        }
        // Binding runs on every call, because a recycled holder still shows its previous products.
        holder.bindData(product, product2, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Product rows of all three sections share type 0 and both banners share type 1;
        // getItemViewType must return only these two values.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemType but folds sections 2 and 4 into 0 and section 3 into 1. For example,
        // with searchProductSum 3 and loveButSum 2, positions 3 and 6 are 1 and all others are 0.
        if (position < searchProductSum) {
            return 0;
        } else if (position == searchProductSum) {
            return 1;
        } else if (position < searchProductSum + loveButSum + 1) {
            return 0;
        } else if (position == searchProductSum + loveButSum + 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the section of a position: 0 for results, 1 for the first banner, 2 for loveButList
     * rows, 3 for the second banner and 4 for guessList rows. Changes here must be matched in
     * getItemViewType.
     */
    public int getItemType(int position) {
        if (position < searchProductSum) {
            return 0;
        } else if (position == searchProductSum) {
            return 1;
        } else if (position < searchProductSum + loveButSum + 1) {
            return 2;
        } else if (position == searchProductSum + loveButSum + 1) {
            return 3;
        } else {
            return 4;
        }
    }

    public void setLoveButList(List<ProductBean> loveButList) {
        this.loveButList = loveButList;

        int size = ArrayUtils.size(loveButList);
        // Rounds up so that an odd last product still gets its own row.
        if (size % 2 == 0) {
            loveButSum = size / 2;
        } else {
            loveButSum = size / 2 + 1;
        }
    }

    public void setGuessList(List<ProductBean> guessList) {
        this.guessList = guessList;

        int size = ArrayUtils.size(guessList);
        if (size % 2 == 0) {
            guessSum = size / 2;
        } else {
            guessSum = size / 2 + 1;
        }
    }

    public void setSearchProductBeanList(List<ProductBean> searchProductBeanList) {
        this.searchProductBeanList = searchProductBeanList;
        DataChange(searchProductBeanList);
    }

    public void addProductList(List<ProductBean> list) {
        // Requires a list set earlier by setSearchProductBeanList.
        searchProductBeanList.addAll(list);
        // Only the new batch size is checked, so a batch of fewer than 20 reveals the bottom
        // sections.
        DataChange(list);
    }

    /**
     * 数据改变
     */
    private void DataChange(List<ProductBean> list) {
        int size = ArrayUtils.size(searchProductBeanList);
        if (size % 2 == 0) {
            searchProductSum = size / 2;
        } else {
            searchProductSum = size / 2 + 1;
        }
        // itemCount is recomputed from scratch each time, so the bottom rows are never added
        // twice.
        itemCount = searchProductSum;
        // Uses loveButSum and guessSum as they stand now; lists set later do not change itemCount
        // until the next DataChange.
        if (ArrayUtils.size(list) < 20) {
            showBottom();
        }
        notifyDataSetChanged();
    }

    /**
     * 显示底部的两个推荐区
     */
    private void showBottom() {
        itemCount += 2;
        itemCount += loveButSum;
        itemCount += guessSum;
    }

    class ProductHolder {

        @BindView(R.id.sdv_search_product_thumb)
        SimpleDraweeView thumb;
        @BindView(R.id.tv_shop_product_title)
        TextView title;
        @BindView(R.id.tv_shop_product_price)
        TextView price;
        @BindView(R.id.tv_search_product_sale)
        TextView sale;

        @BindView(R.id.sdv_search_product_thumb2)
        SimpleDraweeView thumb2;
        @BindView(R.id.tv_shop_product_title2)
        TextView title2;
        @BindView(R.id.tv_shop_product_price2)
        TextView price2;
        @BindView(R.id.tv_search_product_sale2)
        TextView sale2;
        @BindView(R.id.rb_product_all)
        CheckBox productAll;
        @BindView(R.id.rb_product_all_1)
        CheckBox productAllTwo;


        @BindView(R.id.ll_search_right_product)
        LinearLayout rightProduct;

        private ProductBean productBean;
        private ProductBean productBean2;

        ProductHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * postion is the row position. The checkbox keys are postion*2 and postion*2+1, and
         * checkboxes appear only on result rows.
         */
        void bindData(ProductBean productBean, ProductBean productBean2, final int postion) {
            this.productBean = productBean;
            this.productBean2 = productBean2;
            if (productBean2 == null) {
                // INVISIBLE keeps the right slot's space. Its views are only hidden, not cleared.
                if (rightProduct.getVisibility() != View.INVISIBLE) {
                    rightProduct.setVisibility(View.INVISIBLE);
                }
            } else {
                if (rightProduct.getVisibility() == View.INVISIBLE) {
                    rightProduct.setVisibility(View.VISIBLE);
                }
            }
            if (postion < searchProductSum) {
                if (normalMode) {
                    productAll.setVisibility(View.GONE);
                } else {
                    productAll.setVisibility(View.VISIBLE);
                    // The listener is attached again on each bind so that a recycled checkbox
                    // writes to the key of the row it now shows.
                    productAll.setOnClickListener(v -> getIsSelected().put(postion * 2, productAll.isChecked()));

                    // Products never put into the map read as unchecked. This avoids unboxing a
                    // null Boolean.
                    if (getIsSelected().get(postion * 2) == null) {
                        productAll.setChecked(false);
                    } else {
                        productAll.setChecked(getIsSelected().get(postion * 2));
                    }
                }
            } else {
                productAll.setVisibility(View.GONE);
            }

            // The left product is never null, because every row has at least product 2n.
            thumb.setImageURI(productBean.getThumb());
            title.setText(productBean.getTitle());
            price.setText(String.format("\uffe5%.2f", productBean.getPrice()));
            sale.setText(String.format("\u5df2\u552e%d", productBean.getSales()));
            if (productBean2 != null) {
                if (postion < searchProductSum) {
                    if (normalMode) {
                        productAllTwo.setVisibility(View.GONE);
                    } else {
                        productAllTwo.setVisibility(View.VISIBLE);
                        productAllTwo.setOnClickListener(v -> getIsSelected().put(postion * 2 + 1, productAllTwo.isChecked()));
                        if (getIsSelected().get(postion * 2 + 1) == null) {
                            productAllTwo.setChecked(false);
                        } else {
                            productAllTwo.setChecked(getIsSelected().get(postion * 2 + 1));
                        }
                    }
                } else {
                    productAllTwo.setVisibility(View.GONE);
                }


                thumb2.setImageURI(productBean2.getThumb());
                title2.setText(productBean2.getTitle());
                price2.setText(String.format("\uffe5%.2f", productBean2.getPrice()));
                sale2.setText(String.format("\u5df2\u552e%d", productBean2.getSales()));
            }
        }

        @OnClick(R.id.ll_search_right_product)
        void onRightClick(View view) {
            // The right slot is empty on the last row of a section whose list has an odd size.
            if (productBean2 != null) {
                productBean2.showDetail(view.getContext());
            }
        }

        @OnClick(R.id.ll_search_left_product)
        void onLeftClick(View view) {
            // Depends on bindData having run for this holder.
            productBean.showDetail(view.getContext());
        }
    }
}
