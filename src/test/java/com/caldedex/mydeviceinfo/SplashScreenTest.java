/*
 * Robolectric tests of SplashScreen's start. If the three permissions are already held, it must
 * open MainActivity without asking. If they are all granted at the prompt, it must open
 * MainActivity. On any denial it must show a toast and stay. Each test builds the activity, reads
 * the permission request that Robolectric recorded, feeds the answer back by hand, then moves the
 * main looper clock past the splash delay.
 */
package com.caldedex.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * These are the permissions granted up front in one test; the prompt tests compare only how
     * many are requested.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"};

    private static void afterSplash() {
        // Runs the main looper's delayed tasks that fall due within 3 seconds; the splash's
        // hand-over is expected to happen in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The permission prompt that the splash opened, taken off the started activities. */
    private static ShadowActivity.PermissionsRequest prompt(SplashScreen splash) {
        // Drops any activity already recorded as started during setup, so a later
        // getNextStartedActivity returns only what the splash starts after the answer.
        shadowOf(splash).getNextStartedActivity();
        return shadowOf(splash).getLastRequestedPermission();
    }

    private static void assertOpensMainActivity(SplashScreen splash) {
        afterSplash();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void heldPermissionsOpenMainActivityWithoutAsking() {
        // Permissions are granted before the activity is built, so the splash's check during setup
        // already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMainActivity(splash);
    }

    @Test
    public void grantedAnswerOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = prompt(splash);
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);
        // 0 is PackageManager.PERMISSION_GRANTED, so the three zeros grant every permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0});
        assertOpensMainActivity(splash);
    }

    @Test
    public void anyDenialShowsToastAndStays() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = prompt(splash);
        // -1 is PERMISSION_DENIED; one denial among the three must block the hand-over.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, -1});
        afterSplash();
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
