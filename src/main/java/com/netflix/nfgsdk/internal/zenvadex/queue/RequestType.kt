/*
 * Queued requests are matched by ordinal, so the order of constants matters.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue

enum class RequestType {
    SAVE,
    DELETE,
    READ,
    RESOLVE_CONFLICT_LOCAL,
    RESOLVE_CONFLICT_REMOTE,
    GET_IDS;

    companion object
}
