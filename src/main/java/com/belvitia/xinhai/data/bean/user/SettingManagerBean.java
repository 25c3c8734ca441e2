package com.belvitia.xinhai.data.bean.user;

/**
 * The user's settings, as the settings screen shows them.
 */
public class SettingManagerBean {

}
