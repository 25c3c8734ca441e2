/*
 * Lists four product sort orders, each paired with its lowercase string code.
 */
package com.belvitia.xinhai.data.source.zhuego;

public enum ProductSort {

    SALES_ASE("sales_asc"),     SALES_DESC("sales_desc"),
    PRICE_ASC("price_asc"),     PRICE_DESC("price_desc");


    public   String value;

    ProductSort(String value) {
        this.value = value;
    }

}
