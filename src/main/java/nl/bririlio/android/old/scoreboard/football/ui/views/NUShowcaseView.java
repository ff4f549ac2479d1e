/*
 * Builds a full-screen overlay in code: a dimmed, clickable FrameLayout holding one centered
 * TextView, whose text is the hint for the cue type followed by a fixed prompt line.
 */
package nl.bririlio.android.old.scoreboard.football.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Full-screen coach mark: a dimmed screen with the hint of one cue type. The cue types are the
 * ones NUSettingsManager keeps track of (0 to 3); the host closes it on a tap.
 */
public class NUShowcaseView extends FrameLayout {

    /**
     * Alpha 204 of 255 makes the black about 80% opaque, so the screen below stays faintly
     * visible.
     */
    private static final int DIM_COLOR = Color.argb(204, 0, 0, 0);

    public NUShowcaseView(Context context, int cueType) {
        super(context);

        setBackgroundColor(DIM_COLOR);
        // Being clickable, the overlay takes every touch, so nothing beneath it reacts while it is
        // shown.
        setClickable(true);

        // Converts 32 dp to pixels for this display, for example 64 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());

        TextView hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        hintView.setPadding(padding, padding, padding, padding);
        hintView.setText(getHint(cueType) + "\n\nTik om verder te gaan");

        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static String getHint(int cueType) {
        // Any cue type outside 1 to 3 falls through to the same hint as type 0.
        switch (cueType) {
            case 1:
                return "Tik op een competitie voor het programma en de stand.";
            case 2:
                return "Tik op een speler voor zijn gegevens en statistieken.";
            case 3:
                return "Veeg naar links of rechts voor de andere wedstrijden van die dag.";
            case 0:
            default:
                return "Tik op LIVE voor de wedstrijden die nu gespeeld worden.";
        }
    }
}
