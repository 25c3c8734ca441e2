/*
 * Carries one logistics company's id, name, pinyin and telephone as read from JSON; getPinYin
 * returns the field filled from the lowercase pinyin key.
 */
package com.belvitia.xinhai.data.bean.zhuego;

public class LogisticsCompanyBean {

    private int id;
    private String company;
    private String pinyin;
    private String telephone;

    public int getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getPinYin() {
        return pinyin;
    }

    public String getTelephone() {
        return telephone;
    }
}
