// Stand-in for MagicIndicator (not served by any registry here): the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Bounds of each title, in the indicator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
