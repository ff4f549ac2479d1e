/*
 * Starts SubTimelineActivity from the intent that SubTimelineActivity.startInstance sends from a
 * plain Activity, then waits for a text from the database's /live/voetbal section. It also checks
 * the section title in the action bar and that the front page's pinned text is not shown.
 */
package nl.bririlio.android.nusport.activities;

import static nl.bririlio.android.nusport.Screens.shownText;
import static nl.bririlio.android.nusport.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import nl.bririlio.android.nusport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A section's timeline screen, started the way a section link starts it, shows that section's
 * blocks from the database stand-in (/live/voetbal), not the front page's.
 */
@RunWith(RobolectricTestRunner.class)
public class SubTimelineActivityTest {

    @Test
    public void showsTheBlocksOfTheSectionPath() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).get();
        // The arguments are the section key, the title and the section URL; the shadow of the
        // plain Activity captures the intent they go into.
        SubTimelineActivity.startInstance(launcher, "voetbal", "Voetbal", "http://127.0.0.1:8765/voetbal");
        ActivityController<SubTimelineActivity> controller =
                Robolectric.buildActivity(SubTimelineActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        final View timeline = controller.get().findViewById(R.id.sub_timeline_container);

        waitFor("the section's blocks", () -> shownText(timeline, "Alle voetbalnieuws van vandaag op een rij.") != null);
        assertEquals("Voetbal", controller.get().getSupportActionBar().getTitle().toString());
        // "Vastgepind" belongs to the front page; its absence shows the screen reads the section's
        // path only.
        assertNull(shownText(timeline, "Vastgepind"));
        controller.pause().stop().destroy();
    }
}
