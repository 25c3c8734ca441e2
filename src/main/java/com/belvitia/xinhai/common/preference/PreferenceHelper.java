/*
 * Opens a private SharedPreferences file by name and wraps it in a Preference.
 */
package com.belvitia.xinhai.common.preference;

import android.content.Context;

public class PreferenceHelper {

    public static Preference getPreference(Context context, String name) {
        return new Preference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

}
