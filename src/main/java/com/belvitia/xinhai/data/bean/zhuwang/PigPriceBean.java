/*
 * Holds one row of pig and feed price data filled in by Gson. Its @SerializedName annotations let
 * each field be read from a camelCase key or from its lowercase or snake_case alternate. Prices
 * and their matching Ud values are floats, while bean, areaLevel and areaNo are kept as ints and
 * returned widened to float. Apart from the area-name fallback, getters return stored values
 * unchanged and setters write them back.
 */
package com.belvitia.xinhai.data.bean.zhuwang;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PigPriceBean {
    /**
     * Gson reads this from either areasName or areaname and writes it as areasName. It is separate
     * from areaName below, which has its own keys and a getter fallback.
     */
    @SerializedName(value = "areasName", alternate = "areaname")
    private String areasName;
    private int sort;

    public String getAreasName() {
        return areasName;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @SerializedName(value = "priceDate", alternate = "pricedate")
    private String priceDate;

    @SerializedName(value = "areaName", alternate = "area_name")
    private String areaName;

    @SerializedName(value = "pigPrice", alternate = "pigprice")
    private float pigPrice;

    @SerializedName(value = "pigPriceUd", alternate = "pigprice_ud")
    private float pigPriceUd;

    /**
     * Declared float to match its getter, so a fractional maize price in the JSON is stored here.
     */
    @SerializedName(value = "maizePrice", alternate = "maizeprice")
    private float maizePrice;

    /**
     * Takes an int though the field is float, so a value set here is always whole. A fraction from
     * JSON still lands in the field, because Gson writes fields directly rather than through this
     * setter.
     */
    public void setMaizePrice(int maizePrice) {
        this.maizePrice = maizePrice;
    }

    @SerializedName(value = "maizePriceUd", alternate = "maizeprice_ud")
    private float maizePriceUd;

    @SerializedName(value = "pigFoodRatio", alternate = "pigfoodratio")
    private float pigFoodRatio;

    @SerializedName(value = "beanUd", alternate = "bean_ud")
    private float beanUd;

    @SerializedName(value = "pigIn", alternate = "pig_in")
    private float pigIn;

    @SerializedName(value = "pigInUd", alternate = "pig_in_ud")
    private float pigInUd;

    @SerializedName(value = "pigLocal", alternate = "pig_local")
    private float pigLocal;
    @SerializedName(value = "pigLocalUd", alternate = "pig_local_ud")
    private float pigLocalUd;

    /**
     * Has no annotation, so Gson matches only the key bean, whereas beanUd also accepts bean_ud.
     */
    private int bean;
    @SerializedName(value = "areaLevel", alternate = "area_level")
    private int areaLevel;
    /**
     * Read from either BUNDLE_AREA_NO or areano, and written back under BUNDLE_AREA_NO.
     */
    @SerializedName(value = "BUNDLE_AREA_NO", alternate = "areano")
    private int areaNo;

    public void setBean(int bean) {
        this.bean = bean;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setAreaNo(int areaNo) {
        this.areaNo = areaNo;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    /**
     * A null or empty area name reads as the fixed label 全国, so callers never get null here. The
     * setter still stores whatever is passed, including null.
     */
    public String getAreaName() {
        return TextUtils.isEmpty(areaName) ? "全国" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public float getPigPrice() {
        return pigPrice;
    }

    public void setPigPrice(float pigPrice) {
        this.pigPrice = pigPrice;
    }

    public float getPigPriceUd() {
        return pigPriceUd;
    }

    public void setPigPriceUd(float pigPriceUd) {
        this.pigPriceUd = pigPriceUd;
    }

    public float getPigIn() {
        return pigIn;
    }

    public void setPigIn(float pigIn) {
        this.pigIn = pigIn;
    }

    public float getPigInUd() {
        return pigInUd;
    }

    public void setPigInUd(float pigInUd) {
        this.pigInUd = pigInUd;
    }

    public float getPigLocal() {
        return pigLocal;
    }

    public void setPigLocal(float pigLocal) {
        this.pigLocal = pigLocal;
    }

    public float getPigLocalUd() {
        return pigLocalUd;
    }

    public void setPigLocalUd(float pigLocalUd) {
        this.pigLocalUd = pigLocalUd;
    }

    public float getMaizePrice() {
        return maizePrice;
    }

    public float getMaizePriceUd() {
        return maizePriceUd;
    }

    public void setMaizePriceUd(float maizePriceUd) {
        this.maizePriceUd = maizePriceUd;
    }

    public float getPigFoodRatio() {
        return pigFoodRatio;
    }

    public void setPigFoodRatio(float pigFoodRatio) {
        this.pigFoodRatio = pigFoodRatio;
    }

    /**
     * Widens the int field to float, so a stored 3 returns 3.0f. getAreaLevel and getAreaNo below
     * do the same.
     */
    public float getBean() {
        return bean;
    }

    public float getBeanUd() {
        return beanUd;
    }

    public void setBeanUd(float beanUd) {
        this.beanUd = beanUd;
    }

    public float getAreaLevel() {
        return areaLevel;
    }

    public float getAreaNo() {
        return areaNo;
    }

    public void click(Context context) {
    }
}
