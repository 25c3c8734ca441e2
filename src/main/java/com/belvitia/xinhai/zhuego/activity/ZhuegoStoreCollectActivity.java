/*
 * Wires up the favourite-shops screen. onCreate binds the views, constructs
 * ZhuegoStoreCollectPresenter with this view, then init places the fragment in fl_main_content and
 * sends title-bar clicks to action. action is a three-way toggle based on editMode and the
 * adapter's ticked ids. Deletion goes to the presenter, whose result arrives in showSuccess, which
 * leaves edit mode and passes the remaining list to the fragment on the UI thread.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.data.bean.zhuego.ShopSearchBean;
import com.belvitia.xinhai.zhuego.activity.contract.ZhuegoStoreCollectContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ZhuegoStoreCollectPresenter;
import com.belvitia.xinhai.zhuego.adapter.SearchShopAdapter;
import com.belvitia.xinhai.zhuego.fragment.UserShopCollectsFragment;

import java.util.List;

/**
 * Lists the user's favourite shops inside a single UserShopCollectsFragment; the presenter
 * attaches itself through setPresenter. The title bar's "编辑" ticks the collected shops; "删除"
 * then removes the ticked ones and shows what is left.
 */
public class ZhuegoStoreCollectActivity extends BasicActivity implements ZhuegoStoreCollectContract.View {
    /**
     * Assigned only through setPresenter; action dereferences it when deleting.
     */
    private ZhuegoStoreCollectContract.Presenter mpresenter;
    TextView actionText;
    SearchShopAdapter searchShopAdapter;
    private UserShopCollectsFragment userShopCollectsFragment;
    /**
     * Holds the adapter's editing state as returned by setEditing, not simply the requested value.
     */
    private boolean editMode;

    private abstract class Clickable extends ClickableSpan implements View.OnClickListener {}

    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.WHITE);
            ds.setUnderlineText(false);
        }
    }

    SpannableString actionString;
    SpannableString action2String;

    /**
     * Takes the fragment's result adapter on the first call and caches it; it needs init to have
     * created the fragment.
     */
    private SearchShopAdapter getSearchShopAdapter(){
        if(searchShopAdapter == null){
            searchShopAdapter = userShopCollectsFragment.getResultAdapter();
        }
        return searchShopAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collect_stores);
        ButterKnife.bind(this);
        // The presenter is not stored here; the field is filled through setPresenter.
        new ZhuegoStoreCollectPresenter(this);
        init();
    }

    @Override
    public void setPresenter(ZhuegoStoreCollectContract.Presenter presenter) {
        this.mpresenter = presenter;
    }

    void init(){
        userShopCollectsFragment = UserShopCollectsFragment.newInstance();
        replaceFragmentToView(userShopCollectsFragment, R.id.fl_main_content);
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action();
            }
        });
    }

    /**
     * Example: the first tap enters edit mode; a tap with ids 3 and 7 ticked sends "3,7" to the
     * presenter's delete; a tap with nothing ticked only leaves edit mode.
     */
    private void action() {
        if (!editMode) {
            setEditMode(true);
        } else if (!getSearchShopAdapter().getTicked().isEmpty()) {
            mpresenter.delete(TextUtils.join(",", getSearchShopAdapter().getTicked()));
        } else {
            setEditMode(false);
        }
    }

    private void setEditMode(boolean edit) {
        // The label follows editMode, so it shows the adapter's actual state.
        editMode = getSearchShopAdapter().setEditing(edit);
        actionText.setText(editMode ? "删除" : "编辑");
    }


    @Override
    public void showSuccess(final List<ShopSearchBean> shopSearchBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setEditMode(false);
                userShopCollectsFragment.showCollectedShop(shopSearchBean,200);
            }
        });
    }
}
