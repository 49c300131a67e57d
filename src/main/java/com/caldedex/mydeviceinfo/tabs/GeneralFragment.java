/*
 * Builds a fixed set of rows describing the device build (model, manufacturer, board, Android
 * version and API level, bootloader, security patch and others) and shows them in a vertical
 * RecyclerView inflated from fragment_general. Each row is a DeviceInfo holding a label, a
 * description and the value read from android.os.Build or Build.VERSION. The list is built anew on
 * every onCreateView, handed to AdapterInfo, and the finished root view is returned to the
 * fragment framework.
 */
package com.caldedex.mydeviceinfo.tabs;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.mydeviceinfo.DeviceInfo;
import com.caldedex.mydeviceinfo.R;
import com.caldedex.mydeviceinfo.adapters.AdapterInfo;

import java.util.ArrayList;
import java.util.List;

public class GeneralFragment extends Fragment {

    /**
     * Reassigned to a fresh list on each onCreateView, so recreating the view does not repeat
     * rows.
     */
    List<DeviceInfo> mList;

    public GeneralFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mList = new ArrayList<>();

        // Rows go to the adapter in the order they are added here.
        mList.add(new DeviceInfo("MODEL", "The end-user-visible name for the end product.", Build.MODEL));
        mList.add(new DeviceInfo("MANUFACTURER", "The manufacturer of the product/hardware.", Build.MANUFACTURER));
        mList.add(new DeviceInfo("BOARD", "The name of the underlying board, like \"goldfish\".", Build.BOARD));
        mList.add(new DeviceInfo("BRAND", "The consumer-visible brand with which the product/hardware will be associated, if any.", Build.BRAND));
        mList.add(new DeviceInfo("PRODUCT", "The name of the overall product.", Build.PRODUCT));
        mList.add(new DeviceInfo("HARDWARE", "The name of the hardware (from the kernel command line or /proc).", Build.HARDWARE));

        mList.add(new DeviceInfo("Android Version", "The user-visible version string. E.g., \"1.0\" or \"3.4b5\".", Build.VERSION.RELEASE));
        // SDK_INT is an int, so it is turned into a String like the other values.
        mList.add(new DeviceInfo("Android API Level", "The user-visible SDK version of the framework.", String.valueOf(Build.VERSION.SDK_INT)));
        mList.add(new DeviceInfo("Android Version Name", "The current development codename, or the string \"REL\" if this is a release build.", Build.VERSION.CODENAME));
        mList.add(new DeviceInfo("BOOTLOADER", "The system bootloader version number.", Build.BOOTLOADER));
        mList.add(new DeviceInfo("SECURITY PATCH", "The user-visible security patch level.", Build.VERSION.SECURITY_PATCH));
        mList.add(new DeviceInfo("Device", "The name of the industrial design.", Build.DEVICE));

        AdapterInfo adapterInfo = new AdapterInfo(getActivity(), mList);

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_general, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        // The row count never changes once the adapter is set, which lets RecyclerView skip
        // relayout on content changes.
        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);

        recycler.setAdapter(adapterInfo);

        return rootView;
    }
}
