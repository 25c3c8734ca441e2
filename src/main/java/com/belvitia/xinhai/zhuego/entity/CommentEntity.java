package com.belvitia.xinhai.zhuego.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment written on one product of an order: the rating (the id of the rating button
 * checked, 0 for none), the text and the uploaded photos.
 */
public class CommentEntity {

    /**
     * The id of the checked rating button; 0 means none is checked.
     */
    private int evaluate;
    private String evaluateText;
    private List<String> thumb = new ArrayList<>();

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    /**
     * The live list, not a copy: photos are added through it. It is never null, since it starts
     * empty and has no setter.
     */
    public List<String> getThumb() {
        return thumb;
    }

}
