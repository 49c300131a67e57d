/*
 * Shows four memory rows: total RAM from ActivityManager, total and free internal storage and
 * whether an external SD card exists, the last three read from the Memory helper. Byte counts go
 * through getAsString, which turns them into one-decimal binary units. The rows feed AdapterInfo
 * on a vertical RecyclerView inflated from fragment_memory, and the list is rebuilt each time the
 * view is created. Both getRam and the Memory constructor take getActivity(), so they run only
 * while the fragment is attached.
 */
package com.caldedex.mydeviceinfo.tabs;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.an.deviceinfo.device.model.Memory;
import com.caldedex.mydeviceinfo.DeviceInfo;
import com.caldedex.mydeviceinfo.R;
import com.caldedex.mydeviceinfo.adapters.AdapterInfo;

import java.util.ArrayList;
import java.util.List;

public class MemoryFragment extends Fragment {

    List<DeviceInfo> memoryList;

    public MemoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        memoryList = new ArrayList<>();

        // Memory is built from the activity context; every storage value below comes from this one
        // instance.
        Memory memory = new Memory(getActivity());

        memoryList.add(new DeviceInfo("RAM", getAsString(this.getRam())));

        memoryList.add(new DeviceInfo("Internal Storage", getAsString(memory.getTotalInternalMemorySize())));

        memoryList.add(new DeviceInfo("Free Internal Storage", getAsString(memory.getAvailableInternalMemorySize())));

        // The boolean is shown as the text YES or NO.
        memoryList.add(new DeviceInfo("Has an SD Card", memory.isHasExternalSDCard() ? "YES" : "NO"));


        AdapterInfo adapterInfo = new AdapterInfo(getActivity(), memoryList);

        View rootView = inflater.inflate(R.layout.fragment_memory, container, false);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);

        recycler.setAdapter(adapterInfo);

        return rootView;
    }

    /**
     * Builds a multi-line text of the device's available and total memory from ActivityManager and
     * the max, total and free memory of this process's Java runtime, all in raw bytes.
     */
    private String getMemoryInfo() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        Runtime info = Runtime.getRuntime();

        return "Available Memory = " + mi.availMem + "\nTotal Memory = " + mi.totalMem
                + "\nRuntime Max Memory = " + info.maxMemory()
                + "\nRuntime Total Memory = " + info.totalMemory()
                + "\nRuntime Free Memory = " + info.freeMemory() + "\n";
    }

    /**
     * Returns total device RAM in bytes. It needs an attached activity, since getActivity() is
     * dereferenced.
     */
    private long getRam() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, which is the unit getAsString expects.
        return memoryInfo.totalMem;
    }

    /**
     * Tries units from EB down to KB and uses the first power of 1024 that bytes strictly exceeds.
     * For example, 3,221,225,472 fails for i = 6, 5 and 4, and at i = 3 the step is 1,073,741,824,
     * giving "3.0 GB". Values up to 1024, including exactly 1024, fall through and come back as
     * plain digits with no unit. String.format uses the default locale, so the decimal mark can
     * vary.
     */
    public String getAsString(long bytes) {
        String[] units = {"", "KB", "MB", "GB", "TB", "PB", "EB"};
        for (int i = 6; i > 0; i--) {
            double step = Math.pow(1024, i);
            if (bytes > step) return String.format("%3.1f %s", bytes / step, units[i]);
        }
        return Long.toString(bytes);
    }
}
