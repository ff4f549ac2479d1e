package nl.bririlio.android.livetimeline.managers.interfaces;

import android.support.annotation.DrawableRes;

/**
 * Maps section type strings to drawable resource ids, with a highlighted variant.
 */
public interface IconManagerInterface {

    /**
     * Get a icon for a section
     */
    @DrawableRes
    int getSection(String sectionType, boolean highlightIcon);
}
