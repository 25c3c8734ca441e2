/*
 * Connects ProductDetailActivity to its layout. Each constructor looks up required views by id,
 * stores some of them in the activity's fields, and attaches click listeners that forward to the
 * activity's handler methods. The view each listener sits on is also kept in a field of this class
 * so that unbind can detach it later. unbind reverses all of this once, nulling the activity's
 * fields and clearing every listener; a second call throws.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvitia.xinhai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ProductDetailActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners. Several of
     * them are never stored on the activity itself.
     */
    private View productClick;
    private View productDetailClick;
    private View productCommentClick;
    private View shopCarClick;
    private View detailAddClick;
    private View serviceClick;
    private View goBackClick;
    private View goShopClick;
    private View menuClick;

    /**
     * Uses the window's decor view as the search root, so it has to run after setContentView has
     * put the layout in place; otherwise findRequiredView finds nothing and throws.
     */
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, using the quoted
        // description in the message. castView then throws if the view is not a TextView, so a
        // layout mismatch fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_product, "field 'productView' and method 'showProduct'");
        target.productView = Utils.castView(view, R.id.tv_product, "field 'productView'", TextView.class);
        productClick = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click
        // has been handled, so a fast double tap calls showProduct once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_detail, "field 'productDetailView' and method 'showProductDetail'");
        target.productDetailView = Utils.castView(view, R.id.tv_product_detail, "field 'productDetailView'", TextView.class);
        productDetailClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showProductDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_comment, "field 'productCommentView' and method 'showProductComment'");
        target.productCommentView = Utils.castView(view, R.id.tv_product_comment, "field 'productCommentView'", TextView.class);
        productCommentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showProductComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_detail_shop_car, "field 'shopCarView' and method 'goShopCar'");
        target.shopCarView = Utils.castView(view, R.id.tv_product_detail_shop_car, "field 'shopCarView'", TextView.class);
        shopCarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goShopCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_product_detail_add, "field 'detailAddView' and method 'addOrBuy'");
        target.detailAddView = Utils.castView(view, R.id.bt_product_detail_add, "field 'detailAddView'", Button.class);
        detailAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addOrBuy();
            }
        });
        // Only stored, with no listener attached, so unbind needs no extra view field for it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The service, return, go-shop and menu views get a listener but no activity field, which
        // is why the lookup description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_product_detail_service, "method 'service'");
        serviceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.service();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_product_detail_return, "method 'goBack'");
        goBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_detail_go_shop, "method 'goShopClick'");
        goShopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goShopClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu, "method 'clickMenu'");
        menuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickMenu is the only handler here that receives the clicked view.
                target.clickMenu(v);
            }
        });
        // The same three TextViews already stored in productView, productDetailView and
        // productCommentView are looked up again and collected into one list, in that order, so
        // the activity can also handle them as a group.
        target.tipTextView = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tipTextView'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tipTextView'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_product_comment, "field 'tipTextView'", TextView.class));
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // nulled below.
        ProductDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the state check above rejects any later unbind call.
        this.target = null;

        target.productView = null;
        target.productDetailView = null;
        target.productCommentView = null;
        target.shopCarView = null;
        target.detailAddView = null;
        target.refreshLayout = null;
        target.tipTextView = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the captured
        // activity reference.
        productClick.setOnClickListener(null);
        productClick = null;
        productDetailClick.setOnClickListener(null);
        productDetailClick = null;
        productCommentClick.setOnClickListener(null);
        productCommentClick = null;
        shopCarClick.setOnClickListener(null);
        shopCarClick = null;
        detailAddClick.setOnClickListener(null);
        detailAddClick = null;
        serviceClick.setOnClickListener(null);
        serviceClick = null;
        goBackClick.setOnClickListener(null);
        goBackClick = null;
        goShopClick.setOnClickListener(null);
        goShopClick = null;
        menuClick.setOnClickListener(null);
        menuClick = null;
    }
}
