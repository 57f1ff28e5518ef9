/* Replacement for MagicIndicator (not served): the mark under the titles; it is laid over the title row and reads the titles' bounds. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {
    /** The mark sits at titles' child position, moved positionOffset of the way to the next. */
    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
