package com.belvitia.xinhai.zhujia.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A region of the city picker and the city search, indexed by its name; pinyin is its lowercase
 * pinyin (syllables joined), set by the index or by the search screen.
 */
public class CityEntity implements IndexableEntity {
    private String name;
    private String pinyin;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The index sorts and groups by the name.
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // This replaces the display name too, since the name is the indexed field.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Sets the same field as setPinyin.
        this.pinyin = pinyin;
    }
}
