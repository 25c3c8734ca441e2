/*
 * Screen for viewing and editing bound bank-card details. On creation it asks the presenter for
 * the bank info; if a card is bound (isBind 1), the fields are filled and locked. The submit
 * button's tag holds the mode: with 1, a tap unlocks the fields and sets 0; with 0, a tap
 * validates the fields and sends the bean to the presenter. The area is picked through
 * AreaSelectActivity, whose result puts the area number in the view's tag and the address in its
 * text. Presenter callbacks do their view work through runOnUiThread.
 */
package com.belvitia.xinhai.pay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.basic.BasicActivity;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.pay.BankInfoBean;
import com.belvitia.xinhai.pay.activity.contract.PayCardContract;
import com.belvitia.xinhai.pay.activity.presenter.PayCardPresenter;
import com.belvitia.xinhai.user.activity.AreaSelectActivity;

public class PayCardActivity extends BasicActivity implements PayCardContract.View {

    @BindView(R.id.bankName)
    EditText bankNameView;
    @BindView(R.id.areaName)
    TextView areaNameView;
    @BindView(R.id.bankAddress)
    EditText bankAddressView;
    @BindView(R.id.master)
    EditText masterView;
    @BindView(R.id.accounts)
    EditText accountsView;
    @BindView(R.id.submit)
    Button submit;

    private PayCardContract.Presenter mPresenter;
    private BankInfoBean bankInfoBean;
    /**
     * Request code for the area picker; onActivityResult acts only on results carrying it.
     */
    private int REQUEST_AREA = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_card);
        // Binding must come before init, because init sets the tag on the submit view.
        ButterKnife.bind(this);
        new PayCardPresenter(this);
        init();
    }


    private void init() {
        showLoadingDialog();
        mPresenter.getBankInfo();
        // 0 is the editable mode; it stays 0 when no card is bound, so the first tap submits.
        submit.setTag(0);
    }

    @Override
    public void setPresenter(PayCardContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void ableEdit() {
        ableEdit(bankNameView);
        areaNameView.setClickable(true);
        ableEdit(bankAddressView);
        ableEdit(masterView);
        ableEdit(accountsView);
    }

    /**
     * Cursor and both focus flags are toggled together so that a locked field neither accepts
     * input nor shows a caret; areaNameView is locked through clickable instead, because its tap
     * opens the picker.
     */
    private void ableEdit(EditText editText) {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    /**
     * Locking the fields and switching the button to mode 1 happen together here, so the button's
     * mode and the fields' state stay in step.
     */
    private void disableEdit() {
        submit.setTag(1);
        submit.setText("修改绑定");
        disableEdit(bankNameView);
        areaNameView.setClickable(false);
        disableEdit(bankAddressView);
        disableEdit(masterView);
        disableEdit(accountsView);
    }

    private void disableEdit(EditText editText) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private Dialog noticeDialog;

    @Override
    public void showBankInfo(final BankInfoBean bankInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // For any isBind other than 1, the fields stay empty and editable, and
                // bankInfoBean stays null until submit creates one.
                if (bankInfoBean.getIsBind() == 1) {
                    disableEdit();
                    // Keeps the loaded bean, so a later submit edits and resends it instead of
                    // starting from an empty one.
                    PayCardActivity.this.bankInfoBean = bankInfoBean;
                    bankNameView.setText(bankInfoBean.getBank());
                    areaNameView.setText(bankInfoBean.getAreaName());
                    areaNameView.setTag(bankInfoBean.getAreaNo());
                    bankAddressView.setText(bankInfoBean.getBankAddress());
                    masterView.setText(bankInfoBean.getMaster());
                    accountsView.setText(bankInfoBean.getAccounts());
                }
            }
        });
    }

    @Override
    public void getInfoError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                // Built once and reused, so repeated load failures show the same dialog.
                if (noticeDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayCardActivity.this);
                    builder.setMessage("获取信息失败，是否重新获取？");
                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setPositiveButton("重获", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoadingDialog();
                            mPresenter.getBankInfo();
                        }
                    });
                    noticeDialog = builder.create();
                }

                noticeDialog.show();
            }
        });
    }

    @Override
    public void bindBankInfoSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a successful bind the form returns to the locked mode 1.
                disableEdit();
                UIUtils.showToast("修改成功!");
            }
        });

    }


    @OnClick(R.id.areaName)
    void selectAreaName() {
        Intent intent = new Intent(this, AreaSelectActivity.class);
        // depth 1 is passed to the picker as an extra.
        intent.putExtra("depth", 1);
        startActivityForResult(intent, REQUEST_AREA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the current area unchanged.
        if (requestCode == REQUEST_AREA && resultCode == RESULT_OK) {
            areaNameView.setTag(data.getStringExtra("no"));
            areaNameView.setText(data.getStringExtra("address"));
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The tag is a boxed Integer, so it is compared with equals(1) rather than by identity.
        if (submit.getTag().equals(1)) {
            ableEdit();
            submit.setTag(0);
            submit.setText("确认并立即绑定");
        } else {
            // Each field is checked and written to the bean before the next one. A failed check
            // stops there, but the setters that already ran stay applied to the kept bean.
            if (bankInfoBean == null) {
                bankInfoBean = new BankInfoBean();
            }
            String bank = bankNameView.getText().toString();
            if (TextUtils.isEmpty(bank)) {
                UIUtils.showToast("请输入银行名称");
                return;
            }
            bankInfoBean.setBank(bank);
            String areaName = areaNameView.getText().toString();
            if (TextUtils.isEmpty(areaName)) {
                UIUtils.showToast("请输入开户城市");
                return;
            }
            bankInfoBean.setAreaName(areaName);
            // Only reached when the area text is non-empty, and both showBankInfo and
            // onActivityResult set the text and the tag together. The tag's string form must parse
            // as an int, for example "42" becomes 42, or valueOf throws NumberFormatException.
            bankInfoBean.setAreaNo(Integer.valueOf(areaNameView.getTag().toString()));
            String address = bankAddressView.getText().toString();
            if (TextUtils.isEmpty(address)) {
                UIUtils.showToast("请输入开户支行");
                return;
            }
            bankInfoBean.setBankAddress(address);
            String master = masterView.getText().toString();
            if (TextUtils.isEmpty(master)) {
                UIUtils.showToast("请输入收款人");
                return;
            }
            bankInfoBean.setMaster(master);
            String accounts = accountsView.getText().toString();
            if (TextUtils.isEmpty(accounts)) {
                UIUtils.showToast("请输入银行卡卡号");
                return;
            }
            bankInfoBean.setAccounts(accounts);
            mPresenter.bindBankInfo(bankInfoBean);
        }

    }
}
