/*
 * Told once the platform's start-up is over: with the user agent when it came up, or the status
 * it failed with.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

interface NetflixPlatformListener {
    fun onInitialized(userAgent: UserAgent)

    fun onInitializationFailed(status: Status)
}
