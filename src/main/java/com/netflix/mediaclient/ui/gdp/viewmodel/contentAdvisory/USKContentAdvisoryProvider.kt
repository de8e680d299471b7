/*
 * Maps a USK rating level to the matching age-rating drawable and never supplies an advisory icon.
 * details.ratingLevel is compared as it is, with no case change, against five private companion
 * strings. The companion's init block fills those strings through
 * ESCountryContentAdvisoryProvider.decrypt, so they are set before any call reads them. A match
 * returns its drawable id, and no match gives -1, which the let filters to null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R

@StabilityInferred(parameters = 1)
internal class USKContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.USK

    // Unknown or missing ratings map to -1 and yield no icon.
    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        compact: Boolean
    ) = when (details.ratingLevel) {
        // The first equal branch wins, so the order only matters if two companion strings hold the
        // same value.
        ratings0Value -> R.drawable.ic_usk_0
        ratings6Value -> R.drawable.ic_usk_6
        ratings12Value -> R.drawable.ic_usk_12
        ratings16Value -> R.drawable.ic_usk_16
        ratings18Value -> R.drawable.ic_usk_18
        else -> -1
    }.let { if (it > 0) it else null }

    // There is no advisory icon for USK.
    override fun getAdvisoryIconResource(context: Context, value: String): Int? = null

    companion object {
        /**
         * These fields are private, so only initUskStrings can reassign them. The when reads
         * whatever values they hold at the moment of each call.
         */
        private lateinit var ratings0Value: String
        private lateinit var ratings6Value: String
        private lateinit var ratings12Value: String
        private lateinit var ratings16Value: String
        private lateinit var ratings18Value: String
        private lateinit var detailsParamName: String
        private lateinit var contextParamName: String
        private lateinit var valueParamName: String

        init {
            initUskStrings()
        }

        @JvmStatic
        fun initUskStrings(force: Boolean = false) {
            if (force) {
                initUskStrings(false)
            }

            ratings12Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratings18Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratings16Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratings0Value = ESCountryContentAdvisoryProvider.decrypt("")
            valueParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratings6Value = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }
}
