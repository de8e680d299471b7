/*
 * Maps a rating level and advisory strings to `ic_pegi_*` drawables for `AdvisoryBoard.PEGI`. Five
 * rating labels and seven advisory labels are held in companion fields that `initConstants` fills
 * from `ESCountryContentAdvisoryProvider.decrypt` when the class loads, and every instance shares
 * them. Both lookups compare their input against those labels in a `when`, use -1 when nothing
 * matches and return null in that case.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider {
    /**
     * Companion state is per class: refilling it through initConstants changes what every existing
     * instance matches.
     */
    companion object {
        // Shared parameters
        private var contextParamName = ""
        private var detailsParamName = ""
        private var adviceParamName = ""
        // Shared labels
        private var rating3Label = ""
        private var rating7Label = ""
        private var rating12Label = ""
        private var rating16Label = ""
        private var rating18Label = ""

        private var adviceDrugsLabel = ""
        private var adviceDiscriminationLabel = ""
        private var adviceFearLabel = ""
        private var adviceGamblingLabel = ""
        private var adviceSexLabel = ""
        private var adviceViolenceLabel = ""
        private var adviceLanguageLabel = ""
        /**
         * Fills in the parameter names and labels when the class is loaded.
         */
        init{
            initConstants()
        }

        /**
         * Exposed as a static method for Java callers; it can be called again after loading to
         * refill all labels.
         */
        @JvmStatic
        fun initConstants(forTest: Boolean = false){
            // forTest repeats the initialisation once more
            if(forTest)initConstants()
            adviceViolenceLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceGamblingLabel = ESCountryContentAdvisoryProvider.decrypt("")
            rating12Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceLanguageLabel = ESCountryContentAdvisoryProvider.decrypt("")
            rating16Label = ESCountryContentAdvisoryProvider.decrypt("")
            rating7Label = ESCountryContentAdvisoryProvider.decrypt("")
            rating3Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceDiscriminationLabel = ESCountryContentAdvisoryProvider.decrypt("")
            rating18Label = ESCountryContentAdvisoryProvider.decrypt("")
            adviceDrugsLabel = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            adviceParamName = ESCountryContentAdvisoryProvider.decrypt("")
            adviceFearLabel = ESCountryContentAdvisoryProvider.decrypt("")
            adviceSexLabel = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }
    /**
     * Set per instance at construction; the icon lookups do not consult it.
     */
    val board = AdvisoryBoard.PEGI

    override fun getRatingIconResource(context: Context, details: RatingDetails, includeAdvisory: Boolean): Int? {
        // Matches on ratingLevel exactly, with no case change, and checks branches in order with
        // equals. A null level or unknown text gives -1.
        val icon = when (details.ratingLevel) {
            rating3Label -> R.drawable.ic_pegi_3
            rating7Label -> R.drawable.ic_pegi_7
            rating12Label -> R.drawable.ic_pegi_12
            rating16Label -> R.drawable.ic_pegi_16
            rating18Label -> R.drawable.ic_pegi_18
            else -> -1
        }
        // Positive resource ids pass through; the -1 sentinel becomes null.
        return if (icon > 0) icon else null
    }

    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        // The advisory text must equal a label exactly. With non-constant labels the first equal
        // branch wins.
        val icon = when (advisory) {
            adviceDrugsLabel -> R.drawable.ic_pegi_drugs
            adviceDiscriminationLabel -> R.drawable.ic_pegi_discrimination
            adviceFearLabel -> R.drawable.ic_pegi_fear
            adviceGamblingLabel -> R.drawable.ic_pegi_gambling
            adviceSexLabel -> R.drawable.ic_pegi_sex
            adviceViolenceLabel -> R.drawable.ic_pegi_violence
            adviceLanguageLabel -> R.drawable.ic_pegi_language
            else -> -1
        }
        // As with ratings, an unmatched advisory yields null rather than -1.
        return if (icon > 0) icon else null
    }
}
