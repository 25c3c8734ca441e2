/*
 * Shows a shop's product categories as a tappable list and hands the chosen category id back to
 * the caller. The shop id comes from the launching intent. init wires a fixed all-products row and
 * then asks the presenter for categories. The reply comes back through showShopCategory and is
 * built into the content layout row by row. Each clickable view carries its ShopCategoryBean as
 * its tag, so one shared listener reads that tag, sets a RESULT_OK result with the id under
 * "catId" and finishes.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuego.ShopCategoryBean;
import com.belvitia.xinhai.zhuego.activity.contract.ShopCategoryContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ShopCategoryPresenter;

import java.util.List;

public class ShopCategoryActivity extends BasicActivity implements ShopCategoryContract.View {

    /**
     * Intent extra key under which callers pass the shop whose categories are listed.
     */
    public static final String BUNDLE_SHOP_ID = "shopId";

    private ShopCategoryContract.Presenter mPresenter;

    /**
     * Container that receives every header row and child-category row built below.
     */
    private LinearLayout content;

    private String shopId;

    /**
     * Pixel sizes for 2, 8 and 16 dp, computed once in init and reused by all row builders for
     * padding and spacing.
     */
    private int dp2, dp8, dp16;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuego_shop_category);
        // Created before init because init calls mPresenter.getShopCategory, and mPresenter is
        // only assigned through setPresenter.
        new ShopCategoryPresenter(this);
        init();
    }

    private void init() {
        shopId = getIntent().getStringExtra(BUNDLE_SHOP_ID);
        if (TextUtils.isEmpty(shopId)) {
            finish();
        }

        // -1 stands for "all products" (no category filter)
        ShopCategoryBean all = new ShopCategoryBean();
        all.setId(-1);
        View view = findViewById(R.id.allProduct);
        content = (LinearLayout) findViewById(R.id.content);
        // clickListener reads this tag, so tapping this row returns -1 as catId.
        view.setTag(all);
        view.setOnClickListener(clickListener);

        // Converted before the request is sent, so the sizes are ready whenever showShopCategory
        // builds rows.
        dp2 = UIUtils.dip2px(ShopCategoryActivity.this, 2);
        dp8 = UIUtils.dip2px(ShopCategoryActivity.this, 8);
        dp16 = UIUtils.dip2px(ShopCategoryActivity.this, 16);

        mPresenter.getShopCategory(shopId);
    }

    /**
     * Shared by the all-products row, every header row and every child cell; its cast requires
     * each of those views to carry a ShopCategoryBean tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            Intent intent = new Intent();
            ShopCategoryBean bean = (ShopCategoryBean) v.getTag();
            intent.putExtra("catId", bean.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override public void setPresenter(ShopCategoryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Posting through runOnUiThread lets the presenter deliver results from any thread, since the
     * views built in initView may only be touched on the UI thread.
     */
    @Override public void showShopCategory(final List<ShopCategoryBean> data) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                initView(data);
            }
        });
    }

    /**
     * Appends to content without removing earlier rows, so each call adds another full set of
     * rows.
     */
    private void initView(List<ShopCategoryBean> data) {
        // Each parent gets a header row, followed by its children laid out two per row.
        for (ShopCategoryBean parent : data) {
            addBigCategory(parent);

            if (ArrayUtils.isEmpty(parent.getCon())) {
                continue;
            }

            List<ShopCategoryBean> children = parent.getCon();
            // The loop steps by two. For 5 children, i takes 0, 2 and 4: pairs (0,1) and (2,3)
            // fill two-cell rows, and at i=4 there is no index 5, so child 4 gets a single-cell
            // row.
            for (int i = 0; i < children.size(); i += 2) {
                if (children.size() > i + 1) {
                    addSmallCategory(children.get(i), children.get(i + 1));
                } else {
                    addSmallCategory(children.get(i));
                }
            }
        }
    }

    /**
     * Both cells have zero width and weight 1, so they split equally whatever width is left after
     * the 8 dp gap view between them.
     */
    private void addSmallCategory(ShopCategoryBean child, ShopCategoryBean child2) {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams lParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView leftTextView = new TextView(this);
        leftTextView.setLayoutParams(new LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        leftTextView.setText(child.getName());
        leftTextView.setPadding(dp16, dp8, 0, dp8);
        leftTextView.setBackgroundColor(Color.parseColor("#FFF3F3F3"));
        leftTextView.setTextColor(Color.parseColor("#FF444444"));
        leftTextView.setTag(child);
        leftTextView.setOnClickListener(clickListener);
        layout.addView(leftTextView);

        View divider = new View(this);
        // Zero height and no background, so this view only spaces the two cells apart.
        LinearLayout.LayoutParams dLParams = new LinearLayout.LayoutParams(dp8, 0);
        divider.setLayoutParams(dLParams);
        layout.addView(divider);

        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView.setText(child2.getName());
        textView.setPadding(dp16, dp8, 0, dp8);
        textView.setBackgroundColor(Color.parseColor("#FFF3F3F3"));
        textView.setTextColor(Color.parseColor("#FF444444"));
        textView.setTag(child2);
        textView.setOnClickListener(clickListener);
        layout.addView(textView);

        content.addView(layout);
    }

    /**
     * Used for the last child when the count is odd; its cell is styled, tagged and wired exactly
     * like a cell in the two-cell version.
     */
    private void addSmallCategory(ShopCategoryBean child) {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams lParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView leftTextView = new TextView(this);
        leftTextView.setLayoutParams(new LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        leftTextView.setText(child.getName());
        leftTextView.setPadding(dp16, dp8, 0, dp8);
        leftTextView.setBackgroundColor(Color.parseColor("#FFF3F3F3"));
        leftTextView.setTextColor(Color.parseColor("#FF444444"));
        leftTextView.setTag(child);
        leftTextView.setOnClickListener(clickListener);
        layout.addView(leftTextView);

        // weighted filler keeps the single item at half width
        View divider = new View(this);
        LinearLayout.LayoutParams dLParams = new LinearLayout.LayoutParams(dp8, 0, 1);
        divider.setLayoutParams(dLParams);
        layout.addView(divider);

        content.addView(layout);
    }

    /**
     * The name view takes the weighted space and pushes the second label to the right edge. The
     * whole row is clickable with the parent bean as its tag, so tapping it returns the parent's
     * own id.
     */
    private void addBigCategory(ShopCategoryBean parent) {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams lParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(dp16, dp8, dp16, dp8);

        TextView textView = new TextView(this);
        textView.setLayoutParams(
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView.setText(parent.getName());
        textView.setTextSize(16);
        textView.setTextColor(UIUtils.getColor(this, R.color.black));
        textView.setPadding(0, dp2, 0, dp2);
        layout.addView(textView);

        TextView textView1 = new TextView(this);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        textView1.setText("查看全部");
        layout.addView(textView1);

        layout.setTag(parent);
        layout.setOnClickListener(clickListener);

        content.addView(layout);
    }
}
