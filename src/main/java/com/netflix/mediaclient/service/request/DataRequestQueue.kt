/*
 * Takes the SDK's data requests and sends them; false when a request cannot be queued.
 */
package com.netflix.mediaclient.service.request

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

interface DataRequestQueue {
    fun addDataRequest(request: NetflixDataRequest): Boolean
}
