/*
 * Implements CountryContentAdvisoryProvider without any icons: both lookups always return null, so
 * callers get no rating or advisory image. Its companion still fills three name fields through
 * initConstants when the class loads.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object{
        // Common parameters
        private var contextParamName = ""
        private var detailsParamName = ""
        private var adviceParamName = ""

        /**
         * Fills in the parameter names when the class is loaded.
         */
        init{
            initConstants()
        }

        @JvmStatic
        fun initConstants(forTest: Boolean = false){
            // forTest repeats the initialisation once more
            if(forTest)initConstants()
            adviceParamName = ESCountryContentAdvisoryProvider.decrypt("")
            detailsParamName = ESCountryContentAdvisoryProvider.decrypt("")
            contextParamName = ESCountryContentAdvisoryProvider.decrypt("")
        }
    }

    /**
     * Null for every rating, whatever details or includeAdvisory hold.
     */
    override fun getRatingIconResource(context: Context, details: RatingDetails, includeAdvisory: Boolean): Int? {
        return null
    }

    override fun getAdvisoryIconResource(context: Context, advisory: String): Int? {
        return null
    }
}
