/*
 * Stand-in for the Pangle (ByteDance) ad SDK (not served by any registry), an ad service that is
 * not rebuilt: no ad is ever loaded. The SDK settings given to TTAdSdk.init.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
