/*
 * Turns a rating value and advisory strings into drawable resource ids for `AdvisoryBoard.NICAM`,
 * and returns null when nothing matches. The strings it compares against are companion-level
 * fields. `initConstants` fills them from `ESCountryContentAdvisoryProvider.decrypt` when the
 * class is first loaded, so every instance shares one set. Each lookup runs a `when` over those
 * labels, falls back to -1 and then turns that sentinel into null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    // Common parameters
    companion object {
        /**
         * Companion fields belong to the class, not to an instance, so any later call to
         * initConstants rewrites them for every provider already created.
         */
        private var contextParamName = ""
        private var detailsParamName = ""
        private var adviceParamName = ""

        private var upperCaseRatingParamName = ""
        private var localeParamName = ""

        private var rating12Label = ""
        private var rating14Label = ""
        private var rating16Label = ""
        private var rating18Label = ""
        private var ratingAlLabel = ""

        private var adviceLanguageLabel = ""
        private var adviceFearLabel = ""
        private var adviceViolenceLabel = ""
        private var adviceDrugsLabel = ""
        private var adviceDiscriminationLabel = ""
        private var adviceSexLabel = ""

        /**
         * Fills in the parameter names and labels when the class is loaded.
         */
        init{
            initConstants()
        }

        @JvmStatic
        fun initConstants(forTest: Boolean = false){
            // forTest repeats the initialisation once more
            if(forTest)initConstants()
            rating14Label = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            upperCaseRatingParamName = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            rating12Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceFearLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceViolenceLabel = ESCountryContentAdvisoryProvider.decrypt("")
            rating16Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceDiscriminationLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceSexLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceParamName = ESCountryContentAdvisoryProvider.decrypt("")
            localeParamName = ESCountryContentAdvisoryProvider.decrypt("")
            ratingAlLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceLanguageLabel = ESCountryContentAdvisoryProvider.decrypt("")
            rating18Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceDrugsLabel = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }
    val board = AdvisoryBoard.NICAM

    override fun getRatingIconResource(context: Context, details: RatingDetails, includeAdvisory: Boolean): Int? {
        // Upper-casing with Locale.US keeps the result independent of the device's default locale,
        // where a Turkish default would map "i" to a dotted capital. A null ratingValue stays
        // null, equals no label and ends at -1.
        val icon = when (details.ratingValue?.uppercase(Locale.US)) {
            "" -> R.drawable.ca_nicam_rating_6
            "" -> R.drawable.ca_nicam_rating_9
            // These labels are not compile-time constants, so branches are checked top to bottom
            // with equals, and if two labels hold the same text the earlier branch wins.
            rating12Label -> R.drawable.ca_nicam_rating_12
            rating14Label -> R.drawable.ca_nicam_rating_14
            rating16Label -> R.drawable.ca_nicam_rating_16
            rating18Label -> R.drawable.ca_nicam_rating_18
            ratingAlLabel -> R.drawable.ca_nicam_rating_al
            else -> -1
        }
        // Android resource ids are positive, so only the -1 fallback becomes null and callers
        // never receive an invalid id.
        return if (icon > 0) icon else null
    }

    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        // Unlike the rating lookup, the advisory string is compared exactly as given, with no case
        // change, so it has to match a label character for character.
        val icon = when (advisory) {
            adviceLanguageLabel -> R.drawable.ca_nicam_advisory_course_language
            adviceFearLabel -> R.drawable.ca_nicam_advisory_fear
            adviceViolenceLabel -> R.drawable.ca_nicam_advisory_violence
            adviceDrugsLabel -> R.drawable.ca_nicam_advisory_drugs_and_alcohol_abuse
            adviceDiscriminationLabel -> R.drawable.ca_nicam_advisory_descrimination
            adviceSexLabel -> R.drawable.ca_nicam_advisory_sex
            else -> -1
        }
        // Same sentinel rule as the rating lookup: -1 becomes null, any matched drawable id is
        // returned.
        return if (icon > 0) icon else null
    }
}
