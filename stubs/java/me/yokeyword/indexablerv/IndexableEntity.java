/*
 * Stand-in for the indexablerv library (not served by any registry): an entry of an
 * IndexableLayout, grouped by the pinyin initial of its index text.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the entry is indexed by (e.g. a city name). */
    String getFieldIndexBy();

    /** Sets the text returned by getFieldIndexBy(). */
    void setFieldIndexBy(String indexField);

    /** Receives the lowercase pinyin of the index text (syllables joined, no separator) while indexing. */
    void setFieldPinyinIndexBy(String pinyin);
}
