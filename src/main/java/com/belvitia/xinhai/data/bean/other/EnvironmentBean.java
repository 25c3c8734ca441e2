/*
 * Holds the app's local settings as one shared instance. getINSTANCE loads it from
 * EnvironmentDataSource on the first call. If nothing is stored, it falls back to a new object
 * with every field at its default. The setters change only memory until saveToDisk writes the
 * whole object back.
 */
package com.belvitia.xinhai.data.bean.other;

import com.belvitia.xinhai.data.source.other.EnvironmentDataSource;

/**
 * Local settings, saved as JSON through EnvironmentDataSource. areaNo 0 means unset.
 */
public class EnvironmentBean {

    /**
     * Stays null until the first getINSTANCE call, and from then on every caller shares it.
     */
    private static EnvironmentBean INSTANCE;

    private int areaNo;
    private String areaName;
    private boolean closePositioning;
    private boolean commentNoDialog;

    /**
     * Synchronized, so two threads calling at once load and keep a single instance.
     */
    public static synchronized EnvironmentBean getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = EnvironmentDataSource.getEnvironment();
            if (INSTANCE == null) {
                INSTANCE = new EnvironmentBean();
            }
        }
        return INSTANCE;
    }

    /**
     * The setters do not persist anything. Call this after changing fields, as
     * MainActivity.switchingPosition does after setting the area number and name.
     */
    public void saveToDisk() {
        EnvironmentDataSource.saveEnvironment(this);
    }

    public int getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(int areaNo) {
        this.areaNo = areaNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isClosePositioning() {
        return closePositioning;
    }

    public void setClosePositioning(boolean closePositioning) {
        this.closePositioning = closePositioning;
    }

    public boolean isCommentNoDialog() {
        return commentNoDialog;
    }

    public void setCommentNoDialog(boolean commentNoDialog) {
        this.commentNoDialog = commentNoDialog;
    }

}
