/*
 * Collects a user's comments on the products of one order, given by the orderId intent extra, then
 * sends them together with any picked images. The presenter loads the order, and its first order's
 * products fill the list adapter. Submitting either goes straight to doSubmit or first shows a
 * CommentDialog, depending on an environment flag. When images are attached, their local paths are
 * flattened into filePathList and uploaded one index at a time through submitFile. Each uploaded
 * path replaces its local entry, and once every index is done the local files are deleted and the
 * comment data is sent. Permission and activity results are passed on to the image picker's
 * callback.
 */
package com.belvitia.xinhai.zhuego.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.ArrayUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.common.view.OnSelectCallBack;
import com.belvitia.xinhai.common.view.SelectImageDialog;
import com.belvitia.xinhai.data.bean.other.EnvironmentBean;
import com.belvitia.xinhai.data.bean.zhuego.OrderBean;
import com.belvitia.xinhai.zhuego.activity.contract.OrderCommentContract;
import com.belvitia.xinhai.zhuego.activity.presenter.OrderCommentPresenter;
import com.belvitia.xinhai.zhuego.adapter.OrderCommentAdapter;
import com.belvitia.xinhai.zhuego.entity.CommentEntity;
import com.belvitia.xinhai.zhuego.view.CommentDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderCommentActivity extends BasicActivity implements OrderCommentContract.View, SelectImageDialog.Holder {

    public static final String BUNDLE_ORDER_ID = "orderId";

    OrderCommentContract.Presenter mPresenter;

    RecyclerView listView;

    private String orderId;
    private OrderCommentAdapter adapter;
    /**
     * After each upload, the entry at that index is overwritten with the path returned for it, so
     * by the end this list holds the uploaded paths in flattened order.
     */
    private List<String> filePathList;//上传到服务器的本地图片路径
    /**
     * Image picker callback supplied through setOnCallBack; permission and activity results are
     * forwarded to it only when it is non-null.
     */
    private OnSelectCallBack callBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the launching intent to carry extras; the order id is read before any view
        // work.
        orderId = getIntent().getExtras().getString(BUNDLE_ORDER_ID);
        setContentView(R.layout.activity_zhuego_comment);
        // Binding has to happen before init(), because init() uses listView.
        ButterKnife.bind(this);
        new OrderCommentPresenter(this);

        // init() calls mPresenter, which this class assigns only in setPresenter, so the presenter
        // construction above must come first.
        init();
    }


    private void init() {
        mPresenter.getOrderInfo(orderId);
        adapter = new OrderCommentAdapter(this);
        listView.setAdapter(adapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the picker's own request code is passed on to its callback. Results for any other
        // code are dropped here.
        if (requestCode == SelectImageDialog.REQUEST_PERMISSIONS) {
            if (callBack != null) callBack.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callBack != null) {
            callBack.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showOrderInfo(final List<OrderBean> orderBeanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first order's products are shown, so the list is expected to hold at
                // least one order. Posting to the UI thread lets the presenter call this from a
                // background thread.
                adapter.setData(orderBeanList.get(0).getProduct());
            }
        });
    }

    void submit() {
        if (EnvironmentBean.getINSTANCE().isCommentNoDialog()) {
            doSubmit();
        } else {
            new CommentDialog(this).show();
        }
    }

    /**
     * 提交评论
     */
    public void doSubmit() {
        showLoadingDialog();
        List<CommentEntity> entityList = adapter.getEntityList();
        filePathList = new ArrayList<>();
        // Flattens every entity's thumb paths into one list, in entity order and then thumb order;
        // submitFile relies on this same order.
        for (int i = 0, j = ArrayUtils.size(entityList); i < j; i++) {
            filePathList.addAll(entityList.get(i).getThumb());
        }
        if (ArrayUtils.isEmpty(filePathList)) {
            mPresenter.uploadCommentInformation(orderId, adapter.getmData(), entityList);
        } else {
            showLoadingDialog();
            // An empty oldPath means nothing has been uploaded yet, so upload starts at index 0.
            submitFile(0, "");
        }
    }

    @Override
    public void submitFile(int position, String oldPath) {
        // A non-empty oldPath is the result for position: it replaces the local entry there and
        // the next index is uploaded. For 3 images: (0,"") uploads 0, (0,p0) stores p0 and uploads
        // 1, and (2,p2) stores p2; position becomes 3, which equals the size, so the comment is
        // sent.
        if (!TextUtils.isEmpty(oldPath)) {
            filePathList.remove(position);
            filePathList.add(position, oldPath);
            position++;
        }
        if (position < filePathList.size()) {
            String filePath = filePathList.get(position);
            mPresenter.uploadImage(filePath, position);
        } else {
            List<CommentEntity> entityList = adapter.getEntityList();
            int m = 0;
            for (int i = 0; i < entityList.size(); i++) {
                CommentEntity entity = entityList.get(i);
                for (int j = 0; j < entity.getThumb().size(); j++) {
                    String path = entity.getThumb().get(j);
                    //删除本地图片
                    File file = new File(path);
                    file.delete();
                    entity.getThumb().remove(path);
                    // Each local path is removed and the uploaded path inserted at the front, so
                    // the list size does not change. The counter m walks filePathList in the same
                    // flattened order doSubmit built.
                    entity.getThumb().add(0, filePathList.get(m));
                    m++;
                }
            }
            //图片上传成功,上传评论
            mPresenter.uploadCommentInformation(orderId, adapter.getmData(), entityList);
        }
    }


    @Override
    public void uploadCommentSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast("上传成功!");
                // RESULT_OK tells the launching screen that the comment was accepted before this
                // screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void setPresenter(OrderCommentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setOnCallBack(OnSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
