/*
 * Picks a Brazilian rating drawable from a rating value: plain age ratings, their A-prefixed
 * variants and an L icon. Unlike the level-based providers, it matches on ratingValue rather than
 * ratingLevel. Advisory strings never get an icon here.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BRAZIL

    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        enabled: Boolean
    ): Int? {
        // Uppercasing with Locale.US keeps the match independent of the device locale, such as
        // Turkish dotted and dotless i, so lowercase input hits the same branch as its uppercase
        // form.
        val iconRes = when (details.ratingValue?.uppercase(Locale.US)) {
            rating10 -> R.drawable.ca_br_ratings_10
            rating12 -> R.drawable.ca_br_ratings_12
            rating14 -> R.drawable.ca_br_ratings_14
            rating16 -> R.drawable.ca_br_ratings_16
            rating18 -> R.drawable.ca_br_ratings_18
            ratingA10 -> R.drawable.ca_br_ratings_a10
            ratingA12 -> R.drawable.ca_br_ratings_a12
            ratingA14 -> R.drawable.ca_br_ratings_a14
            ratingA16 -> R.drawable.ca_br_ratings_a16
            ratingA18 -> R.drawable.ca_br_ratings_a18
            ratingAl -> R.drawable.ca_br_ratings_al
            "" -> R.drawable.ca_br_ratings_l
            else -> -1
        }
        // Unmatched values fall through to -1, and the positive-ID check turns that into null.
        return if (iconRes > 0) iconRes else null
    }

    /**
     * The constants are decoded once, when the companion object is initialized, and every instance
     * shares them.
     */
    companion object {
        val ratingA12 = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingAl = ESCountryContentAdvisoryProvider.decodeString("")
        val rating12 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating18 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating16 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating14 = ESCountryContentAdvisoryProvider.decodeString("")
        val rating10 = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingA16 = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingA14 = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingA10 = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingA18 = ESCountryContentAdvisoryProvider.decodeString("")
    }
}
