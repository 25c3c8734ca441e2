/*
 * Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry), an ad service that is
 * not rebuilt: no ad is ever loaded. A reason a user can give for disliking an ad.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
