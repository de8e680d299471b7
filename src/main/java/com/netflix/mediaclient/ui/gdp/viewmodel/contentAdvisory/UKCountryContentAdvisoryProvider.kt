/*
 * Maps a UK rating string to the drawable for its rating badge and never supplies an advisory
 * icon. The incoming ratingValue is upper-cased and matched against rating strings held in the
 * companion object. The companion's init block fills those strings from
 * ESCountryContentAdvisoryProvider.decrypt when the companion is first initialised, so they are
 * set before the when reads them. A matched branch gives a drawable id, anything else gives -1,
 * and the trailing let turns -1 into null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R
import java.util.Locale

@StabilityInferred(parameters = 1)
internal class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.BBFC

    // Unknown or missing ratings map to -1 and yield no icon.
    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        compact: Boolean
    ) = when (details.ratingValue?.uppercase(Locale.US)) {
        // Branches are tried top to bottom, so if two companion strings were equal, only the first
        // drawable could ever be returned. Locale.US makes the upper-casing give the same result
        // whatever the device locale is.
        ratings18Value -> R.drawable.ca_gb_ratings_18
        ratings15Value -> R.drawable.ca_gb_ratings_15
        ratings12Value -> R.drawable.ca_gb_ratings_12
        "" -> R.drawable.ca_gb_ratings_u
        ratingsPgValue -> R.drawable.ca_gb_ratings_pg
        else -> -1
    }.let { if (it > 0) it else null }

    override fun getAdvisoryIconResource(context: Context, value: String): Int? = null

    companion object {
        lateinit var detailsParamName: String
        lateinit var valueParamName: String
        lateinit var ratingsPgValue: String

        lateinit var ratings18Value: String
        lateinit var ratings15Value: String
        lateinit var ratings12Value: String
        lateinit var contextParamName: String
        lateinit var localeName: String
        lateinit var upperRatingName: String

        /**
         * Any first access to these lateinit fields initialises the companion and runs this block
         * first. Without it, getRatingIconResource would throw
         * UninitializedPropertyAccessException on its first comparison.
         */
        init {
            initUkStrings()
        }

        @JvmStatic
        fun initUkStrings(force: Boolean = false) {
            if (force) {
                initUkStrings(false)
            }

            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            valueParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingsPgValue = ESCountryContentAdvisoryProvider.decrypt("")
            ratings15Value = ESCountryContentAdvisoryProvider.decrypt("")
            ratings18Value = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            localeName = ESCountryContentAdvisoryProvider.decrypt("")
            upperRatingName = ESCountryContentAdvisoryProvider.decrypt("")
            ratings12Value = ESCountryContentAdvisoryProvider.decrypt("")

        }
    }
}
