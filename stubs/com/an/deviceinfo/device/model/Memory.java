// Replacement for Memory of the device-info library com.an.deviceinfo:deviceinfo, which no
// registry reached here serves: only the members that MemoryFragment calls, read from Android.
package com.an.deviceinfo.device.model;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class Memory {

    public Memory(Context context) {
    }

    /** Total bytes of the internal data storage. */
    public long getTotalInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** Available bytes of the internal data storage. */
    public long getAvailableInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Whether a removable external storage is mounted. */
    public boolean isHasExternalSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable();
    }
}
