/*
 * Hosts a ViewPager with four tabs: General, Memory, Installed Apps and System Apps. TabsAdapter
 * creates each tab's fragment on demand and takes the tab titles from a fixed array.
 */
package com.caldedex.mydeviceinfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldedex.mydeviceinfo.tabs.GeneralFragment;
import com.caldedex.mydeviceinfo.tabs.InstalledAppsFragment;
import com.caldedex.mydeviceinfo.tabs.MemoryFragment;
import com.caldedex.mydeviceinfo.tabs.SystemAppsFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // Fragments go into the support FragmentManager, which tags each page by pager id and
        // position; Rows.showTab finds pages by that tag.
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
    }

    static class TabsAdapter extends FragmentPagerAdapter {
        private static final String[] TITLES = {"General", "Memory", "Installed Apps", "System Apps"};

        TabsAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the page on screen reaches RESUMED; the others stop at
            // STARTED. TabsTest checks this on the last tab.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 3, and any position above 2, falls to the default and gets
            // SystemAppsFragment.
            switch (position) {
                case 0:
                    return new GeneralFragment();
                case 1:
                    return new MemoryFragment();
                case 2:
                    return new InstalledAppsFragment();
                default:
                    return new SystemAppsFragment();
            }
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so the titles and the cases in getItem must stay in the
            // same order.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
