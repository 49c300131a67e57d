/*
 * Lists the apps that carry neither the system flag nor the updated-system flag. The returned view
 * starts with a RecyclerView whose adapter is whatever adapterInfo holds at that moment. A
 * Runnable posted to the main thread later queries the package manager, filters the apps, builds a
 * new AdapterInfoApps and sets it on the recycler found through getView(). The adapterInfo field
 * is shared between that Runnable and onCreateView.
 */
package com.caldedex.mydeviceinfo.tabs;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.mydeviceinfo.DeviceInfo;
import com.caldedex.mydeviceinfo.R;
import com.caldedex.mydeviceinfo.adapters.AdapterInfoApps;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsFragment extends Fragment {

    List<DeviceInfo> cpuList;

    /**
     * Assigned only inside the posted Runnable; null until it first runs.
     */
    AdapterInfoApps adapterInfo;

    public InstalledAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A Handler built with no arguments uses the calling thread's looper, the main thread
        // here, so the Runnable runs after onCreateView has returned the view.
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                // Flags value 0 asks for no extra metadata on each ApplicationInfo.
                List<ApplicationInfo> apps = getActivity().getPackageManager().getInstalledApplications(0);

                List<ApplicationInfo> applicationInfoList = new ArrayList<>();

                for (ApplicationInfo app : apps) {
                    // An app is skipped if either flag bit is set, so pre-installed apps that were
                    // updated are skipped too.
                    if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0 || (app.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        continue;
                    } else {
                        // Can not add these to the apps ArrayList as we would get a ConcurrentModificationException
                        // (because we are looping there on. so we do that on the applicationInfoList
                        applicationInfoList.add(app);
                    }
                }

                adapterInfo = new AdapterInfoApps(getActivity(), applicationInfoList);

                // The view already exists when this runs, so attach the adapter now
                View view = getView();
                // getView() is null if the fragment's view was destroyed before this Runnable ran,
                // in which case the adapter is kept but not attached.
                if (view != null) {
                    ((RecyclerView) view.findViewById(R.id.recycler)).setAdapter(adapterInfo);
                }
            }
        });

        View rootView = inflater.inflate(R.layout.fragment_installed_apps, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);

        // On first creation adapterInfo is still null here; the posted Runnable attaches the real
        // adapter later.
        recycler.setAdapter(adapterInfo);

        return rootView;
    }

}
