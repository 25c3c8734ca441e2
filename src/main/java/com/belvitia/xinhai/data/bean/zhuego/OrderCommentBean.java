/*
 * Holds one review read from JSON: its score, text, uploaded image strings and an optional reply.
 * addTime is returned as read, not scaled like the times in OrderBean.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCommentBean {

    int score;
    String pid;
    String content;
    int id;
    @SerializedName(value = "addTime", alternate = "addtime")
    long addTime;
    @SerializedName(value = "uploadImg", alternate = "upload_img")
    List<String> uploadImg;
    Reply reply;

    public int getScore() {
        return score;
    }

    public String getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public long getAddTime() {
        return addTime;
    }

    public List<String> getUploadImg() {
        return uploadImg;
    }

    public Reply getReply() {
        return reply;
    }

    /**
     * Static nested, so it can be created without an enclosing review. getReply returns null when
     * the JSON has no reply object.
     */
    public static class Reply{
        String content;

        public String getContent() {
            return content;
        }
    }

}
