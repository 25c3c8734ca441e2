/*
 * A quantity picker made of a text field between minus and plus buttons, inflated into itself and
 * bound with ButterKnife. An optional NumberCheck can reject a new value before it is written. An
 * optional NumberAction, once set, takes over the button clicks, so the caller changes the number
 * itself. Values the view writes are never below 1.
 */
package com.belvitia.xinhai.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvitia.xinhai.R;

/**
 * 数量选择器
 */

public class NumberView extends LinearLayout {
    @BindView(R.id.number_view_num_etx)
    EditText numberView;
    @BindView(R.id.number_view_add_btn)
    Button addView;
    @BindView(R.id.number_view_del_btn)
    Button deleteView;

    private NumberCheck numberCheck;
    private NumberAction numberAction;

    public void setNumberCheck(NumberCheck numberCheck) {
        this.numberCheck = numberCheck;
    }

    public void setNumberAction(NumberAction numberAction) {
        this.numberAction = numberAction;
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_num_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The check sees the raw count before clamping. Example: with no check, setNumber(-3) shows
     * "1"; a check that rejects the value leaves the text unchanged.
     */
    public void setNumber(int count) {
        if (numberCheck != null && !numberCheck.check(count)) {
            return;
        }

        if (count <= 0) {
            numberView.setText("1");
        } else {
            numberView.setText(Integer.toString(count));
        }
    }

    /**
     * Empty, zero or negative text reads as 0, and non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getValue() {
        String numStr = numberView.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            return 0;
        }
        int value = Integer.valueOf(numStr);
        if (value < 1) {
            return 0;
        }
        return value;
    }

    /**
     * Empty text is reset to 1 and a value of 1 or less stays as is, both with a toast. Only after
     * that lower bound is NumberAction given the click, unlike addClick, which hands it over
     * first.
     */
    @OnClick(R.id.number_view_del_btn)
    void deleteClick() {
        String numStr = numberView.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            numberView.setText("1");
            Toast.makeText(getContext(), "不能减了,(╯﹏╰)", Toast.LENGTH_SHORT).show();
            return;
        }
        int value = Integer.valueOf(numStr);
        if (value <= 1) {
            Toast.makeText(getContext(), "不能减了,(╯﹏╰)", Toast.LENGTH_SHORT).show();
            return;
        }

        if (numberAction != null) {
            numberAction.subAction();
            return;
        }

        // Example: 5 becomes 4 and goes to check(4); if rejected, 5 stays.
        value--;
        if (numberCheck != null && !numberCheck.check(value)) {
            return;
        }

        numberView.setText(String.valueOf(value));
    }

    @OnClick(R.id.number_view_add_btn)
    void addClick() {
        // With a NumberAction set, the text is not read at all.
        if (numberAction != null) {
            numberAction.addAction();
            return;
        }

        String numStr = numberView.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            numberView.setText("1");
            return;
        }

        // Example: "3" becomes 4. A result of 0 or less, from negative text or from
        // Integer.MAX_VALUE wrapping round, is shown as 1.
        int value = Integer.valueOf(numStr) + 1;

        if (numberCheck != null && !numberCheck.check(value)) {
            return;
        }

        if (value <= 0) {
            numberView.setText("1");
        } else {
            numberView.setText(String.valueOf(value));
        }
    }

    public interface NumberCheck {
        /**
         * 验证数量是否ok
         *
         * @param number
         * @return true 通过
         */
        boolean check(int number);
    }

    public interface NumberAction {

        //添加
        void addAction();

        //减少
        void subAction();
    }
}
