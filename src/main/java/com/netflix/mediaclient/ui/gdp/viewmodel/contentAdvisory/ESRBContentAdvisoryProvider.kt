/*
 * Maps an ESRB rating level to one of its bundled rating drawables, and returns null for advisory
 * icons and for unknown levels. The level strings come from
 * ESCountryContentAdvisoryProvider.decrypt, which reuses that class's shared key table. Calling it
 * first loads that class, so its table exists before these keys are decoded. The companion's init
 * sets the keys at load time.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider: CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ESRB

    override fun getAdvisoryIconResource(context: Context, data: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        isFullIcon: Boolean
    ): Int? {
        // Matching compares by equality against keys that must already be decoded; any other level
        // yields -1.
        val imageRes = when(ratingDetails.ratingLevel) {
            ratingKeyM -> R.drawable.esrb_rating_m
            ratingKeyE -> R.drawable.esrb_rating_e
            ratingKeyE10 -> R.drawable.esrb_rating_e10
            ratingKeyT -> R.drawable.esrb_rating_t
            ratingKeyAO -> R.drawable.esrb_rating_ao
            else -> -1
        }

        // Turns the -1 fallback into null, since real drawable ids are positive.
        return if (imageRes > 0) imageRes else null
    }

    companion object {
        @JvmStatic
        fun initKeys(check: Boolean) {
            // A true argument makes the nested call decode all keys, and this body then decodes
            // them a second time.
            if (check) {
                initKeys(false)
            }
            ratingKeyM = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKeyE10 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKeyT = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKeyE = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKeyAO = ESCountryContentAdvisoryProvider.decrypt("")
            stringParamName = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
        }

        /**
         * Assigned only in initKeys; a read before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ratingKeyM: String
        private lateinit var detailsParamName: String
        private lateinit var ratingKeyE10: String
        private lateinit var ratingKeyT: String
        private lateinit var ratingKeyE: String
        private lateinit var ratingKeyAO: String
        private lateinit var stringParamName: String
        private lateinit var contextParamName: String

        /**
         * Runs initKeys when the class loads, so getRatingIconResource never sees an unset key.
         */
        init {
            initKeys(false)
        }
    }
}
