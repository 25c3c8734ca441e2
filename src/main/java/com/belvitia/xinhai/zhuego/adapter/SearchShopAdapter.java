/*
 * Builds one ListView from three sources, laid out in order: shop rows, a banner, the love-buy
 * product rows, a second banner, then the guess product rows. getItemViewType and getView work out
 * the section and index from the position alone, using the current shop count and the love-buy row
 * count. Each setter notifies so these counts are recomputed. Shop rows also carry a tick box for
 * the collected-shops edit mode, whose state lives in the ticked set keyed by collection id rather
 * than in the views. Product rows hold two products side by side.
 */
package com.belvitia.xinhai.zhuego.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.zhuego.activity.ZhuegoShopActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shop rows (logo, name, main products and up to three recommended products; a tap opens the
 * shop), then the "爱买" banner with its products two a row, then the "猜你喜欢" banner with its
 * products. Used by the shop search results and by the collected shops (collect = true).
 */
public class SearchShopAdapter extends BaseAdapter {

    private static final int TYPE_SHOP = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_PRODUCT = 2;
    /**
     * The three recommended-product slots of a shop row; thumbnail ids and text ids are paired by
     * index.
     */
    private static final int[] PRO_THUMBS = {R.id.sdv_search_shop_pro_1, R.id.sdv_search_shop_pro_2, R.id.sdv_search_shop_pro_3};
    private static final int[] PRO_TEXTS = {R.id.tv_search_shop_pro_1, R.id.tv_search_shop_pro_2, R.id.tv_search_shop_pro_3};

    private final Context mContext;
    private final LayoutInflater inflater;
    /** true in the collected-shops list */
    private final boolean collect;
    private List<ShopSearchBean> shopList;
    private List<ProductBean> loveButList;
    /**
     * Either product list may be null; ArrayUtils.size makes a null list count as zero rows.
     */
    private List<ProductBean> guessList;
    /** edit mode of the collected shops: a tick on each shop */
    private boolean editing;
    /** the collection ids (fid) of the ticked shops */
    private final Set<Integer> ticked = new HashSet<>();

