/*
 * Lists an achievement's lifecycle states, each with the integer that is stored for it, and groups
 * those integers into lists. Callers and the helper methods test a state's membership in these
 * lists. fromFlags picks a state from three booleans, and each is* helper checks a state's value
 * against one list.
 */
package com.netflix.games.progression.achievements.db

enum class AchievementState(val value: Int) {

    LOCKED_HIDDEN(0), // locked and hidden from the user
    LOCKED(20), // locked, and visible to user
    UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK(30), // unlocked locally, await server unlock call
    UNLOCKED_NOTIFY_USER(40), // unlocked, notify user in UI flow
    UNLOCKED_AWAIT_SERVER_NOTIFY(50), // unlocked and notified client side, await server notification call
    OFFLINE_UNLOCKED_NOTIFY_USER(60), // was offline when achievement unlocked, notify user in UI flow
    OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY(70), // was offline when achievement unlocked, await server unlock and notify calls
    UNLOCKED_NOTIFIED(100); // unlocked and notified

    companion object {

        /**
         * Reverse lookup from a stored integer to its state; each value is unique, so each key
         * maps to one constant.
         */
        val byValue = entries.associateBy { it.value }

        // convenience lists of state values
        val hiddenOnly = listOf(AchievementState.LOCKED_HIDDEN.value)
        @JvmField
        val lockedOnly = listOf(AchievementState.LOCKED.value)
        val hiddenOrLocked = listOf(LOCKED_HIDDEN.value, LOCKED.value)
        /**
         * Leaves out UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK and both offline states, so
         * isUnlockedState is false for them.
         */
        val unlockedStates = listOf(
            UNLOCKED_NOTIFY_USER.value, UNLOCKED_AWAIT_SERVER_NOTIFY.value, UNLOCKED_NOTIFIED.value
        )
        val unlockedAndOffline = listOf(
            UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value,
            UNLOCKED_NOTIFY_USER.value,
            UNLOCKED_AWAIT_SERVER_NOTIFY.value,
            UNLOCKED_NOTIFIED.value,
            OFFLINE_UNLOCKED_NOTIFY_USER.value,
            OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.value)

        /**
         * OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY counts as notified and also as awaiting both
         * server calls.
         */
        val notifiedStates = listOf(UNLOCKED_NOTIFIED.value, OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.value)
        val notifyUserStates = listOf(UNLOCKED_NOTIFY_USER.value, OFFLINE_UNLOCKED_NOTIFY_USER.value)
        val awaitUnlockStates = listOf(UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.value, OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.value)
        val awaitNotifyStates = listOf(UNLOCKED_AWAIT_SERVER_NOTIFY.value, OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.value)
        private val lockedStates = listOf(LOCKED_HIDDEN.value, LOCKED.value)

        // flag utility methods
        fun fromFlags(isHidden: Boolean, isLocked: Boolean, isNotified: Boolean): AchievementState {
            // Hidden wins over everything, then notified over locked: isHidden=false,
            // isLocked=true, isNotified=true gives UNLOCKED_NOTIFIED, and all false gives
            // UNLOCKED_NOTIFY_USER.
            return when {
                (isHidden) -> LOCKED_HIDDEN
                (isNotified) -> UNLOCKED_NOTIFIED
                (isLocked) -> LOCKED
                else -> UNLOCKED_NOTIFY_USER
            }
        }

        fun isAwaitUnlock(state: AchievementState) = awaitUnlockStates.contains(state.value)
        fun isNotifyUser(state: AchievementState) = notifyUserStates.contains(state.value)
        fun isNotified(state: AchievementState) = notifiedStates.contains(state.value)
        fun isUnlockedState(state: AchievementState) = unlockedStates.contains(state.value)
        fun isHidden(state: AchievementState) = hiddenOnly.contains(state.value)
        /**
         * Gives the same result as isHiddenOrLocked, because the private lockedStates list holds
         * the same two values.
         */
        fun isLockedOrHidden(state: AchievementState) = lockedStates.contains(state.value)
        fun isHiddenOrLocked(state: AchievementState) = hiddenOrLocked.contains(state.value)

    }

}
