/*
 * The device's internal storage, free and total, in gigabytes, read afresh on each access.
 */
package com.netflix.mediaclient.ui.menu.help

import android.os.Environment
import android.os.StatFs

object StorageHelper {
    private const val BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0

    val freeInternalStorageInGB: Double
        get() = StatFs(Environment.getDataDirectory().path).availableBytes / BYTES_PER_GB

    val totalInternalStorageInGB: Double
        get() = StatFs(Environment.getDataDirectory().path).totalBytes / BYTES_PER_GB
}
