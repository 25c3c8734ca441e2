/*
 * Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry), an ad service that is
 * not rebuilt: no ad is ever loaded. The answer of the ad's own dislike dialog.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
