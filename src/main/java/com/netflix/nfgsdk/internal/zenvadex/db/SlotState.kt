/*
 * Lists the states a slot can be in and converts stored ordinals back into states or groups them
 * into lists.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

/**
 * Different states that a slot can be in. A slot stores the ordinal of its state.
 */
internal enum class SlotState {
    /**
     * Stored rows hold ordinals, so reordering or inserting entries changes what existing state
     * values mean.
     */
    REMOTE,
    LOCAL_OFFLINE_WAITING_UPLOAD,
    CONFLICT,
    LOCAL_IN_FLIGHT,
    ;

    companion object {
        fun fromOrdinal(ordinal: Int): SlotState? {
            // A linear scan; any ordinal outside 0 to 3 returns null rather than throwing.
            for (state in entries) {
                if (state.ordinal == ordinal) {
                    return state
                }
            }
            return null
        }

        /**
         * Returns a list of ordinals that should be considered pending their upload.
         */
        fun pendingOrdinals(): List<Int> {
            return listOf(LOCAL_IN_FLIGHT.ordinal, LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        }

        /**
         * Returns a list of ordinals that should be considered pending their upload or in conflict.
         */
        fun pendingOrConflictOrdinals(): List<Int> {
            // Holds the same values as pendingOrdinals plus CONFLICT.
            return listOf(LOCAL_IN_FLIGHT.ordinal, LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, CONFLICT.ordinal)
        }
    }
}
