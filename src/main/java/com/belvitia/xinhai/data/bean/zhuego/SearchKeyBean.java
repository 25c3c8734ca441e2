package com.belvitia.xinhai.data.bean.zhuego;

/**
 * A search keyword: recommended by the server or kept in the local history.
 */
public class SearchKeyBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
