package nl.bririlio.android.nusport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.Instant;

import nl.bririlio.android.nusport.utils.AppInjectHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Starts the app under Robolectric with the stand-ins, the way a device would: the stand-in
 * server on 127.0.0.1:8765, the framework clock set to the wall clock and what the Application
 * (from the manifest, already created) posted run, then the launcher activity named in the
 * manifest. It prints the text the screen shows and writes a PNG of it to
 * target/start-screen.png. Not a test: run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {

    private static final int PORT = 8765;
    private static final long WAIT_MILLIS = 4000;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(PORT);
        try {
            // As on a device: the framework's clock is the wall clock, and the main looper runs
            // what the Application posted before the launcher starts.
            SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
            shadowOf(Looper.getMainLooper()).idle();
            Application application = RuntimeEnvironment.getApplication();
            // The intro pages show once per version; the start command goes to the main screen.
            AppInjectHelper.getInjectComponent().providesIntroManager().setFueScreenShown(application);

            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            // The database stand-in and the server answer on other threads: let their results in.
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }

            View screen = activity.getWindow().getDecorView();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            screen.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

            System.out.println("=== " + launcher.getName() + " shows:");
            printText(screen);

            Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the text of every shown TextView (buttons, toolbar and bottom bar titles included),
     * in layout order.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
