package com.belvitia.xinhai.pay.adapter;

import android.content.Context;

import com.belvitia.xinhai.data.bean.pay.WithdrawRecordBean;

/**
 * Rows of the withdrawal history: amount, bank and status, time.
 */
public class WithdrawRecordAdapter extends RecordAdapter<WithdrawRecordBean> {

    public WithdrawRecordAdapter(Context context) {
        // Withdrawals take money out of the wallet, hence the minus sign.
        super(context, "-￥");
    }

    @Override
    String describe(WithdrawRecordBean bean) {
        // The bank name is shown where a top-up row shows its channel.
        return bean.getBank();
    }
}
