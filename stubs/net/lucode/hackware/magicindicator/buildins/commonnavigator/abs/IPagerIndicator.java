/*
 * Stand-in for MagicIndicator's IPagerIndicator: marks the chosen tab, given its bounds.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageSelected(int left, int right);
}
