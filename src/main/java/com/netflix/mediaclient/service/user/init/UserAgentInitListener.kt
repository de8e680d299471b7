/*
 * Told by the user agent's start handler how the start ended.
 */
package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.android.app.Status

interface UserAgentInitListener {
    fun onInitialized(cause: Status)
}
