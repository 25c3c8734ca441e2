/*
 * Holds one server reply or one local failure; the factory methods build the failure messages that
 * views toast. The codes are 200 for success, -1 for a network failure and -2 for empty or
 * unreadable data.
 */
package com.belvitia.xinhai.common.basic;

/**
 * The server's reply envelope {code, msg, data}; also the message handed to BaseView.showMessage.
 */
public class DataBean<T> {

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_DATA_EMPTY = -2;
    public static final int CODE_NETWORK_FAILED = -1;

    private int code;
    private String msg;
    private T data;

    public DataBean() {
    }

    public DataBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Code -2 with the default text; the no-argument constructor leaves the code at 0 and msg and
     * data null.
     */
    public static DataBean DataEmptyDataBean() {
        return new DataBean(CODE_DATA_EMPTY, "暂无数据");
    }

    public static DataBean DataEmptyDataBean(String msg) {
        return new DataBean(CODE_DATA_EMPTY, msg);
    }

    public static DataBean NetworkFailedDataBean() {
        return new DataBean(CODE_NETWORK_FAILED, "网络连接失败");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

}
