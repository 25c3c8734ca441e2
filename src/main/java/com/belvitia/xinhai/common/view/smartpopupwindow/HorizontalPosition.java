/*
 * Int codes for horizontal popup placement; source retention keeps the annotation out of compiled
 * classes.
 */
package com.belvitia.xinhai.common.view.smartpopupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 水平方向摆放位置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
    int ALIGN_LEFT = 3;
    int ALIGN_RIGHT = 4;
}
