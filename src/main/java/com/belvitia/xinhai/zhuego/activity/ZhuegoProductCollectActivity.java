/*
 * Shows the logged-in user's collected products in UserProductCollectsFragment and turns the title
 * bar's right text into an edit-then-delete toggle. A tap runs action, which reads the fragment's
 * SearchProductAdapter. The first tap ticks every row. The next tap sends the ticked products to
 * the presenter, whose answer comes back through showSuccess. showSuccess leaves edit mode and
 * hands the remaining list to the fragment. editMode and the adapter's static selection map are
 * the state these steps share.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.basic.DataBean;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.zhuego.activity.contract.ZhuegoProductCollectContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ZhuegoProductCollectPresenter;
import com.belvitia.xinhai.zhuego.adapter.SearchProductAdapter;
import com.belvitia.xinhai.zhuego.fragment.UserProductCollectsFragment;

import java.util.List;

/**
 * My collected products (UserProductCollectsFragment). The title bar's "编辑" marks the collected
 * products for deletion; "删除" then removes them and shows what is left.
 */
public class ZhuegoProductCollectActivity extends BasicActivity implements ZhuegoProductCollectContract.View {

    /**
     * Filled only by setPresenter. The presenter built in onCreate is not kept here, so a delete
     * relies on that callback having run.
     */
    private ZhuegoProductCollectContract.Presenter mpresenter;
    private UserProductCollectsFragment userProductCollectsFragment;
    private TextView actionText;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collect_products);
        new ZhuegoProductCollectPresenter(this);
        actionText = findViewById(R.id.tv_common_right_text);
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });
        userProductCollectsFragment = UserProductCollectsFragment.newInstance();
        replaceFragmentToView(userProductCollectsFragment, R.id.fl_main_content);
    }

    @Override
    public void setPresenter(ZhuegoProductCollectContract.Presenter presenter) {
        this.mpresenter = presenter;
    }

    private void action() {
        SearchProductAdapter adapter = userProductCollectsFragment.getResultAdapter();
        // With no adapter yet, or no rows, a tap does nothing, so edit mode never starts on an
        // empty list.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (!editMode) {
            setEditMode(true);
            adapter.initCheck();
            adapter.selectAll();
        } else if (adapter.checkSelects()) {
            mpresenter.delete(adapter.delete());
        } else {
            setEditMode(false);
        }
    }

    private void setEditMode(boolean edit) {
        editMode = edit;
        actionText.setText(edit ? "删除" : "编辑");
        if (!edit) {
            // The selection map is static on the adapter class, so it is cleared on leaving edit
            // mode or the old ticks would still be in it.
            SearchProductAdapter.getIsSelected().clear();
        }
        userProductCollectsFragment.getResultAdapter().setNormalMode(!edit);
    }

    /** The favourites left after a deletion. */
    @Override
    public void showSuccess(final List<ProductBean> data) {
        // Posted to the UI thread because the answer may arrive on another thread. The title text
        // and adapter mode are reset before the fragment redraws with the remaining data.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setEditMode(false);
                userProductCollectsFragment.showCollectedProduct(data, DataBean.CODE_SUCCESS);
            }
        });
    }
}
