package nl.bririlio.android.nusport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the tests share: running the main looper (where database, server, Faye and Gigya answers
 * arrive, and where bindings and layouts run), waiting a bounded time for what a screen shows, and
 * reading shown text, fragments and list rows.
 */
public final class Screens {

    private static final long WAIT_MILLIS = 15000;

    private Screens() {
    }

    /**
     * Runs the main looper a frame's worth, so posted answers, pending bindings and layouts run.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Runs the main looper until the condition holds or the time is up; tells which.
     */
    public static boolean poll(long millis, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        if (!poll(WAIT_MILLIS, condition)) {
            fail("Timed out waiting for " + what);
        }
    }

    /**
     * Waits for a fragment of the type with a view, in the manager or a child manager below it,
     * for which the condition holds.
     */
    public static <T extends Fragment> T waitForFragment(String what, FragmentManager manager, Class<T> type,
            Predicate<T> ready) throws InterruptedException {
        List<T> found = new ArrayList<>();
        waitFor(what, () -> {
            for (T fragment : fragments(manager, type)) {
                if (ready.test(fragment)) {
                    found.add(fragment);
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    private static <T extends Fragment> List<T> fragments(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                found.add(type.cast(fragment));
            }
            if (fragment != null && fragment.isAdded()) {
                found.addAll(fragments(fragment.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    /**
     * The items of the fragment's list (id "list"), none while it has no adapter.
     */
    public static List<Object> items(Fragment fragment) {
        ListAdapter adapter = list(fragment).getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /**
     * Each row of the fragment's list as its adapter draws it.
     */
    public static List<View> rows(Fragment fragment) {
        ListView list = list(fragment);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.list);
    }

    public static String text(View view, int id) {
        String text = textOrNull(view, id);
        assertNotNull(text);
        return text;
    }

    /**
     * The text of the view with this id, or null when there is no such text view.
     */
    public static String textOrNull(View view, int id) {
        View found = view.findViewById(id);
        return found instanceof TextView ? ((TextView) found).getText().toString() : null;
    }

    /**
     * The first shown TextView (buttons included) under the view whose text contains the given
     * text, or null.
     */
    public static TextView shownText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
