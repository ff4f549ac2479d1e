package nl.bririlio.android.old.scoreboard.football.utils;

import android.content.Context;
import android.graphics.Color;

import nl.bririlio.android.nusport.NUSportApplication;

public class NUColorUtil {

    private static NUColorUtil instance = null;

    private static NUColorUtil getInstance() {

        if (instance == null) {
            instance = new NUColorUtil();
        }

        return instance;
    }

    /**
     * @return a nonzero resource identifier if a color is found, zero if not
     */
    public static int getSectionColorBySlug(String slug) {
        Context context = NUSportApplication.getAppContext();

        int id = 0;

        if (slug != null) {
            // The slug becomes a resource name, e.g. "sport" looks up the color
            // section_color_sport in the app's own package; getIdentifier returns 0 when no such
            // resource exists.
            String identifier = "section_color_" + slug;
            id = context.getResources().getIdentifier(identifier, "color", context.getPackageName());
        }

        return id != 0 ? id : 0;
    }

    /**
     * Factor, 0.0 to 1.0 or above, to set the opacity of the color
     */
    public static int lighter(int color, float factor) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        // Only alpha is scaled, and the RGB channels pass through unchanged; e.g. alpha 255 at
        // factor 0.5 gives (int) 127.5 = 127.
        return Color.argb((int) (a * factor),
                Math.max(r, 0),
                Math.max(g, 0),
                Math.max(b, 0));
    }

}
