/*
 * The outcome of asking the server for a suggested handle: a handle, or the reason there is none
 * (the suggestion pool is used up, the player asked too often, or the request failed).
 */
package com.netflix.nfgsdk.internal.playeridentity

enum class SuggestHandleStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    NoMoreSuggestHandlesError,
    ThrottledError,
}

/** The identity repository names these results SuggestedHandleStatus. */
typealias SuggestedHandleStatus = SuggestHandleStatus

/** The auto handle agent names these results FetchHandleStatus. */
typealias FetchHandleStatus = SuggestHandleStatus
