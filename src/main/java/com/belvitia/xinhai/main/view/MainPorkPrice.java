/*
 * A LinearLayout that shows one price record: the area, the date, five price figures each with a
 * rising or falling mark, and a feed ratio. The constructor inflates the layout into itself and
 * binds the widgets through MainPorkPrice_ViewBinding, so updatePrice can run as soon as
 * construction ends. updatePrice then writes a PigPriceBean into those widgets.
 */
package com.belvitia.xinhai.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvitia.xinhai.R;
import com.belvitia.xinhai.common.utils.StringUtils;
import com.belvitia.xinhai.common.utils.UIUtils;
import com.belvitia.xinhai.data.bean.zhuwang.PigPriceBean;

/**
 * 首页最新猪价
 */
public class MainPorkPrice extends LinearLayout {
    //地区
    TextView vPriceLocal;
    //时间
    TextView vPriceTime;

    /**
     * These fields are package-visible so the binding class in this package can assign them. They
     * are null until binding runs and null again after unbind.
     */
    TextView vPigPrice;
    ImageView vPigPriceImg;
    TextView vPigIn;
    ImageView vPigInImg;
    TextView vPigLocal;
    ImageView vPigLocalImg;
    //玉米
    TextView vMaize;
    ImageView vMaizeImg;
    //大豆
    TextView vBean;
    ImageView vBeanImg;

    //猪料比
    TextView vPigFood;

    public MainPorkPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_main_pork_price, this, true);
        // Single-argument bind uses this view as both target and source, filling all thirteen
        // widget fields.
        ButterKnife.bind(this);
    }

    public void updatePrice(PigPriceBean data) {
        vPriceLocal.setText(data.getAreaName());
        vPriceTime.setText(data.getPriceDate());

        // Each figure goes through formatNumber before display, and its matching Ud field picks
        // the colour and icon.
        vPigPrice.setText(StringUtils.formatNumber(Float.valueOf(data.getPigPrice())));
        // Only a trend above zero counts as rising. Zero or a negative trend shows the falling
        // colour and icon, so an unchanged price with trend 0 is shown as falling. The same rule
        // repeats for each of the five figures below.
        if (data.getPigPriceUd() > 0) {
            vPigPrice.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            vPigPriceImg.setImageResource(R.drawable.main_trend_rising);
        } else {
            vPigPrice.setTextColor(UIUtils.getColor(getContext(), R.color.ff3ead48));
            vPigPriceImg.setImageResource(R.drawable.main_trend_falling);
        }

        vPigIn.setText(StringUtils.formatNumber(Float.valueOf(data.getPigIn())));
        if (data.getPigInUd() > 0) {
            vPigIn.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            vPigInImg.setImageResource(R.drawable.main_trend_rising);
        } else {
            vPigIn.setTextColor(UIUtils.getColor(getContext(), R.color.ff3ead48));
            vPigInImg.setImageResource(R.drawable.main_trend_falling);
        }

        vPigLocal.setText(StringUtils.formatNumber(Float.valueOf(data.getPigLocal())));
        if (data.getPigLocalUd() > 0) {
            vPigLocal.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            vPigLocalImg.setImageResource(R.drawable.main_trend_rising);
        } else {
            vPigLocal.setTextColor(UIUtils.getColor(getContext(), R.color.ff3ead48));
            vPigLocalImg.setImageResource(R.drawable.main_trend_falling);
        }

        vMaize.setText(StringUtils.formatNumber(Float.valueOf(data.getMaizePrice())));
        if (data.getMaizePriceUd() > 0) {
            vMaize.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            vMaizeImg.setImageResource(R.drawable.main_trend_rising);
        } else {
            vMaize.setTextColor(UIUtils.getColor(getContext(), R.color.ff3ead48));
            vMaizeImg.setImageResource(R.drawable.main_trend_falling);
        }

        vBean.setText(StringUtils.formatNumber(Float.valueOf(data.getBean())));
        if (data.getBeanUd() > 0) {
            vBean.setTextColor(UIUtils.getColor(getContext(), R.color.fe5d33));
            vBeanImg.setImageResource(R.drawable.main_trend_rising);
        } else {
            vBean.setTextColor(UIUtils.getColor(getContext(), R.color.ff3ead48));
            vBeanImg.setImageResource(R.drawable.main_trend_falling);
        }

        // The ratio is shown as the formatted number followed by ":1", for example a formatted 5.2
        // becomes 5.2:1. It has no trend colour or icon.
        vPigFood.setText(StringUtils.formatNumber(Float.valueOf(data.getPigFoodRatio())) + ":1");
    }
}
