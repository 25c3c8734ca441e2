/*
 * Models one shop's group inside a shopping cart: a list of Product items, where each item is a
 * ProductBean plus a quantity, a check flag and a back-reference to its cart. The cart's check
 * flag cascades to all of its items, and subTotal is rebuilt from checked items only. After any
 * change to an item's flag or quantity, countSubTotal has to run on the cart, either directly or
 * through the item.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 购物车对象
 */
public class ShopCarBean {
    @SerializedName(value = "proList", alternate = "prolist")
    private List<Product> proList;
    @SerializedName(value = "shopName", alternate = "shopname")
    private String shopName;
    @SerializedName(value = "shopId", alternate = "shopid")
    private int shopId;
    /**
     * Has no alias and starts true, so it stays true unless the JSON carries "isCheck" or setCheck
     * is called.
     */
    private boolean isCheck = true;
    /**
     * Any value loaded from JSON is overwritten by the next countSubTotal call, which is the only
     * place this field is recomputed.
     */
    @SerializedName(value = "subTotal", alternate = "subtotal")
    private float subTotal;//选中的商品价格

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Sets the same flag on every item and then recomputes, so checking the cart yields the sum of
     * all items and unchecking it yields 0.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        for (Product product : proList) {
            product.setCheck(check);
        }
        countSubTotal();
    }

    public List<Product> getProList() {
        return proList;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public float getSubTotal() {
        return subTotal;
    }

    /**
     * Sums quantity times unit price over checked items only. With items (2, 3.5, checked), (1,
     * 10, checked) and (4, 1, unchecked), the result is 2*3.5 + 1*10 = 17.0. The int quantity is
     * promoted to float before multiplying, and an empty list gives 0.
     */
    public void countSubTotal() {
        subTotal = 0;
        for (Product product : proList) {
            if (product.isCheck) {
                subTotal += product.getNum() * product.getPrice();
            }
        }
    }

    /**
     * Static nested class: each Product is tied to its ShopCarBean through shopCar, which must
     * be set before countSubTotal is called.
     */
    public static class Product extends ProductBean {
        ShopCarBean shopCar;
        int num;
        /**
         * Stored as received; countSubTotal does not read it and works from num and price instead.
         */
        @SerializedName(value = "sumPrice", alternate = "sumprice")
        float sumPrice;
        boolean isCheck = true;

        public void setShopCar(ShopCarBean shopCar) {
            this.shopCar = shopCar;
        }

        public ShopCarBean getShopCar() {
            return shopCar;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        public float getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(float sumPrice) {
            this.sumPrice = sumPrice;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Changes only this item; the cart's own isCheck and its subTotal stay as they are until
         * countSubTotal runs.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void countSubTotal() {
            shopCar.countSubTotal();
        }
    }

}
