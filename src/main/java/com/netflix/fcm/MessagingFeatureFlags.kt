/*
 * Whether the SDK sets up Firebase messaging itself with the server-supplied config: on when the
 * game's manifest sets the meta-data com.netflix.nfgsdk.firebaseOnboarding to true.
 */
package com.netflix.fcm

import android.content.pm.PackageManager
import com.netflix.games.ApplicationHolder

object MessagingFeatureFlags {
    fun isFirebaseOnboardingEnabled(): Boolean {
        val app = ApplicationHolder.application
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getBoolean("com.netflix.nfgsdk.firebaseOnboarding", false) ?: false
    }
}
