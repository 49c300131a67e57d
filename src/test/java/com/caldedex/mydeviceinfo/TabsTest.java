/*
 * Robolectric tests of MainActivity's tabs. They cover the tab count and titles, the General tab's
 * Build rows, and the Memory tab's sizes from faked RAM and storage stats. They also cover
 * MemoryFragment.getAsString's formatting and how installed packages split between the Installed
 * Apps and System Apps tabs. Each test builds a fresh MainActivity and reads rows through
 * Rows.showTab and Rows.of.
 */
package com.caldedex.mydeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.mydeviceinfo.tabs.MemoryFragment;
import com.caldedex.mydeviceinfo.tabs.SystemAppsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * One binary gigabyte is 1073741824 bytes, so 3 * GB matches the "3.0 GB" that the rows print.
     */
    private static final long GB = 1024L * 1024 * 1024;

    /** MainActivity, started as the splash starts it. */
    private static MainActivity mainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the activity from an explicit intent, the same way the splash starts it.
        return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
    }

    @Test
    public void fourTitledTabsAndMovingShowsTheTab() {
        MainActivity main = mainScreen();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = {"General", "Memory", "Installed Apps", "System Apps"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        Fragment last = Rows.showTab(main, 3);
        assertTrue(last instanceof SystemAppsFragment);
        // Only the page on screen is resumed, because of TabsAdapter's
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        assertTrue(last.isResumed());
    }

    @Test
    public void generalTabShowsBuildValues() {
        List<String> rows = Rows.of(Rows.showTab(mainScreen(), 0));
        // Each row joins its title, description and value. Row 7 is the API level row, so only its
        // start and end are checked.
        assertEquals(12, rows.size());
        assertEquals("MODEL | The end-user-visible name for the end product. | " + Build.MODEL, rows.get(0));
        assertTrue(rows.get(7), rows.get(7).startsWith("Android API Level | "));
        assertTrue(rows.get(7), rows.get(7).endsWith(" | " + Build.VERSION.SDK_INT));
    }

    @Test
    public void memoryTabShowsSizes() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 3 * GB;
        // The RAM row reads totalMem from this MemoryInfo, so 3 GB is expected.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // ShadowStatFs counts blocks of 4096 bytes: 8 GB in all and 3 GB free inside, 2 GB free outside.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2 * 1024 * 1024, 768 * 1024, 768 * 1024);
        // The external stats come to 4 GB in total. None of the expected rows shows an external
        // size.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1024 * 1024, 512 * 1024, 512 * 1024);
        // A mounted state alone does not decide the SD card row. The expected YES or NO follows
        // isExternalStorageRemovable, as Memory.isHasExternalSDCard does.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        List<String> rows = Rows.of(Rows.showTab(mainScreen(), 1));
        assertEquals(Arrays.asList("RAM | 3.0 GB", "Internal Storage | 8.0 GB", "Free Internal Storage | 3.0 GB",
                "Has an SD Card | " + (Environment.isExternalStorageRemovable() ? "YES" : "NO")), rows);
    }

    @Test
    public void getAsStringScalesAboveEachUnit() {
        MemoryFragment memory = new MemoryFragment();
        // The test expects 1024 and 1000 to stay as plain digits, so a value exactly at one unit
        // is not scaled.
        assertEquals("3.0 GB", memory.getAsString(3 * GB));
        assertEquals("1024", memory.getAsString(1024));
        assertEquals("1000", memory.getAsString(1000));
    }

    private static void install(String packageName, String label, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        // Installing into the shadow PackageManager makes the package visible to the app tabs.
        // nonLocalizedLabel is the text that loadLabel returns for the row.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void eachAppShowsInExactlyOneAppsTab() {
        install("com.example.user", "User App", 0);
        install("com.example.system", "System App", ApplicationInfo.FLAG_SYSTEM);
        // FLAG_UPDATED_SYSTEM_APP without FLAG_SYSTEM must still count as a system app.
        install("com.example.updated", "Updated App", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        MainActivity main = mainScreen();
        String installed = String.join("\n", Rows.of(Rows.showTab(main, 2)));
        // Both tabs are read from one activity, first tab 2 and then tab 3, each after its own
        // move.
        String system = String.join("\n", Rows.of(Rows.showTab(main, 3)));

        assertTrue(installed, installed.contains("User App | com.example.user"));
        assertFalse(system, system.contains("User App"));
        // Each flagged app must appear in the System Apps tab and nowhere in the installed list.
        for (String systemApp : new String[]{"System App", "Updated App"}) {
            assertTrue(system, system.contains(systemApp));
            assertFalse(installed, installed.contains(systemApp));
        }
    }
}
