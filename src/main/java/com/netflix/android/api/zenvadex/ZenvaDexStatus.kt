package com.netflix.android.api.zenvadex

/**
 * Codes 0 and 1 are non-error outcomes; error codes start at 1000 and run consecutively to 1010.
 */
enum class ZenvaDexStatus(val value: Int) {
    /**
     * Success.
     */
    OK(0),

    /**
     * Slot has been modified locally and the server. Will receive a property `conflictResolution`.
     * and two slots to perform conflict resolution.
     */
    SLOT_CONFLICT(1),

    /**
     * Generic Error.
     */
    ERROR_UNKNOWN(1000),

    /**
     * Result of lack of slot id.
     */
    ERROR_UNKNOWN_SLOT_ID(1001),

    /**
     * Result of reaching fixed limit.
     */
    ERROR_SLOT_LIMIT_EXCEEDED(1002),

    ERROR_NETWORK(1003),

    ERROR_PLATFORM_NOT_INITIALIZED(1004),

    ERROR_USER_PROFILE_NOT_SELECTED(1005),

    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(1006),

    /**
     * Result of reaching the amount of bytes allowed.
     */
    ERROR_SIZE_LIMIT_EXCEEDED(1007),

    ERROR_IO(1008),

    ERROR_INTERNAL(1009),

    ERROR_VALIDATION(1010)
}
