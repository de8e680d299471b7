/*
 * Told whether the platform's user agent came up.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

interface UserAgentListener {
    fun onUserAgentReady(userAgent: UserAgent)

    fun onUserAgentFailed(status: Status?)
}
