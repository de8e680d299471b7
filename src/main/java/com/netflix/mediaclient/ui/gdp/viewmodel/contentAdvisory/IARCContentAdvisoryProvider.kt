/*
 * Resolves an IARC rating level to its drawable, and offers no advisory icons. The levels are
 * checked against strings decoded by ESCountryContentAdvisoryProvider.decrypt, which builds the
 * shared key table on its first call and reuses it afterwards. The companion's init decodes every
 * key when the class is loaded, which has to happen before getRatingIconResource can match
 * anything.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class IARCContentAdvisoryProvider: CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.IARC

    override fun getAdvisoryIconResource(context: Context, data: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        isFullIcon: Boolean
    ): Int? {
        // Equality against each decoded key in turn; no match leaves -1.
        val imageRes = when(ratingDetails.ratingLevel) {
            ratingKey3 -> R.drawable.iarc_rating_3
            ratingKey7 -> R.drawable.iarc_rating_7
            ratingKey12 -> R.drawable.iarc_rating_12
            ratingKey16 -> R.drawable.iarc_rating_16
            ratingKey18 -> R.drawable.iarc_rating_18
            else -> -1
        }

        // Positive ids pass through, and the -1 fallback becomes null for callers.
        return if (imageRes > 0) imageRes else null
    }

    companion object {
        @JvmStatic
        fun initKeys(check: Boolean) {
            // Passing true decodes all keys twice, first through the nested call and then in the
            // lines below.
            if (check) {
                initKeys(false)
            }

            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey7 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey16 = ESCountryContentAdvisoryProvider.decrypt("")
            stringParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey18 = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey12 = ESCountryContentAdvisoryProvider.decrypt("")
            ratingKey3 = ESCountryContentAdvisoryProvider.decrypt("")
        }

        /**
         * Only initKeys assigns it; an earlier read throws UninitializedPropertyAccessException.
         */
        private lateinit var ratingKey7: String
        private lateinit var ratingKey18: String
        private lateinit var ratingKey3: String
        private lateinit var contextParamName: String
        private lateinit var ratingKey12: String
        private lateinit var detailsParamName: String
        private lateinit var stringParamName: String
        private lateinit var ratingKey16: String

        /**
         * Fills the keys as the class loads, ahead of any rating lookup.
         */
        init {
            initKeys(false)
        }
    }
}
