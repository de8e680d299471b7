/*
 * Firebase Cloud Messaging as the push provider: CL names it FCM; it is available once a Firebase
 * app is up in this process. Whether the SDK runs its own Firebase onboarding (the token watcher
 * then registers the token, not the game) comes from MessagingFeatureFlags.
 */
package com.netflix.fcm

import com.google.firebase.FirebaseApp
import com.netflix.games.ApplicationHolder
import com.netflix.games.messaging.service.MessagingClient

class FcmProvider private constructor() : MessagingClient {
    override fun toClProvider(): String = "FCM"

    override fun isAvailable(): Boolean =
        FirebaseApp.getApps(ApplicationHolder.application).isNotEmpty()

    fun isOnboardingEnabled(): Boolean = MessagingFeatureFlags.isFirebaseOnboardingEnabled()

    companion object {
        @JvmStatic
        val current: FcmProvider = FcmProvider()
    }
}
