/*
 * Looks up the storage and activity managers from the application context once, at construction;
 * both are nullable, so callers must handle an absent service.
 */
package com.bugsnag.android.internal.dag

import android.app.ActivityManager
import android.os.storage.StorageManager
import com.bugsnag.android.getActivityManagerFrom
import com.bugsnag.android.getStorageManagerFrom

internal class SystemServiceModule(contextModule: ContextModule) : DependencyModule() {
    val storageManager: StorageManager? = contextModule.run { getStorageManagerFrom(contextModule.ctx) }
    val activityManager: ActivityManager? = contextModule.run { getActivityManagerFrom(contextModule.ctx) }
}
