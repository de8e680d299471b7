/*
 * Maps South Korean KMRB content advisory IDs and rating IDs to drawable resources for display.
 * Each method compares its incoming ID against strings returned by
 * ESCountryContentAdvisoryProvider.decodeString, picks a drawable in a when expression, and uses
 * -1 as a fallback that becomes null on return. The methods keep no state between calls, so they
 * can be called in any order and repeatedly.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.nfgsdk.R

/**
 * Content Advisory provider for South Korea.
 */
@StabilityInferred(parameters = 1)
class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    /**
     * Names the rating board this provider draws icons for; it is the same for every instance.
     */
    val board: AdvisoryBoard = AdvisoryBoard.KMRB

    /**
     * Returns one of seven category icons, or null when advisoryId matches none of them. Each
     * category accepts six IDs, so several IDs share one icon.
     */
    override fun getAdvisoryIconResource(context: Context, advisoryId: String): Int? {
        val resource = when (advisoryId) {
            // A when expression checks its branches from top to bottom, so an ID listed in two
            // groups would always get the first group's icon.
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Imitable behavior
                R.drawable.ca_kmrb_advisory_imitable_behavior
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Drug Abuse
                R.drawable.ca_kmrb_advisory_drug
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Horror/fear
                R.drawable.ca_kmrb_advisory_horror
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Offensive language
                R.drawable.ca_kmrb_advisory_language
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Violence
                R.drawable.ca_kmrb_advisory_violence
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Sex
                R.drawable.ca_kmrb_advisory_sex
            }

            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString(""),
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                // Theme
                R.drawable.ca_kmrb_advisory_theme
            }

            else -> -1
        }
        // Only the -1 fallback from the else branch is meant to fail this test, so an advisoryId
        // that matches no branch makes the method return null.
        return if (resource > 0) resource else null
    }

    /**
     * Picks one of five age-rating drawables from ratingDetails.ratingId; shouldBlurIcon and
     * context do not affect the result.
     */
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        shouldBlurIcon: Boolean,
    ): Int? {
        // As in getAdvisoryIconResource, the first matching branch wins, and each rating ID maps
        // to exactly one drawable.
        val resource = when (ratingDetails.ratingId) {
            ESCountryContentAdvisoryProvider.decodeString("") -> {
                R.drawable.ca_kmrb_rating_19
            }

            ESCountryContentAdvisoryProvider.decodeString("") -> {
                R.drawable.ca_kmrb_rating_18
            }

            ESCountryContentAdvisoryProvider.decodeString("") -> {
                R.drawable.ca_kmrb_rating_15
            }

            ESCountryContentAdvisoryProvider.decodeString("") -> {
                R.drawable.ca_kmrb_rating_12
            }

            ESCountryContentAdvisoryProvider.decodeString("") -> {
                R.drawable.ca_kmrb_rating_all
            }

            else -> -1
        }
        // A ratingId that matches no branch gives -1, which this check turns into null for the
        // caller.
        return if (resource > 0) resource else null
    }

    /**
     * Rating ID constants kept on the class; getRatingIconResource compares against decodeString
     * results rather than reading these fields.
     */
    companion object {
        const val RATING_ID_19: String = ""

        const val RATING_ID_18: String = ""

        const val RATING_ID_15: String = ""

        const val RATING_ID_12: String = ""

        const val RATING_ID_ALL: String = ""
    }
}
