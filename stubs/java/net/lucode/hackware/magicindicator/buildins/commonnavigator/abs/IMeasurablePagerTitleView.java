// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator), which the registry does not
// serve: a title that can tell where its text is, for indicators that size themselves to the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
