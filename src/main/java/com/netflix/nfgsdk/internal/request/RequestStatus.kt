package com.netflix.nfgsdk.internal.request

/**
 * RequestStatus is used to describe whether or not server call was successful or failed due some reason
 *
 */
enum class RequestStatus {
    Ok,
    /**
     * Unknown also covers a successful call that returned a null or blank token.
     */
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
