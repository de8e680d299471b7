/*
 * The error codes a blob store call can end with (ErrorCodes.Common and ErrorCodes.BlobStore), as
 * one enum for the metrics; fromCode maps a code that is not listed to INTERNAL.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.games.errors.ErrorCodes

enum class ZenvaDexErrorCode(val code: Int) {
    INTERNAL(ErrorCodes.Common.INTERNAL),
    PLATFORM_NOT_INITIALIZED(ErrorCodes.Common.PLATFORM_NOT_INITIALIZED),
    PLAYER_NOT_SELECTED(ErrorCodes.Common.PLAYER_NOT_SELECTED),
    NETWORK(ErrorCodes.Common.NETWORK),
    BLOB_NAME_NOT_FOUND(ErrorCodes.BlobStore.BLOB_NAME_NOT_FOUND),
    BLOB_LIMIT_EXCEEDED(ErrorCodes.BlobStore.BLOB_LIMIT_EXCEEDED),
    BLOB_SIZE_LIMIT_EXCEEDED(ErrorCodes.BlobStore.BLOB_SIZE_LIMIT_EXCEEDED),
    BLOB_NAME_INVALID(ErrorCodes.BlobStore.BLOB_NAME_INVALID),
    BLOB_EMPTY(-1005);

    companion object {
        fun fromCode(code: Int): ZenvaDexErrorCode = entries.firstOrNull { it.code == code } ?: INTERNAL

        /** The code of a server answer that is not OK or a conflict. */
        fun fromStatus(status: ZenvaDexStatus): ZenvaDexErrorCode = when (status) {
            ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID -> BLOB_NAME_NOT_FOUND
            ZenvaDexStatus.ERROR_SLOT_LIMIT_EXCEEDED -> BLOB_LIMIT_EXCEEDED
            ZenvaDexStatus.ERROR_SIZE_LIMIT_EXCEEDED -> BLOB_SIZE_LIMIT_EXCEEDED
            ZenvaDexStatus.ERROR_VALIDATION -> BLOB_NAME_INVALID
            ZenvaDexStatus.ERROR_NETWORK -> NETWORK
            else -> INTERNAL
        }
    }
}
