/*
 * Runs the whole start path in a single test that prints rather than asserts. Its output is the
 * splash's outcome, then each tab title followed by that tab's rows, each row formatted by Rows.
 */
package com.caldedex.mydeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The app's start (see README): launches SplashScreen as the home screen would, answers Allow to
 * its permission prompt, waits out the splash, opens the activity it hands over to and prints
 * each tab with the rows of its list.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, home).setup().get();
        ShadowActivity screen = shadowOf(splash);
        // Discards any activity recorded during setup, so the read after the delay returns the
        // hand-over.
        screen.getNextStartedActivity();
        ShadowActivity.PermissionsRequest prompt = screen.getLastRequestedPermission();
        // The prompt is null when no permission was requested; then the only step left is the
        // wait.
        if (prompt != null) {
            // Granting in the shadow application as well makes later permission checks pass, not
            // only the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
            splash.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                    new int[prompt.requestedPermissions.length]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = screen.getNextStartedActivity();
        // If the splash started nothing, next is null and getComponent throws, which fails the
        // test here.
        System.out.println("Splash finishing: " + splash.isFinishing() + "; opens " + next.getComponent().getClassName());

        // The main screen is built from the class and intent that the splash passed on. If that
        // class is not MainActivity, the cast throws ClassCastException.
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(nextClass, next).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Loops to the adapter's count, so any tab added to TabsAdapter is printed without a
        // change here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(i));
            for (String row : Rows.of(Rows.showTab(main, i))) {
                System.out.println(row);
            }
        }
    }
}
