/*
 * Sync states stored as ordinals in Slot.state; fromOrdinal returns null for unknown numbers.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class SyncSide {
    REMOTE,
    LOCAL,
    CONFLICT;

    companion object {
        fun fromOrdinal(ordinal: Int): SyncSide? {
            return values().find { it.ordinal == ordinal }
        }
    }
}
