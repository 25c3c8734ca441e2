/*
 * Stand-in for TinyPinyin's Android city lexicon (tinypinyin-lexicons-android-cncity, not served
 * by any registry): hands on to the Java city lexicon in the served TinyPinyin jar
 * (io.github.biezhi:TinyPinyin), which reads its word list from the class path.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

public final class CnCityDict {

    private CnCityDict() {
    }

    public static PinyinDict getInstance(Context context) {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance();
    }
}
