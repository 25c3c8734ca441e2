/*
 * Shows one product in three tabs that share a single content container: a native product
 * fragment, a web detail page and a web comments page, each created on first use and then reused.
 * The presenter loads the product by its numeric id, and setProduct passes the result to
 * showProduct. showProduct fills the product tab and sets the buy button's label from the
 * product's start time type. Pull-to-refresh reloads whichever tab is showing, and the footer's
 * load-more listener opens the detail tab. A popup menu offers collect, share and home, and the
 * bottom button either adds the item to the cart or opens order confirmation. Presenter callbacks
 * are posted to the UI thread.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.app.DialogFromBottom;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.tool.JsHook;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.smartpopupwindow.SmartPopupWindow;
import com.belvitia.xinhai.data.bean.zhuego.ProductBean;
import com.belvitia.xinhai.data.bean.zhuego.UserBean;
import com.belvitia.xinhai.data.source.zhuego.SearchHistoryRepository;
import com.belvitia.xinhai.main.activity.LoginActivity;
import com.belvitia.xinhai.main.activity.MainActivity;
import com.belvitia.xinhai.main.fragment.WebViewFragment;
import com.belvitia.xinhai.zhuego.activity.contract.ProductDetailContract;
import com.belvitia.xinhai.zhuego.activity.presenter.ProductDetailPresenter;
import com.belvitia.xinhai.zhuego.fragment.ProductMainFragment;
import com.belvitia.xinhai.zhuego.view.ClassicsFooter;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ProductDetailActivity extends BasicActivity implements ProductDetailContract.View {

    public static final String BUNDLE_PRODUCT_ID = "productId";

    private ProductDetailContract.Presenter mPresenter;
    SmartRefreshLayout refreshLayout;
    ClassicsFooter classicsFooter;
    TextView productView, productCommentView, productDetailView;//商品、评价、详情
    Button detailAddView;//加入购物车或立即抢购
    TextView shopCarView;//购物车

    /**
     * Tab labels indexed 0 = product, 1 = detail, 2 = comments; the tab in view is shown in the
     * highlight colour and the other two in the normal colour.
     */
    List<TextView> tipTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty id closes the screen before any layout or presenter is created. The id must
        // also parse as an integer, because it is passed through Integer.valueOf below.
        productId = getIntent().getExtras().getString(BUNDLE_PRODUCT_ID);
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_product_detail);
        setStatusBarColor(R.color.black);
        ButterKnife.bind(this);
        new ProductDetailPresenter(this);
        // This relies on mPresenter, which is set only through setPresenter, already being
        // assigned by the presenter construction on the line above.
        mPresenter.getProduct(Integer.valueOf(productId));
        refreshLayout.setOnRefreshLoadmoreListener(refreshListener);
        // The footer is given loadmoreListener, which switches to the detail tab. refreshListener
        // handles pull-down refresh.
        classicsFooter = new ClassicsFooter(this, loadmoreListener);
        refreshLayout.setRefreshFooter(classicsFooter);
        SearchHistoryRepository.saveHistory(productId, this);
    }

    //在线客服
    void service() {
        String url = "http://www.pigshop.example/appapi/html/comment_detail.php?id=" + productId;
        // The product id is placed in the consult source URL. Until the product has loaded, a
        // fixed title is used in place of the product's own title.
        String title = mProductBean == null ? "浏览产品" : mProductBean.getTitle();
        Unicorn.openServiceActivity(this,
                "示例商城——示例电商平台 免费客服热线：4000000000", new ConsultSource(url, title, "用户登陆"));
    }

    //关闭
    void goBack() {
        this.finish();
    }

    //店铺入口
    void goShopClick() {
        if (mProductBean == null) {
            UIUtils.showToast("还未参数化成功~~~,请稍等");
            return;
        }
        Intent intent = new Intent(this, ZhuegoShopActivity.class);
        intent.putExtra("shopId", String.valueOf(mProductBean.getShopId()));
        startActivity(intent);
    }

    DialogFromBottom dialogFromBottom;

    //分享
    void share() {
        popupWindow.dismiss();
        if (mProductBean == null) {
            UIUtils.showToast("还未参数化成功~~~,请稍等");
            return;
        }
        // The share dialog is built on the first share and reused afterwards, so the click
        // handlers are attached only once.
        if (dialogFromBottom == null) {
            dialogFromBottom = new DialogFromBottom(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_news, null);
            dialogFromBottom.setContentView(contentView);
            contentView.findViewById(R.id.bt_show_dialog_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFromBottom.dismiss();
                    shareToQQ();
                }
            });

            contentView.findViewById(R.id.bt_show_dialog_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFromBottom.dismiss();
                    shareToWXSession();
                }
            });

            contentView.findViewById(R.id.bt_show_dialog_wechat_time_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFromBottom.dismiss();
                    shareToWXTimeline();
                }
            });

            contentView.findViewById(R.id.tv_show_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogFromBottom.dismiss();
                }
            });
        }
        dialogFromBottom.show();
    }

    void shareToQQ() {
        dialogFromBottom.dismiss();
        // These share helpers read mProductBean, which share() has checked before the dialog
        // shows.
        new JsHook(this).shareToQQ(mProductBean.getTitle(), mProductBean.getKeywords(), mProductBean.getWebUrl(), mProductBean.getThumb());
    }

    void shareToWXSession() {
        dialogFromBottom.dismiss();
        new JsHook(this).shareToWXSession(mProductBean.getTitle(), mProductBean.getKeywords(), mProductBean.getWebUrl(), mProductBean.getThumb());
    }

    void shareToWXTimeline() {
        dialogFromBottom.dismiss();
        new JsHook(this).shareToWXTimeline(mProductBean.getTitle(), mProductBean.getKeywords(), mProductBean.getWebUrl(), mProductBean.getThumb());
    }

    SmartPopupWindow popupWindow;

    void clickMenu(View view) {
        // The menu popup is inflated once and reused. Its width is 100dp converted to pixels, and
        // its height wraps its content.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_product_detail_menu, null);
            popupWindow = SmartPopupWindow.Builder.build(this, contentView).setSize(UIUtils.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT).setAlpha(0.4F)
                    .setOutsideTouchDismiss(true)
                    .createPopupWindow();
            contentView.findViewById(R.id.tv_product_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productCollect();
                }
            });
            contentView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
            contentView.findViewById(R.id.goHomepage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goHomepage();
                }
            });
        }
        popupWindow.showAtAnchorView(view, 2, 4);
    }

    //加载商品二级页
    private ProductMainFragment mainFragment;

    /**
     * Load-more is enabled only on this tab, so pulling up from the product view moves to the
     * detail tab. The first call creates the fragment with the bean. Later calls, such as after a
     * refresh, pass the new bean to init().
     */
    void showProduct() {
        refreshLayout.setEnableLoadmore(true);
        if (mainFragment == null) {
            mainFragment = ProductMainFragment.newInstance();
            mainFragment.setProductBean(mProductBean);
        } else {
            mainFragment.init(mProductBean);
        }
        tipTextView.get(0).setTextColor(UIUtils.getColor(this, R.color.fe5d33));
        tipTextView.get(1).setTextColor(UIUtils.getColor(this, R.color.ff333));
        tipTextView.get(2).setTextColor(UIUtils.getColor(this, R.color.ff333));
        replaceFragmentToView(mainFragment, R.id.fl_product_detail_content);
        //添加或购买按钮
        switch (mProductBean.getStartTimeType()) {
            case 2:
                //判断活动是否结束
                if (mProductBean.getEndTime() < System.currentTimeMillis() / 1000) {
                    detailAddView.setText("活动已结束");
                    detailAddView.setBackgroundResource(R.drawable.bg_ccc_rand);
                } else {
                    detailAddView.setText("立即抢购");
                }
                break;
            case 4:
                detailAddView.setText("立即抢购");
                break;
        }
    }

    //查看购物车
    void goShopCar() {
        startActivity(new Intent(this, ShopCarActivity.class));
    }

    //添加或购买
    void addOrBuy() {
        // Login is checked first, then whether the product and its fragment have loaded, because
        // the quantity comes from the fragment.
        if (!UserBean.checkLogin()) {
            UIUtils.showToast("请登录后再操作");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (mProductBean == null || mainFragment == null) {
            Toast.makeText(this, "还未参数化成功~~~,请稍等", Toast.LENGTH_SHORT).show();
            return;
        }
        int num = mainFragment.getNumberValue();
        // Type 2 (still running) and type 4 go on to order confirmation without checking num.
        // Every other type adds to the cart only when num > 0: for example, type 1 with num 3
        // calls addShopCar(id, 3) and returns.
        switch (mProductBean.getStartTimeType()) {
            case 2:
                //判断活动是否结束
                if (mProductBean.getEndTime() < System.currentTimeMillis() / 1000) {
                    UIUtils.showToast("活动已结束");
                    return;
                }
                break;
            case 4:
                break;
            default:
                //添加到购物车
                if (num > 0) {
                    mPresenter.addShopCar(mProductBean.getId(), num);
                } else {
                    UIUtils.showToast("未获取到产品数量");
                }
                return;
        }
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        // The product id and quantity are passed as strings under the "pid" and "num" keys.
        intent.putExtra("pid", String.valueOf(mProductBean.getId()));
        intent.putExtra("num", String.valueOf(num));
        startActivity(intent);
    }

    //处理商品收藏
    void productCollect() {
        popupWindow.dismiss();
        if (mProductBean == null) {
            UIUtils.showToast("还未参数化成功~~~,请稍等");
            return;
        }
        // The presenter reports success through isFavoriteResult, which shows a toast.
        mPresenter.isFavorite(mProductBean.getId());
    }

    //回到首页
    void goHomepage() {
        popupWindow.dismiss();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tag", "tagZhuego");
        // NEW_TASK with CLEAR_TASK clears the existing task stack, so back from the home screen does
        // not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Product id taken from the intent; it is used for the service URL, both web pages, history
     * and reloads.
     */
    private String productId;
    /**
     * Null until setProduct runs. Handlers that use it show a toast and return while it is null.
     */
    private ProductBean mProductBean;

    private WebViewFragment detailFragment;

    //显示商詳情
    void showProductDetail() {
        // The web tabs turn load-more off, so footer load-more is used only on the product tab.
        refreshLayout.setEnableLoadmore(false);
        if (detailFragment == null) {
            detailFragment = WebViewFragment.newInstance("http://www.pigshop.example/appapi/html/product_detail.php?id=" + productId, true);
        }
        tipTextView.get(1).setTextColor(UIUtils.getColor(this, R.color.fe5d33));
        tipTextView.get(0).setTextColor(UIUtils.getColor(this, R.color.ff333));
        tipTextView.get(2).setTextColor(UIUtils.getColor(this, R.color.ff333));
        replaceFragmentToView(detailFragment, R.id.fl_product_detail_content);
    }

    private WebViewFragment commentFragment;

    //显示商品评论
    void showProductComment() {
        refreshLayout.setEnableLoadmore(false);
        if (commentFragment == null) {
            commentFragment = WebViewFragment.newInstance("http://www.pigshop.example/appapi/html/comment_detail.php?id=" + productId, true);
        }
        tipTextView.get(2).setTextColor(UIUtils.getColor(this, R.color.fe5d33));
        tipTextView.get(0).setTextColor(UIUtils.getColor(this, R.color.ff333));
        tipTextView.get(1).setTextColor(UIUtils.getColor(this, R.color.ff333));
        replaceFragmentToView(commentFragment, R.id.fl_product_detail_content);
    }

    OnLoadmoreListener loadmoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            showProductDetail();
        }
    };

    OnRefreshLoadmoreListener refreshListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            Fragment fragment = findFragmentById(R.id.fl_product_detail_content);
            // The fragment currently in the container is matched by identity. The product tab
            // reloads the product from the presenter, and the web tabs refresh their pages.
            if (fragment == mainFragment) {
                mPresenter.getProduct(Integer.valueOf(productId));
            } else if (fragment == detailFragment) {
                detailFragment.refresh();
            } else if (fragment == commentFragment) {
                commentFragment.refresh();
            }
            // The refresh indicator is closed 2000 ms after the pull, whatever the tab does.
            refreshlayout.finishRefresh(2000);
        }

    };

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void setProduct(final ProductBean productBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bean is assigned inside the UI-thread block, before showProduct, because
                // showProduct and the click handlers read it on that thread.
                mProductBean = productBean;
                showProduct();
            }
        });
    }

    @Override
    public void isFavoriteResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ProductDetailActivity.this, "收藏成功!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void addShopCarResult() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ProductDetailActivity.this, "添加成功!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
