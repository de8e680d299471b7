/*
 * Chooses the GRAC rating drawable that matches a title's rating level, and returns null when
 * nothing matches or when an advisory icon is requested. The comparison keys are decoded through
 * ESCountryContentAdvisoryProvider.decrypt, which owns the shared XOR key table. They are filled
 * in by the companion's init as the class loads, so every lookup compares against set values.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class GRACContentAdvisoryProvider: CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.GRAC

    override fun getAdvisoryIconResource(context: Context, data: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        isFullIcon: Boolean
    ): Int? {
        // The first key equal to ratingLevel picks the drawable; a level matching none of the five
        // gives -1.
        val imageRes = when(ratingDetails.ratingLevel) {
            ratingKeyAll -> R.drawable.grac_rating_all
            ratingKey12 -> R.drawable.grac_rating_12
            ratingKey15 -> R.drawable.grac_rating_15
            ratingKey18 -> R.drawable.grac_rating_18
            ratingKey19 -> R.drawable.grac_rating_19
            else -> -1
        }

        // Drawable ids are positive, so only the -1 fallback maps to null.
        return if (imageRes > 0) imageRes else null
    }

    companion object {
        @JvmStatic
        fun initKeys(check: Boolean) {
            // With true, the keys are decoded by the nested call and then once more below.
            if (check) {
                initKeys(false)
            }
            ratingKey15 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey18 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKeyAll = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            stringParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey19 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey12 = ESCountryContentAdvisoryProvider.decrypt("")
        }

        /**
         * Written only by initKeys; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ratingKey15: String
        private lateinit var ratingKey18: String
        private lateinit var ratingKeyAll: String
        private lateinit var contextParamName: String
        private lateinit var ratingKey19: String
        private lateinit var detailsParamName: String
        private lateinit var ratingKey12: String
        private lateinit var stringParamName: String

        /**
         * Decodes the keys at class load so that rating lookups find them set.
         */
        init {
            initKeys(false)
        }
    }
}
