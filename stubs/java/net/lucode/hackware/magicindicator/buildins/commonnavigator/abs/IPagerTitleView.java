/*
 * Stand-in for the MagicIndicator library (not served by any registry): one title of a
 * CommonNavigator, told when its page is selected, deselected, entered or left while scrolling.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager is scrolling away from this title's page; percent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is scrolling towards this title's page; percent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
