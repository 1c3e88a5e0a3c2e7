/*
 * Resolves the launcher intent through the package manager, builds the activity it names, and
 * prints the splash logo's resource entry name. It then moves the main looper past the splash
 * delay and builds the activity the splash started. Finally it prints that activity's class and
 * the URL its WebView loaded. launch turns any explicit intent into a set-up activity, so the run
 * follows the manifest rather than naming classes.
 */
package br.com.pelrotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README: mvn -q test -Dtest=StartApp): Robolectric plays the phone, opening the
 * launcher entry, then the screen that the splash starts, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Comes from the manifest's launcher entry; without one this would be null and launch
        // would fail.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launcher);
        ImageView logo = splash.findViewById(R.id.logo);
        int logoId = shadowOf(logo.getDrawable()).getCreatedFromResId();
        System.out.println("Splash logo: " + context.getResources().getResourceEntryName(logoId));

        // 1100 ms is the delay SplashActivityTest pins down; any less would leave next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        WebView webView = launch(next).findViewById(R.id.webView);
        System.out.println("Started: " + next.getComponent().getClassName());
        System.out.println("Loading: " + shadowOf(webView).getLastLoadedUrl());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on, so the activity sees the same component, data and extras it was
        // started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
