/*
 * Lists installed apps that carry the system flag or the updated-system flag, in a vertical
 * RecyclerView inflated from fragment_system_apps. The package manager query and filtering run
 * synchronously inside onCreateView, so the adapter has its full list before the view is returned.
 */
package com.caldedex.mydeviceinfo.tabs;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.mydeviceinfo.R;
import com.caldedex.mydeviceinfo.adapters.AdapterInfoApps;

import java.util.ArrayList;
import java.util.List;

public class SystemAppsFragment extends Fragment {

    public SystemAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Needs an attached activity, since getActivity() is dereferenced directly.
        List<ApplicationInfo> apps = getActivity().getPackageManager().getInstalledApplications(0);

        List<ApplicationInfo> applicationInfoList = new ArrayList<>();

        for (ApplicationInfo app : apps) {
            // Keeps an app if either bit is set, the exact opposite of the test
            // InstalledAppsFragment uses to skip apps, so each app lands in one of the two lists.
            if ((app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0 || (app.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                applicationInfoList.add(app);
            }
        }

        AdapterInfoApps adapter = new AdapterInfoApps(getActivity(), applicationInfoList);

        View rootView = inflater.inflate(R.layout.fragment_system_apps, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);

        recycler.setAdapter(adapter);

        return rootView;
    }
}
