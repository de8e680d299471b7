/*
 * Free space for the disk cache: the bytes still available to the app on the file system that
 * holds a directory.
 */
package com.netflix.mediaclient.util

import android.os.StatFs
import java.io.File

object MessageHandler {
    @JvmStatic
    fun availableSpace(directory: File): Long = StatFs(directory.absolutePath).availableBytes
}
