/*
 * The messaging switches as the game menu's diagnostics read them: whether the SDK onboards
 * Firebase messaging itself (MessagingFeatureFlags), and whether the game turns off the SDK's own
 * push consent prompt with the manifest meta-data com.netflix.nfgsdk.defaultPushConsentFlowDisabled.
 */
package com.netflix.fcm

import android.content.pm.PackageManager
import com.netflix.games.ApplicationHolder

object MessagingConfig {
    fun isMessagingOnboardingEnabled(): Boolean = MessagingFeatureFlags.isFirebaseOnboardingEnabled()

    fun isDefaultPushConsentFlowDisabled(): Boolean {
        val app = ApplicationHolder.application
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getBoolean("com.netflix.nfgsdk.defaultPushConsentFlowDisabled", false) ?: false
    }
}
