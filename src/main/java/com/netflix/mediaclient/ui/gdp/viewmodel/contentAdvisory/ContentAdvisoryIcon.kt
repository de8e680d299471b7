/*
 * Pairs an icon's text with its icon id for ContentAdvisory's icon list; toString uses labels that
 * a companion init block fetches from ESCountryContentAdvisoryProvider.decodeString.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

data class ContentAdvisoryIcon(
        val text: String?,
        val iconId: String?
) {

    companion object {
        private lateinit var iconIdLabel: String
        private lateinit var textLabel: String

        init {
            initStrings(false)
        }

        // Resolves the labels used by toString.
        @JvmStatic
        fun initStrings(twice: Boolean) {
            if (twice) {
                initStrings(false)
            }
            textLabel = ESCountryContentAdvisoryProvider.decodeString("")
            iconIdLabel = ESCountryContentAdvisoryProvider.decodeString("")
        }
    }

    /**
     * Null text or iconId prints as the word null, and the result always ends with ')'.
     */
    override fun toString() = textLabel + this.text + iconIdLabel + this.iconId + ')'
}
