/*
 * Describes one administrative area as Gson reads it from JSON, with read-only getters and no
 * behaviour of its own.
 */
package com.belvitia.xinhai.data.bean.zhuego;

import com.google.gson.annotations.SerializedName;

/**
 * Each annotated field takes either a camelCase key or a lowercase or snake_case alternate, so
 * areaLevel is filled from areaLevel or from area_level. Unannotated fields such as no, name and
 * abbreviate need the exact field name as their key.
 */
public class AreaBean {
    @SerializedName(value = "areaId", alternate = "areaid")
    private int areaId;
    private int no;
    private String name;
    @SerializedName(value = "cName", alternate = "cname")
    private String cName;
    /**
     * parentNo is a String while no is an int, so matching a child to its parent needs a
     * conversion on one side.
     */
    @SerializedName(value = "parentNo", alternate = "parent_no")
    private String parentNo;
    @SerializedName(value = "areaCode", alternate = "area_code")
    private String areaCode;
    @SerializedName(value = "areaLevel", alternate = "area_level")
    private int areaLevel;
    @SerializedName(value = "typeName", alternate = "type_name")
    private String typeName;
    private String abbreviate;
    @SerializedName(value = "pinYin", alternate = "pinyin")
    private String pinYin;
    @SerializedName(value = "pinYinBrief", alternate = "pinyin_brief")
    private String pinYinBrief;

    public int getAreaId() {
        return areaId;
    }

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getcName() {
        return cName;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getPinYinBrief() {
        return pinYinBrief;
    }
}
