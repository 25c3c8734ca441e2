package com.belvitia.xinhai.common.basic;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric takes this ("Test" + the manifest's application) in place of BasicApplication:
 * SoLoader has no native libraries on the JVM, so it runs in its test mode.
 */
public class TestBasicApplication extends BasicApplication {

    @Override
    public void onCreate() {
        // Test mode is set before super.onCreate, so the application's start already runs with it.
        SoLoader.setInTestMode();
        super.onCreate();
    }

}
