/*
 * Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry), an ad service that is
 * not rebuilt: no ad is ever loaded. The ad kinds the app tells apart.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int IMAGE_MODE_SMALL_IMG = 1;
    int IMAGE_MODE_LARGE_IMG = 2;
    int IMAGE_MODE_GROUP_IMG = 3;
    int IMAGE_MODE_VIDEO = 4;
    int IMAGE_MODE_VERTICAL_IMG = 5;
    int IMAGE_MODE_VIDEO_VERTICAL = 6;
    int INTERACTION_TYPE_DOWNLOAD = 1;
}
