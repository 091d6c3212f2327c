// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator), which the registry does not
// serve: one tab title. onLeave/onEnter report how far (0..1) the pager has moved away from or onto it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
