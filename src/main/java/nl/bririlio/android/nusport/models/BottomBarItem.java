/*
 * Immutable holder for one bottom bar entry: its icon, title, numeric id and whether it can be
 * checked, all set once in the constructor.
 */
package nl.bririlio.android.nusport.models;

import android.graphics.drawable.Drawable;

public class BottomBarItem {

    private final Drawable icon;
    private final String title;
    private final int itemId;
    private final boolean checkable;

    public BottomBarItem(Drawable icon, String title, int itemId, boolean checkable) {
        this.icon = icon;
        this.title = title;
        this.itemId = itemId;
        this.checkable = checkable;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getItemId() {
        return itemId;
    }

    public boolean isCheckable() {
        return checkable;
    }
}