    public SearchShopAdapter(Context context, boolean collect) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.collect = collect;
    }

    public void setSearchProductList(List<ShopSearchBean> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    public void addSearchProductList(List<ShopSearchBean> list) {
        if (shopList == null) {
            // The first list passed in is adopted itself, so later pages are added into the
            // caller's list.
            shopList = list;
        } else {
            shopList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Shows the ticks (all ticked) in the collected-shops list, or hides them; false when there is no shop. */
    public boolean setEditing(boolean editing) {
        // Editing is refused for a search list, for a false request, or when there are no shops.
        // The ticks are cleared in every case, then filled with every shop's id only when editing
        // turns on.
        this.editing = collect && editing && !ArrayUtils.isEmpty(shopList);
        ticked.clear();
        for (int i = 0; this.editing && i < shopList.size(); i++) {
            ticked.add(shopList.get(i).getCollcectId());
        }
        notifyDataSetChanged();
        return this.editing;
    }

    public Set<Integer> getTicked() {
        return ticked;
    }

    public void setLoveButList(List<ProductBean> loveButList) {
        this.loveButList = loveButList;
        notifyDataSetChanged();
    }

    public void setGuessList(List<ProductBean> guessList) {
        this.guessList = guessList;
        notifyDataSetChanged();
    }

    private static int rows(List<ProductBean> list) {
        // Rows of two, rounded up: 5 products make 3 rows, and 0 make none.
        return (ArrayUtils.size(list) + 1) / 2;
    }

    @Override
    public int getCount() {
        // The 2 is the two banners, counted even when their product lists are empty. For example,
        // 2 shops, 3 love-buy and 4 guess products give 2 + 2 + 2 + 2 = 8 rows.
        return ArrayUtils.size(shopList) + 2 + rows(loveButList) + rows(guessList);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types keep recycled views apart, so the cast of a banner's convertView to
        // ImageView only sees a banner view.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int shops = ArrayUtils.size(shopList);
        int love = rows(loveButList);
        if (position < shops) {
            return TYPE_SHOP;
        }
        // With the example above, positions 0 and 1 are shops, 2 and 5 are banners, 3 and 4 are
        // love-buy rows, and 6 and 7 are guess rows.
        return position == shops || position == shops + love + 1 ? TYPE_BANNER : TYPE_PRODUCT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int shops = ArrayUtils.size(shopList);
        int love = rows(loveButList);
        switch (getItemViewType(position)) {
            case TYPE_SHOP:
                return getShopView(shopList.get(position), convertView, parent);
            case TYPE_BANNER:
                ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
                imageView.setPadding(0, UIUtils.dip2px(mContext, 8), 0, UIUtils.dip2px(mContext, 8));
                // The first banner sits right after the shops; any other banner position is the
                // second one.
                imageView.setImageDrawable(UIUtils.getDrawable(mContext, position == shops
                        ? R.drawable.zhuego_product_aimai_11 : R.drawable.zhuego_product_caixihuan_21));
                return imageView;
            default:
                // Positions up to shops + love belong to the love-buy section, and each row takes
                // two products starting at its row offset times 2.
                boolean isLove = position <= shops + love;
                List<ProductBean> list = isLove ? loveButList : guessList;
                // Example with shops 2 and love 2: position 4 gives (4-2-1)*2 = 2 in the love-buy
                // list, and position 7 gives (7-2-1-3)*2 = 2 in the guess list.
                int index = (position - shops - 1 - (isLove ? 0 : love + 1)) * 2;
                // A list of odd length leaves the last row without a right product, which is
                // passed as null.
                return getProductView(list.get(index), index + 1 < list.size() ? list.get(index + 1) : null, convertView, parent);
        }
    }

    private View getShopView(final ShopSearchBean shop, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_shop, parent, false);
        }
        ((SimpleDraweeView) convertView.findViewById(R.id.sdv_search_shop_logo)).setImageURI(shop.getLogo());
        ((TextView) convertView.findViewById(R.id.tv_search_shop_name)).setText(shop.getShopname());
        ((TextView) convertView.findViewById(R.id.tv_search_shop_main_pro)).setText(shop.getMain_pro());
        final CheckBox tick = convertView.findViewById(R.id.rb_search_shop_tick);
        // Visibility and checked state are set from adapter state on every bind, since the view
        // may be recycled from another shop.
        tick.setVisibility(editing ? View.VISIBLE : View.GONE);
        tick.setChecked(ticked.contains(shop.getCollcectId()));
        // The listener is replaced on each bind so it captures this shop's id; the box's own
        // checked state after the tap decides whether to add or remove.
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tick.isChecked()) {
                    ticked.add(shop.getCollcectId());
                } else {
                    ticked.remove(shop.getCollcectId());
                }
            }
        });
        List<ShopSearchBean.Product> pro = shop.getPro();
        for (int i = 0; i < PRO_THUMBS.length; i++) {
            SimpleDraweeView thumb = convertView.findViewById(PRO_THUMBS[i]);
            TextView text = convertView.findViewById(PRO_TEXTS[i]);
            if (i < ArrayUtils.size(pro)) {
                thumb.setVisibility(View.VISIBLE);
                thumb.setImageURI(pro.get(i).getPic());
                text.setText(String.format("%s \uffe5%.2f", pro.get(i).getName(), pro.get(i).getPrice()));
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the filled slots
                // stay in the same columns.
                thumb.setVisibility(View.INVISIBLE);
                text.setText("");
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(v.getContext(), ZhuegoShopActivity.class));
                // The shop id is passed as a string, together with the name and logo, under these
                // extra keys.
                intent.putExtra("shopId", String.valueOf(shop.getShopid()));
                intent.putExtra("shopName", shop.getShopname());
                intent.putExtra("shopLogo", shop.getLogo());
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    private View getProductView(ProductBean left, ProductBean right, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_product, parent, false);
        }
        bindProduct(convertView.findViewById(R.id.ll_search_left_product), left, R.id.sdv_search_product_thumb,
                R.id.tv_shop_product_title, R.id.tv_shop_product_price, R.id.tv_search_product_sale);
        LinearLayout rightView = convertView.findViewById(R.id.ll_search_right_product);
        // An invisible right half keeps the left product at half width in the last row.
        rightView.setVisibility(right == null ? View.INVISIBLE : View.VISIBLE);
        if (right != null) {
            bindProduct(rightView, right, R.id.sdv_search_product_thumb2,
                    R.id.tv_shop_product_title2, R.id.tv_shop_product_price2, R.id.tv_search_product_sale2);
        }
        return convertView;
    }

    private void bindProduct(View view, final ProductBean product, int thumb, int title, int price, int sale) {
        ((SimpleDraweeView) view.findViewById(thumb)).setImageURI(product.getThumb());
        ((TextView) view.findViewById(title)).setText(product.getTitle());
        ((TextView) view.findViewById(price)).setText(String.format("\uffe5%.2f", product.getPrice()));
        ((TextView) view.findViewById(sale)).setText(String.format("\u5df2\u552e%d", product.getSales()));
        // The listener is set on each bind so it opens the product now shown; the sales line above
        // is the sales count formatted into the escaped label.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.showDetail(v.getContext());
            }
        });
    }
}
