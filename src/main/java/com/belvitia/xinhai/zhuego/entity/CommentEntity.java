package com.belvitia.xinhai.zhuego.entity;

import java.util.List;

/**
 * The comment written on one product of an order: the rating (the id of the rating button
 * checked, 0 for none), the text and the uploaded photos.
 */
public class CommentEntity {

    private int evaluate;
    private String evaluateText;
    private List<String> thumb;

    public int getEvaluate() {
        return evaluate;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public List<String> getThumb() {
        return thumb;
    }

}
