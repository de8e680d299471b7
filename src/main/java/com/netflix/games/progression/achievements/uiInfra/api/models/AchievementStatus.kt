/*
 * Models an achievement as either locked, with a lock type and a hidden flag, or unlocked, with an
 * optional date and a notified flag. The two cases are comparable, so Achievement can sort by
 * status before title.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {
    data class Locked(val type: LockType = LockType.Default, val hidden: Boolean = false) :
        AchievementStatus {
        companion object {
            const val CODE = 8
        }
    }

    data class Unlocked(val unlockedDate: Date?, val isNotified: Boolean) : AchievementStatus {
        companion object {
            const val CODE = 8
        }
    }

    // Unlocked entries come first (newest first), then locked ones with visible before hidden
    override fun compareTo(other: AchievementStatus): Int {
        val isUnlocked = this is Unlocked
        val isLocked = this is Locked
        return when {
            isUnlocked && other is Locked -> -1
            isLocked && other is Unlocked -> 1
            isUnlocked && other is Unlocked -> {
                val thisDate = (this as Unlocked).unlockedDate
                val otherDate = other.unlockedDate
                // An unlocked entry without a date sorts after any dated one, and two undated
                // entries compare equal.
                when {
                    thisDate == null && otherDate == null -> 0
                    thisDate == null -> 1
                    // The date comparison is negated to make the order descending, so the later of
                    // two dates returns -1 and sorts first.
                    otherDate == null -> -1
                    else -> -thisDate.compareTo(otherDate)
                }
            }

            isLocked && other is Locked -> {
                val thisHidden = (this as Locked).hidden
                val otherHidden = other.hidden
                when {
                    // Two locked entries with the same hidden flag compare equal whatever their
                    // LockType, which leaves the order to the title comparison in Achievement.
                    thisHidden == otherHidden -> 0
                    else -> if (!thisHidden) -1 else 1
                }
            }

            else -> 0
        }
    }
}
