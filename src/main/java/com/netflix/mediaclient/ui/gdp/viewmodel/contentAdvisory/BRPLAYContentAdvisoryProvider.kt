/*
 * Maps a rating level to one of six Brazilian age-rating drawables, the same ones the country
 * provider uses. It returns null for unknown levels and for every advisory.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class BRPLAYContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BR_PLAY

    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        enabled: Boolean
    ): Int? {
        // Matches ratingLevel rather than ratingValue and does no case folding, so the level must
        // equal a constant exactly; the first matching branch wins.
        val iconRes = when (details.ratingLevel) {
            rating10 -> R.drawable.ca_br_ratings_10
            rating12 -> R.drawable.ca_br_ratings_12
            rating14 -> R.drawable.ca_br_ratings_14
            rating16 -> R.drawable.ca_br_ratings_16
            rating18 -> R.drawable.ca_br_ratings_18
            ratingL -> R.drawable.ca_br_ratings_l
            else -> -1
        }
        // A -1 from the else branch fails the positive check and becomes null.
        return if (iconRes > 0) iconRes else null
    }

    companion object {
        val ratingL = ESCountryContentAdvisoryProvider.decodeString("")
        val rating10 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating14 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating18 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating12 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating16 = ESCountryContentAdvisoryProvider.decodeString("")
    }
}
