/*
 * Stand-in for the indexablerv library (not served by any registry): one row of an
 * IndexableLayout, either a title row or an entry under its index.
 */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {

    static final int TYPE_TITLE = 1;
    static final int TYPE_CONTENT = 2;

    /** The index shown in the index bar (a letter, "#" or a header's index). */
    final String index;
    /** The text of the title row above this row's group. */
    final String indexTitle;
    final String pinyin;
    final T data;
    final int itemType;
    /** The adapter that binds this row. */
    final IndexableAdapter<?> adapter;

    EntityWrapper(String index, String indexTitle, String pinyin, T data, int itemType, IndexableAdapter<?> adapter) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.data = data;
        this.itemType = itemType;
        this.adapter = adapter;
    }
}
