/*
 * Maps a section slug to a drawable icon resource, in a white or a normal variant chosen by the
 * caller. Several related slugs share one icon. Any slug not listed, and a null slug, falls back
 * to a generic section icon.
 */
package nl.bririlio.android.nusport.managers;

import android.support.annotation.DrawableRes;

import nl.bririlio.android.livetimeline.managers.interfaces.IconManagerInterface;
import nl.bririlio.android.nusport.R;

public class IconManager implements IconManagerInterface {

    /**
     * Slugs are matched exactly, with case, by the switch below. "Voetbal" with a capital letter
     * gets the fallback icon.
     */
    public static final String SECTION_ATHLETICS = "atletiek";
    public static final String SECTION_BEACH_VOLLEYBALL = "beachvolleybal";
    public static final String SECTION_BOXING = "boksen";
    public static final String SECTION_CAR_RACING = "autosport";
    public static final String SECTION_CYCLE_RACING = "wielrennen";
    public static final String SECTION_CYCLOCROSS = "veldrijden";
    public static final String SECTION_DARTS = "darts";
    public static final String SECTION_FOOTBALL = "voetbal";
    public static final String SECTION_FORMULA_1 = "formule-1";
    public static final String SECTION_GOLF = "golf";
    public static final String SECTION_HANDBALL = "handbal";
    public static final String SECTION_HOCKEY = "hockey";
    public static final String SECTION_ICE_SKATING = "schaatsen";
    public static final String SECTION_JUDO = "judo";
    public static final String SECTION_MOTORSPORT = "motorsport";
    public static final String SECTION_SWIMMING = "zwemmen";
    public static final String SECTION_TENNIS = "tennis";
    public static final String SECTION_TRACK_CYCLING = "baanwielrennen";
    public static final String SECTION_VOLLEYBALL = "volleybal";

    public IconManager() {

    }

    @Override
    @DrawableRes
    public int getSection(String section, boolean white) {
        // A null section always gets the non-white fallback, whatever the white flag says. An
        // unknown non-null slug still respects it.
        if(section == null) {
            return R.drawable.ic_section_fallback;
        }

        // String switch compares with equals, so the slug must be non-null, which the check above
        // guarantees.
        switch (section) {
            case SECTION_ATHLETICS:
                return white ? R.drawable.ic_section_athletics_white : R.drawable.ic_section_athletics;
            // Both volleyball slugs share one icon pair.
            case SECTION_BEACH_VOLLEYBALL:
            case SECTION_VOLLEYBALL:
                return white ? R.drawable.ic_section_volleyball_white : R.drawable.ic_section_volleyball;
            case SECTION_BOXING:
                return white ? R.drawable.ic_section_boxing_white : R.drawable.ic_section_boxing;
            // Both car racing slugs use the formula 1 icons, e.g. getSection("autosport", false)
            // returns ic_section_formula_1.
            case SECTION_CAR_RACING:
            case SECTION_FORMULA_1:
                return white ? R.drawable.ic_section_formula_1_white : R.drawable.ic_section_formula_1;
            // All three cycling slugs share the cycle racing icons, e.g. getSection("veldrijden",
            // true) returns ic_section_cycle_racing_white.
            case SECTION_CYCLE_RACING:
            case SECTION_CYCLOCROSS:
            case SECTION_TRACK_CYCLING:
                return white ? R.drawable.ic_section_cycle_racing_white : R.drawable.ic_section_cycle_racing;
            case SECTION_DARTS:
                return white ? R.drawable.ic_section_darts_white : R.drawable.ic_section_darts;
            case SECTION_FOOTBALL:
                return white ? R.drawable.ic_section_football_white : R.drawable.ic_section_football;
            case SECTION_GOLF:
                return white ? R.drawable.ic_section_golf_white : R.drawable.ic_section_golf;
            case SECTION_HANDBALL:
                return white ? R.drawable.ic_section_handball_white : R.drawable.ic_section_handball;
            case SECTION_HOCKEY:
                return white ? R.drawable.ic_section_hockey_white : R.drawable.ic_section_hockey;
            case SECTION_ICE_SKATING:
                return white ? R.drawable.ic_section_ice_skating_white : R.drawable.ic_section_ice_skating;
            case SECTION_JUDO:
                return white ? R.drawable.ic_section_judo_white : R.drawable.ic_section_judo;
            case SECTION_MOTORSPORT:
                return white ? R.drawable.ic_section_motorsport_white : R.drawable.ic_section_motorsport;
            case SECTION_SWIMMING:
                return white ? R.drawable.ic_section_swimming_white : R.drawable.ic_section_swimming;
            case SECTION_TENNIS:
                return white ? R.drawable.ic_section_tennis_white : R.drawable.ic_section_tennis;
            // Unlisted slugs such as "schaken" get the fallback icon, white when white is true.
            default:
                return white ? R.drawable.ic_section_fallback_white : R.drawable.ic_section_fallback;
        }
    }
}
