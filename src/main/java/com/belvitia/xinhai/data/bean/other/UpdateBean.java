package com.belvitia.xinhai.data.bean.other;

/**
 * The update description read from update.xml: the newest version, the lowest version that may
 * skip it, the APK name, url and MD5, and the text shown to the user.
 */
public class UpdateBean {
    /**
     * MainActivity offers the update only when this is greater than the installed version code;
     * equal or lower is ignored.
     */
    private int version;
    private int minVersion;
    private String name;
    private String url;
    private String md5;
    private String description;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
