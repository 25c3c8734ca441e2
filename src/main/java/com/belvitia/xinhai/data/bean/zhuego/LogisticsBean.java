/*
 * Turns four shipping prices from JSON into a list of delivery options that can be chosen.
 * itemCount and getData follow one rule: only options priced above zero appear, and when none is,
 * a single free-shipping option stands in, so both report at least one item. getData builds its
 * list on the first call and returns the same cached list after that.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBean {
    private float mail;
    private float ems;
    private float express;
    private float since;

    private List<AdapterLogistics> data = new ArrayList<>();

    public float getMail() {
        return mail;
    }

    public float getEms() {
        return ems;
    }

    public float getExpress() {
        return express;
    }

    public float getSince() {
        return since;
    }

    /**
     * Counts the positive prices with a floor of one, which matches the size of getData. For
     * example, ems 12 and express 8 with the other two at 0 give 2.
     */
    public int itemCount(){
        int count = 0;
        if(mail > 0){
            count += 1;
        }
        if(ems > 0){
            count += 1;
        }
        if(express > 0){
            count += 1;
        }
        if(since > 0){
            count += 1;
        }
        if(count == 0){
            count += 1;
        }
        return count;
    }

    /**
     * Entries are always added in the order ems, express, mail, since. The zero-priced baoyou
     * entry is added only when no price is positive.
     */
    public List<AdapterLogistics> getData(){
        if(!data.isEmpty()){
            return data;
        }
        if(ems > 0){
            data.add(new AdapterLogistics("ems", ems));
        }
        if(express > 0){
            data.add(new AdapterLogistics("express", express));
        }
        if(mail > 0){
            data.add(new AdapterLogistics("mail", mail));
        }
        if(since > 0){
            data.add(new AdapterLogistics("since", since));
        }

        if(data.isEmpty()){
            data.add(new AdapterLogistics("baoyou", 0));
        }
        return data;
    }

    public class AdapterLogistics{
        private String name;
        private String title;
        private float price;

        /**
         * Maps the option key to its display title; a key that matches no case leaves title null.
         */
        public AdapterLogistics(String name, float price) {
            switch (name){
                case "mail":
                    title = "平邮";
                    break;
                case "ems":
                    title = "EMS";
                    break;
                case "express":
                    title = "快递";
                    break;
                case "since":
                    title = "自提";
                    break;
                case "baoyou":
                    title = "免运费,包邮";
                    break;
            }
            this.name = name;
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public float getPrice() {
            return price;
        }
    }

}
