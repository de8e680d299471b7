/*
 * Maps Kenyan KFCB rating IDs to drawable resources, while never supplying advisory icons. The
 * rating IDs live in companion lateinit fields that initStrings fills. The companion init block
 * runs initStrings when the class is first initialized, so the fields are set before
 * getRatingIconResource compares against them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R

/**
 * Content Advisory provider for Kenya.
 */
@StabilityInferred(parameters = 1)
class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.KFCB

    /**
     * The Kenya provider has no advisory icons, so every advisoryId gives null.
     */
    override fun getAdvisoryIconResource(
        context: Context,
        advisoryId: String,
    ): Int? = null

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        shouldBlurIcon: Boolean,
    ): Int? {
        // Reading any of these fields before initStrings has assigned it would throw
        // UninitializedPropertyAccessException. The companion init block avoids this.
        val resource = when (ratingDetails.ratingId) {
            ratingGeId -> R.drawable.kfcb_ratings_ge
            ratingPgId -> R.drawable.kfcb_ratings_pg
            ratingPg16Id -> R.drawable.kfcb_ratings_16
            ratingPg13Id -> R.drawable.kfcb_ratings_pg13
            rating18Id -> R.drawable.kfcb_ratings_18
            else -> -1
        }
        // An unmatched ratingId falls through to -1 and is returned as null.
        return if (resource > 0) resource else null
    }

    companion object {
        lateinit var ratingGeId: String

        lateinit var ratingPgId: String

        lateinit var ratingPg16Id: String

        lateinit var ratingPg13Id: String

        lateinit var rating18Id: String

        // Loads the rating IDs compared in getRatingIconResource
        fun initStrings(
            encrypted: Boolean,
        ) {
            if (encrypted) {
                initStrings(false)
            }
            ratingGeId = ESCountryContentAdvisoryProvider.decodeString("")
            ratingPgId = ESCountryContentAdvisoryProvider.decodeString("")
            ratingPg16Id = ESCountryContentAdvisoryProvider.decodeString("")
            ratingPg13Id = ESCountryContentAdvisoryProvider.decodeString("")
            rating18Id = ESCountryContentAdvisoryProvider.decodeString("")
        }

        /**
         * Runs once when the companion is initialized, filling every rating ID field.
         */
        init {
            initStrings(false)
        }
    }
}
