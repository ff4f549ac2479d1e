/*
 * Static helpers for device size class, network presence, whitespace trimming of a character
 * range, single theme-attribute lookups and a Dutch locale. The attribute lookups share one
 * pattern: obtain a one-attribute array from the theme, read index 0 with a default, and recycle
 * the array in a finally block. The locale is created on first request and reused after that.
 */
package nl.bririlio.android.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import java.util.Locale;

import nl.bririlio.android.core.R;

public class BaseUtil {
    private static Locale dutchLocale;

    public static boolean isTabletDevice(Context context) {
        return context.getResources().getBoolean(R.bool.isLargeTablet);
    }

    /* Assumes a connection when the state cannot be determined. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        // The service name string is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Reports false only when a manager exists and has no active network info.
        if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() != null) {
            return true;
        }
        return false;
    }

    /**
     * Example: "  ab " with start 0 and end 5 moves start to 2 and end to 4 and returns "ab". A
     * range of only whitespace returns an empty sequence.
     */
    public static CharSequence trim(CharSequence s, int start, int end) {
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }

    public static boolean overrideColor(@NonNull Context context) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{R.attr.overrideColors});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @StyleRes
    public static int attrToStyle(@NonNull Context context, @AttrRes int attributeId) {
        TypedArray a = context.obtainStyledAttributes(null, new int[]{attributeId});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static Locale getDutchLocale() {
        if (dutchLocale == null) {
            dutchLocale = new Locale("nl");
        }
        return dutchLocale;
    }
}
