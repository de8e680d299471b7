/*
 * Builds a flag image URL by placing the country code between a fixed prefix and a fixed suffix,
 * both taken from CountrySelectorTakeoverDialogFragment.decodeString.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object CountryFlagUtils {
    fun getCountryFlagAssetUrl(countryCode: String): String =
        StringBuilder(
            CountrySelectorTakeoverDialogFragment
                .decodeString("")
        )
            .append(countryCode)
            .append(
                CountrySelectorTakeoverDialogFragment
                    .decodeString("")
            )
            .toString()
}
