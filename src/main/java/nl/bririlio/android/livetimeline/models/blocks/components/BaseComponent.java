package nl.bririlio.android.livetimeline.models.blocks.components;

import android.text.TextUtils;

/**
 * Base of the parts a block is made of (image, video, link, section, media); each part decides
 * for itself whether it holds enough to be shown.
 */
public abstract class BaseComponent {

    public abstract boolean isValid();

    /**
     * True when a required text value is present (not null, not empty).
     */
    public boolean isNeeded(String value) {
        return !TextUtils.isEmpty(value);
    }
}
