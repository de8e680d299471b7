/*
 * Records a three-state availability that starts as UNKNOWN. Once it reaches AVAILABLE it never
 * changes, because both update and markAvailable return early in that state.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Tracks availability state
 */
class AvailabilityTracker {
    private var state = Availability.UNKNOWN

    enum class Availability {
        UNKNOWN, NOT_AVAILABLE, AVAILABLE
    }

    fun isAvailable() = state == Availability.AVAILABLE

    /**
     * A false value moves UNKNOWN to NOT_AVAILABLE. A later true still moves NOT_AVAILABLE to
     * AVAILABLE.
     */
    fun update(available: Boolean) {
        if (state == Availability.AVAILABLE) {
            return
        }
        state = if (available) {
            Availability.AVAILABLE
        } else {
            Availability.NOT_AVAILABLE
        }
    }

    fun markAvailable() {
        // No need for a transition
        if (state == Availability.AVAILABLE) {
            return
        }
        state = Availability.AVAILABLE
    }

    fun isUnknown() = state == Availability.UNKNOWN

    /**
     * Returns false only in the NOT_AVAILABLE state.
     */
    fun isUnknownOrAvailable() = state == Availability.UNKNOWN || state == Availability.AVAILABLE
}
