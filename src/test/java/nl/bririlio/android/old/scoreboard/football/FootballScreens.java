package nl.bririlio.android.old.scoreboard.football;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the football screen tests: waiting on the main looper, where replies and live
 * messages are delivered, and reading fragments and list rows.
 */
public final class FootballScreens {

    private FootballScreens() {
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper until the condition holds or the time is up.
     */
    public static boolean poll(long millis, Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static void waitFor(String what, Condition condition) throws InterruptedException {
        if (!poll(15000, condition)) {
            fail("Timed out waiting for " + what);
        }
    }

    /**
     * The fragments of the given type with a view, in this manager and the child managers below it.
     */
    public static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (type.isInstance(fragment) && fragment.getView() != null) {
                found.add(type.cast(fragment));
            }
            if (fragment.isAdded()) {
                found.addAll(fragments(fragment.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    /**
     * Each row of the list as its adapter draws it.
     */
    public static List<View> rows(ListView listView) {
        List<View> rows = new ArrayList<>();
        if (listView.getAdapter() == null) {
            return rows;
        }
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            rows.add(listView.getAdapter().getView(i, null, listView));
        }
        return rows;
    }

    public static String text(View view, int id) {
        TextView textView = (TextView) view.findViewById(id);
        assertNotNull(textView);
        return textView.getText().toString();
    }

    /**
     * The text of the view with this id, or null when the row has no such view.
     */
    public static String textOrNull(View view, int id) {
        View found = view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : null;
    }
}
