package com.belvitia.xinhai.data.bean.zhuego;

import java.util.List;

/**
 * A category of a shop's products, with its sub-categories in con; id -1 stands for all products.
 */
public class ShopCategoryBean {

    private int id;
    private String name;
    /**
     * Each child has the same shape, so the tree can go any depth; a leaf may have null con.
     */
    private List<ShopCategoryBean> con;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopCategoryBean> getCon() {
        return con;
    }

}
