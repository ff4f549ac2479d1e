/*
 * Resolves theme attributes of the context into colour and drawable values. Each lookup styles a
 * null attribute set for one attribute, reads index 0 and recycles the array in a finally block,
 * so the array is released even when the read throws.
 */
package nl.bririlio.android.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

public class BaseColorUtil {
    @ColorRes
    public static int[] getColorResFromAttrAsArray(Context context, @AttrRes int attributeId) {
        // Wraps the single id in a one-element array for callers that take id arrays.
        return new int[]{getColorResFromAttr(context, attributeId)};
    }

    @ColorRes
    public static int getColorResFromAttr(Context context, @AttrRes int attributeId) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attributeId});
        try {
            // Gives 0 when the attribute is unset or is not a resource reference.
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    @ColorInt
    public static int getColorFromAttr(Context context, @AttrRes int attributeId) {
        // An id of 0 from an unresolved attribute is not a valid resource, so the colour lookup
        // then throws.
        return ContextCompat.getColor(context, getColorResFromAttr(context, attributeId));
    }

    @Nullable
    public static Drawable getDrawableFromAttr(Context context, @AttrRes int attributeId) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attributeId});
        try {
            // Null when the attribute is unset.
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    @DrawableRes
    public static int getDrawableResFromAttr(Context context, @AttrRes int attributeId) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attributeId});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
