/*
 * What other components hand an MSL error to (the MSL agent is one): it works out the status that
 * the error ends in.
 */
package com.netflix.mediaclient.service.deviceauth.client

import com.netflix.mediaclient.android.app.Status
import com.netflix.msl.MslErrorException

interface MslErrorResolver {
    fun resolveError(error: MslErrorException): Status
}
