/*
 * Holds one shop from a search result together with a few recommended products. None of the fields
 * has an alias, so the JSON keys must match the lowercase and underscored field names exactly.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import java.util.List;

public class ShopSearchBean {
    private int shopid;
    private int fid;
    private String main_pro;
    private String logo;
    private String shopname;
    private List<Product> recommend;

    public int getShopid() {
        return shopid;
    }

    /**
     * Returns the fid field under a different getter name.
     */
    public int getCollcectId() {
        return fid;
    }

    public String getMain_pro() {
        return main_pro;
    }

    public String getLogo() {
        return logo;
    }

    public String getShopname() {
        return shopname;
    }

    /**
     * Returns the recommend list, whose element type is this file's own small Product class, not
     * ShopCarBean.Product.
     */
    public List<Product> getPro() {
        return recommend;
    }

    public static class Product {
        int id;//商品ID
        float price;//商品单价
        String title;//商品名字
        String pic;//商品封面大图

        public int getId() {
            return id;
        }

        /**
         * Returns the title field; the class has no separate name field.
         */
        public String getName() {
            return title;
        }

        public float getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
