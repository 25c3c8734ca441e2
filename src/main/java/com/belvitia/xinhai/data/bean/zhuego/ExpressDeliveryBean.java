package com.belvitia.xinhai.data.bean.zhuego;

import java.util.List;

/**
 * The parcel-tracking answer: status 200 is a found parcel, data its steps, newest first.
 */
public class ExpressDeliveryBean {

    private int status;
    private String message;
    /**
     * Null when the key is absent, e.g. when status is not 200; check before iterating.
     */
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String time;
        /**
         * The text of a tracking step, not an Android Context.
         */
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }

}
