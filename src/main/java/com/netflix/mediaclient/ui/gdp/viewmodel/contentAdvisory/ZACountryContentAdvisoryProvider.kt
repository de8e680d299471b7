/*
 * Picks the ZA rating drawable for a rating level and never returns an advisory icon.
 * getRatingIconResource matches details.ratingLevel, unchanged, against six public companion
 * strings. The companion's init block assigns those strings from
 * ESCountryContentAdvisoryProvider.decrypt when the companion is first initialised, which happens
 * before the when can read them. The first equal string selects its drawable, and no match gives
 * -1, which the let maps to null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R

@StabilityInferred(parameters = 1)
internal class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.ZA

    // Unknown or missing ratings map to -1 and yield no icon.
    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        compact: Boolean
    ) = when (details.ratingLevel) {
        // Example: a level equal to none of the six strings falls through to else. There -1 fails
        // the it > 0 check, so the caller gets null instead of a resource id.
        ratings18Value -> R.drawable.za_ratings_18
        ratings16Value -> R.drawable.za_ratings_16
        ratings13Value -> R.drawable.za_ratings_13
        ratingsAValue -> R.drawable.za_ratings_a
        ratingsPgValue -> R.drawable.za_ratings_pg
        ratings1012pgValue -> R.drawable.za_ratings_1012pg
        else -> -1
    }.let { if (it > 0) it else null }

    // No advisory icon, return null.
    override fun getAdvisoryIconResource(context: Context, value: String): Int? = null

    companion object {
        /**
         * Unlike the USK fields, these are public, so any code can reassign them. The next
         * getRatingIconResource call then matches against the new values.
         */
        lateinit var contextParamName: String
        lateinit var detailsParamName: String
        lateinit var valueParamName: String
        lateinit var ratings18Value: String
        lateinit var ratings16Value: String
        lateinit var ratings13Value: String
        lateinit var ratingsAValue: String
        lateinit var ratingsPgValue: String
        lateinit var ratings1012pgValue: String

        init {
            initZaStrings()
        }

        @JvmStatic
        fun initZaStrings(force: Boolean = false) {
            if (force) {
                initZaStrings(false)
            }
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratings18Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratings1012pgValue = ESCountryContentAdvisoryProvider.decrypt("")
            valueParamName = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratings16Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratingsAValue = ESCountryContentAdvisoryProvider.decrypt("")
            ratings13Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratingsPgValue = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }
}
