/*
 * Maps a rating id to one of the `ic_nz_ratings_*` drawables for `AdvisoryBoard.NZ` and offers no
 * advisory icons at all. The rating labels are companion fields that `initConstants` fills from
 * `ESCountryContentAdvisoryProvider.decrypt` when the class loads, and every instance shares them.
 * getRatingIconResource walks those labels in order, uses -1 when none match and turns that into
 * null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class NZCountryContentAdvisoryProvider: CountryContentAdvisoryProvider {
    /**
     * Shared by all instances; Kotlin creates the companion when the outer class is initialised,
     * so its init block runs before any provider can be constructed.
     */
    companion object{
        private var contextParamName = ""
        private var detailsParamName = ""
        private var adviceParamName = ""

        private var ratingGLabel = ""
        private var ratingPgLabel = ""
        private var rating13Label = ""
        private var ratingRestricted13Label = ""
        private var rating16Label = ""
        private var ratingRestricted16Label = ""
        private var ratingRestricted15Label = ""
        private var ratingRestricted18Label = ""
        private var rating18Label = ""
        private var ratingRp13Label = ""
        private var ratingRp15Label = ""
        private var ratingRp16Label = ""
        private var ratingRp18Label = ""
        private var ratingMLabel = ""

        /**
         * Fills in the parameter names and labels when the class is loaded.
         */
        init{
            initConstants()
        }

        /**
         * Static for Java callers; calling it again refills every label below for all instances at
         * once.
         */
        @JvmStatic
        fun initConstants(forTest: Boolean = false){
            // forTest repeats the initialisation once more
            if(forTest)initConstants()
            ratingGLabel = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRp16Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRp18Label = ESCountryContentAdvisoryProvider.decrypt("")
            rating13Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingPgLabel = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRp13Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRestricted15Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRp15Label = ESCountryContentAdvisoryProvider.decrypt("")
            rating18Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingMLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRestricted18Label = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            rating16Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRestricted16Label = ESCountryContentAdvisoryProvider.decrypt("")
            ratingRestricted13Label = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }
    /**
     * Always null, whatever advisory string is passed, so callers show no advisory icon for this
     * board.
     */
    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        return null
    }

    override fun getRatingIconResource(context: Context, details: RatingDetails, includeAdvisory: Boolean): Int? {
        // Matches on ratingId rather than a rating value and without any case change. A null
        // ratingId equals no label and falls to -1. If two labels share text, the earlier branch
        // wins.
        val icon = when (details.ratingId) {
            ratingGLabel -> R.drawable.ic_nz_ratings_g
            ratingPgLabel -> R.drawable.ic_nz_ratings_pg
            rating13Label -> R.drawable.ic_nz_ratings_13
            ratingRestricted13Label -> R.drawable.ic_nz_ratings_restricted_13
            rating16Label -> R.drawable.ic_nz_ratings_16
            ratingRestricted16Label -> R.drawable.ic_nz_ratings_restricted_16
            ratingRestricted15Label -> R.drawable.ic_nz_ratings_restricted_15
            ratingRestricted18Label -> R.drawable.ic_nz_ratings_restricted_18
            ratingRp13Label -> R.drawable.ic_nz_ratings_rp_13
            ratingRp15Label -> R.drawable.ic_nz_ratings_rp_15
            ratingRp16Label -> R.drawable.ic_nz_ratings_rp_16
            ratingRp18Label -> R.drawable.ic_nz_ratings_rp_18
            rating18Label -> R.drawable.ic_nz_ratings_18
            ratingMLabel -> R.drawable.ic_nz_ratings_m
            else -> -1
        }
        // Resource ids are positive, so only the -1 fallback is turned into null.
        return if (icon > 0) icon else null
    }

    /**
     * An instance property set when the provider is constructed; being declared after the methods
     * does not change when it is available.
     */
    val board = AdvisoryBoard.NZ
}
