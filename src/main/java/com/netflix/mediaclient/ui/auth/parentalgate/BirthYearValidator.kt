/*
 * Judges a birth year against the player age gate: the age it gives this calendar year must lie
 * within the gate's minimum and maximum allowed ages, and the year may not lie in the future.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.games.internal.InternalServices
import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.util.Calendar

class BirthYearValidator(private val ageGate: PlayerAgeGate) {

    sealed class Result {
        object Valid : Result()

        sealed class Invalid : Result() {
            object TooOld : Invalid()
            object TooYoung : Invalid()
            object FutureYear : Invalid()
        }
    }

    fun validate(birthYear: Int): Result {
        val currentYear = Calendar.getInstance().apply { timeInMillis = InternalServices.now() }.get(Calendar.YEAR)
        val age = currentYear - birthYear
        return when {
            birthYear > currentYear -> Result.Invalid.FutureYear
            age < ageGate.minimumAllowedAgeYears -> Result.Invalid.TooYoung
            age > ageGate.maximumAllowedAgeYears -> Result.Invalid.TooOld
            else -> Result.Valid
        }
    }
}
