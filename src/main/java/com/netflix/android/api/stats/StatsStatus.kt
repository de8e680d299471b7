package com.netflix.android.api.stats

/**
 * Outcome of a stats request. Code 0 is the non-error outcome; error codes start at 1000 and run
 * consecutively.
 */
enum class StatsStatus(val value: Int) {
    OK(0),

    ERROR_UNKNOWN(1000),

    ERROR_NETWORK(1001),

    ERROR_PLATFORM_NOT_INITIALIZED(1002),

    ERROR_USER_PROFILE_NOT_SELECTED(1003),

    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(1004),

    /**
     * The request got no answer in time.
     */
    ERROR_TIMED_OUT(1005),

    /**
     * The service could not take the request now; it may be sent again.
     */
    ERROR_UNAVAILABLE(1006),

    ERROR_INTERNAL(1007)
}
