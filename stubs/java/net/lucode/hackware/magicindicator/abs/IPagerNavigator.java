/*
 * Stand-in for the MagicIndicator library (not served by any registry): what a MagicIndicator
 * forwards to the navigator it shows (CommonNavigator, or the app's ScaleCircleNavigator).
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called by MagicIndicator.setNavigator once the navigator is its child. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
