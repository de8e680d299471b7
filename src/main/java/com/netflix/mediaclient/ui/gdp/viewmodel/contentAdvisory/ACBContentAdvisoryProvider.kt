/*
 * Maps an ACB rating level to one of five drawable icons for callers of
 * CountryContentAdvisoryProvider; advisory strings never get an icon from this provider.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ACB

    /**
     * This board offers no advisory icons, so every advisory string yields null.
     */
    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        return null
    }

    override fun getRatingIconResource(
        context: Context,
        details: RatingDetails,
        enabled: Boolean
    ): Int? {
        // Compares ratingLevel with the companion constants from top to bottom, and anything left
        // unmatched becomes the -1 sentinel.
        val iconRes = when (details.ratingLevel) {
            ratingM -> R.drawable.ic_acb_m
            ratingG -> R.drawable.ic_acb_g
            ratingPg -> R.drawable.ic_acb_pg
            ratingMa -> R.drawable.ic_acb_ma
            rating18 -> R.drawable.ic_acb_18
            else -> -1
        }
        // Android resource IDs are positive, so the -1 sentinel comes back to callers as null.
        return if (iconRes > 0) iconRes else null
    }

    companion object {
        val ratingPg = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingMa = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingM = ESCountryContentAdvisoryProvider.decodeString("")
        val ratingG = ESCountryContentAdvisoryProvider.decodeString("")
        val rating18 = ESCountryContentAdvisoryProvider.decodeString("")
    }
}
