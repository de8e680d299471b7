/*
 * Sorts status codes for the SDK's error screens: whether a code means the device could not reach
 * the network (no connectivity, or the connection failed before the server answered).
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

object StatusCodeChecker {
    private val noNetworkCodes = setOf(
        StatusCode.NETWORK_ERROR,
        StatusCode.NO_CONNECTIVITY,
        StatusCode.NO_NETWORK_CONNECTIVITY,
        StatusCode.NET_CONNECTION_EXCEPTION,
        StatusCode.NET_GENERAL_NETWORK_ERROR,
        StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION,
        StatusCode.NET_UNKNOWN_HOST_EXCEPTION,
    )

    @JvmStatic
    fun isNoNetwork(status: StatusCode): Boolean = status in noNetworkCodes
}
