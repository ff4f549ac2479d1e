package nl.bririlio.android.nusport.features.fueflow.activities;

import static nl.bririlio.android.nusport.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.MainActivity;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueGDPRFragment;
import nl.bririlio.android.nusport.features.fueflow.fragments.FueLoginFragment;
import nl.bririlio.android.nusport.features.fueflow.fragments.FuePushNotificationFragment;
import nl.bririlio.android.nusport.utils.AppInjectComponent;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The intro on a first start, with nothing stored: the GDPR notice first, then the login and the
 * push topics; the last page's next button stores the intro as shown and opens the main screen,
 * and the notice is not offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class FueActivityTest {

    @Test
    public void nextButtonsWalkThePagesAndTheLastOneOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppInjectComponent component = AppInjectHelper.getInjectComponent();
        FueActivity activity = Robolectric.buildActivity(FueActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.intro_pager_adapter);

        // FueManager keeps its pages in a static list that each new app component (one per test
        // here) extends, so this JVM may repeat login and push pages after the first three.
        List<Class<?>> shown = new ArrayList<>();
        for (int page = 0; !activity.isFinishing() && page < pager.getAdapter().getCount(); page++) {
            assertEquals(page, pager.getCurrentItem());
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            shown.add(fragment.getClass());
            fragment.getView().findViewById(R.id.nextButton).performClick();
            idle();
        }

        assertEquals(Arrays.asList(FueGDPRFragment.class, FueLoginFragment.class, FuePushNotificationFragment.class),
                shown.subList(0, 3));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(component.providesIntroManager().shouldShowIntroScreens(app));
        assertFalse(component.providesGdprModel().shouldShow());
    }
}
