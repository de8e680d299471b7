/*
 * Two-way choice for settling a conflict, each carrying a stable integer code that fromValue maps
 * back.
 */
package com.netflix.games.storage.blobs

import annotations.ApiDescriptor

@ApiDescriptor
enum class ConflictResolution(val value: Int) {
    KEEP_LOCAL(0),
    KEEP_REMOTE(1);

    companion object {
        /**
         * @param value [Int]
         * @return [ConflictResolution]
         */
        @JvmStatic
        fun fromValue(value: Int): ConflictResolution {
            // Any code other than 0 or 1 throws IndexOutOfBoundsException.
            return when (value) {
                0 -> KEEP_LOCAL
                1 -> KEEP_REMOTE
                else -> throw IndexOutOfBoundsException("Invalid value $value for ConflictResolution")
            }
        }
    }
}
