/*
 * Builds the personal-center screen: a header with avatar and name that depends on login state,
 * badges with order and cart counts, and buttons that lead to orders, cart, wallet, collections,
 * coupons, settings and customer service. The generated binding fills the view fields and click
 * handlers in onCreateView, and then initView creates and starts the presenter, which calls back
 * showCount and updateUserInfo. onResume and pull-to-refresh re-read the login state through
 * initResume, and a successful return from the login screen asks the presenter for counts again.
 * Most handlers check login first; when logged out they show a toast and open the login screen.
 */
package com.belvitia.xinhai.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicFragment;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.FrescoUtils;
import com.belvitia.xinhai.common.utils.SystemUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.badgeview.QBadgeView;
import com.belvitia.xinhai.data.bean.zhuego.OrdersCount;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.pay.activity.PayMainActivity;
import com.belvitia.xinhai.user.activity.SettingMangerActivity;
import com.belvitia.xinhai.user.activity.UserManagerActivity;
import com.belvitia.xinhai.user.activity.UserOrderActivity;
import com.belvitia.xinhai.user.activity.UserVoucherActivity;
import com.belvitia.xinhai.user.fragment.contract.UserMainContract;
import com.belvitia.xinhai.user.fragment.presenter.UserMainPresenter;
import com.belvitia.xinhai.zhuego.activity.ShopCarActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoProductCollectActivity;
import com.belvitia.xinhai.zhuego.activity.ZhuegoStoreCollectActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class UserMainFragment extends BasicFragment implements UserMainContract.View {

    /**
     * These view fields are package-private because the generated binding class assigns them
     * directly and clears them in unbind.
     */
    SimpleDraweeView avatarView;
    TextView nameView;
    Button noPayView;
    Button noDeliveryView;
    Button noGetView;
    Button evalutesView;
    Button shopCarView;

    private SmartRefreshLayout smartRefreshLayout;
    private UserMainContract.Presenter presenter;
    private UserBean userBean;
    /**
     * isLogin is a copy taken in initResume; handlers that test it see the state from the last
     * resume or refresh, while goShopCar, goUserSettingManger, avatarToLogin and goLogin ask
     * UserBean.checkLogin at the moment of the click.
     */
    private boolean isLogin;
    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    private static final int LOGIN_CODE = 10;

    //跳转到购物车
    void goShopCar() {
        if (!UserBean.checkLogin()) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), ShopCarActivity.class);
        startActivity(intent);
    }

    //点击设置管理
    void goUserSettingManger() {
        if (!UserBean.checkLogin()) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), SettingMangerActivity.class);
        startActivity(intent);
    }

    //点击待发货
    void noDeliveryClick() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserOrderActivity.class);
        // Every order button opens the same screen and differs only in the value under the
        // "status" key; this one passes statusShip.
        intent.putExtra("status", "statusShip");
        startActivity(intent);
    }

    //点击待收货
    void noGetClick() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserOrderActivity.class);
        intent.putExtra("status", "statusReceiving");
        startActivity(intent);
    }

    //点击评价
    void evalutesClick() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserOrderActivity.class);
        intent.putExtra("status", "statusAssess");
        startActivity(intent);
    }

    /**
     * After the login check this only shows a placeholder toast and opens no screen.
     */
    void aftermarketClick() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Toast.makeText(getContext(), "功能开发中..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Bound to the unpaid-orders button; it opens the order screen with statusPayment.
     */
    void nothingClick(View view) {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserOrderActivity.class);
        intent.putExtra("status", "statusPayment");
        startActivity(intent);
    }

    void avatarToLogin() {
        if (!UserBean.checkLogin()) {
            goLogin();
        } else {
            Intent intent = new Intent(getContext(), UserManagerActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Refreshes the header from the UserBean singleton. A logged-in user with an empty avatar gets
     * the default drawable. A logged-out user gets the not-logged-in avatar and prompt text, and
     * the badge wrappers are removed.
     */
    private void initResume() {
        userBean = UserBean.getINSTANCE();
        isLogin = UserBean.checkLogin();

        if (isLogin) {
            nameView.setText(userBean.getUserName());
            if (TextUtils.isEmpty(userBean.getAvatar())) {
                avatarView.setImageURI(FrescoUtils.parseDrawable(R.drawable.avatar));
            } else {
                avatarView.setImageURI(userBean.getAvatar());
            }
        } else {
            avatarView.setImageURI(FrescoUtils.parseDrawable(R.drawable.avatar_not_login));
            nameView.setText("请先登录/注册");
            // showCount wraps all five buttons in the same pass, so finding a badge container
            // around noPayView is taken to mean that every one of them is wrapped.
            if (QBadgeView.isBadgeContainerChildren(noPayView.getParent())) {
                unsetQBadgeView(noPayView);
                unsetQBadgeView(noDeliveryView);
                unsetQBadgeView(noGetView);
                unsetQBadgeView(evalutesView);
                unsetQBadgeView(shopCarView);
            }
        }
    }

    /**
     * Undoes a badge wrapper: the button's parent (the badge container) is taken out of the
     * grandparent, and the button goes back into that slot. For example, if the container was
     * child 2, the button becomes child 2 with the container's layout params. The index and params
     * are read before removeView, because removing the container changes the indexes. The caller
     * must pass a button whose direct parent is the badge container.
     */
    private void unsetQBadgeView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup grandParent = (ViewGroup) parent.getParent();

        int indexInGrandParent = grandParent.indexOfChild(parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();

        grandParent.removeView(parent);
        parent.removeView(view);

        // The button takes over the container's id, so that slot keeps the id it had while the
        // button was wrapped.
        view.setId(parent.getId());
        grandParent.addView(view, indexInGrandParent, layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreateView();
        // A kept root view is returned without binding again or creating a second presenter.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragement_user_main, container, false);
        ButterKnife.bind(this, rootView);
        // The root of fragement_user_main must be a SmartRefreshLayout for this cast to work.
        smartRefreshLayout = (SmartRefreshLayout) rootView;
        initView();
        return rootView;


    }

    private void initView() {
        // Only pull-down refresh is used; loading more from the bottom is turned off.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network connection the refresh listener sends no request and does not
                // update the header.
                if (SystemUtils.haveNetworkState()) {
                    presenter.refresh();
                    initResume();
                    // The refresh indicator is closed after a delay of 2000 ms instead of waiting
                    // for the presenter's answer.
                    smartRefreshLayout.finishRefresh(2000);
                }
            }
        });
        // As in other screens, the presenter field is assigned only through setPresenter, so
        // start() relies on this constructor having called it.
        new UserMainPresenter(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initResume on every resume updates the header after returning from login or from
        // the user-management screen.
        initResume();
    }

    //登录
    void goLogin() {
        // When the user is already logged in nothing happens, so tapping the name (bound to this
        // method) then has no effect.
        if (!UserBean.checkLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent, LOGIN_CODE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reloads the counts; the header itself is updated by onResume
        // when the fragment comes back.
        if (requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            presenter.getCount();
        }
    }

    //钱包
    void getWallet() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), PayMainActivity.class);
        startActivity(intent);
    }

    //商品收藏
    void goCollection() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), ZhuegoProductCollectActivity.class);
        startActivity(intent);
    }

    //领养收藏
    void goRaise() {
        // Placeholder with no login check; it only shows a toast.
        Toast.makeText(getContext(), "功能开发中.", Toast.LENGTH_SHORT).show();
    }

    //商家收藏
    void goCollectionBrand() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), ZhuegoStoreCollectActivity.class);
        startActivity(intent);
    }

    //客服
    void kefu() {
        // Customer service opens without a login check, passing a ConsultSource built from an
        // address, a title and an extra label.
        ConsultSource source = new ConsultSource("http://www.shop.example/", "个人中心", "用户登陆");
        Unicorn.openServiceActivity(getContext(), "示例商城——电商平台 免费客服热线：4000000000", source);
    }

    //优惠劵
    void goCoupon() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserVoucherActivity.class);
        startActivity(intent);
    }

    //全部订单
    void goAllOrder() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserOrderActivity.class);
        intent.putExtra("status", "statusAll");
        startActivity(intent);
    }

    /**
     * Takes no arguments; the data comes from the presenter and the UserBean singleton.
     */
    public static UserMainFragment newInstance() {
        return new UserMainFragment();
    }

    void goUserManager() {
        if (!isLogin) {
            UIUtils.showToast("请登录后再操作!");
            goLogin();
            return;
        }
        Intent intent = new Intent(getContext(), UserManagerActivity.class);
        startActivity(intent);
    }

    @Override
    public void setPresenter(UserMainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the first element of the list is used, and a null or empty list leaves the badges as
     * they are. The cart badge gets a white background and colored text, which sets it apart from
     * the four order badges.
     */
    @Override
    public void showCount(final List<OrdersCount> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ArrayUtils.isEmpty(data)) {
                    return;
                }
                OrdersCount ordersCount = data.get(0);
                // bindTarget puts a badge container around the button; unsetQBadgeView later takes
                // the button out of it when the user is logged out.
                QBadgeView.bindTarget(getContext(), noPayView).setBadgeNumber(ordersCount.getNoPay());
                QBadgeView.bindTarget(getContext(), noDeliveryView).setBadgeNumber(ordersCount.getNoDelivery());
                QBadgeView.bindTarget(getContext(), noGetView).setBadgeNumber(ordersCount.getNoGet());
                QBadgeView.bindTarget(getContext(), evalutesView).setBadgeNumber(ordersCount.getEvalutes());
                QBadgeView.bindTarget(getContext(), shopCarView).setBadgeBackgroundColor(UIUtils.getColor(getContext(), R.color.white))
                        .setBadgeTextColor(UIUtils.getColor(getContext(), R.color.fe5d33))
                        .setBadgeNumber(ordersCount.getShopCartNum());
            }
        });
    }

    @Override
    public void updateUserInfo(final UserBean userBean) {
        // A non-null bean is stored in the singleton. The header is not redrawn here; the next
        // initResume shows the new data.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (userBean != null) {
                    UserBean.saveINSTANCE(userBean);
                }
            }
        });
    }


}
