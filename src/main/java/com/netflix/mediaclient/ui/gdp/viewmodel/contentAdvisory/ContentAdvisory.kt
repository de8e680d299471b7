/*
 * Holds one title's content advisory: rating text, broadcast details, an icon list, the advisory
 * board, rating identifiers and a timed on-screen advisory with type, duration, delay and
 * messages. The class implements RatingDetails and Advisory, so one object can be passed to code
 * that needs either the rating fields or the advisory fields;
 * ContentAdvisoryProvider.getRatingIconResource, for example, reads its advisoryBoard to pick a
 * provider. Equality and hashing cover all seventeen constructor properties. toString interleaves
 * those properties with labels that the companion object fills in from
 * ESCountryContentAdvisoryProvider.decodeString.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class ContentAdvisory constructor(
        // rating related
        val i18nRating: String?,
        val i18nAdvisories: String?,
        val broadcastReleaseDate: String?,
        val broadcastDistributorName: String?,
        val icons: List<ContentAdvisoryIcon>?,
        val certSystemConfirmationId: String?,

        // advisory board
        override val advisoryBoard: AdvisoryBoard?,

        // rating
        override val ratingLevel: String?,
        override val ratingValue: String?,
        override val ratingId: String?,
        override val ratingDescription: String?,
        override val ratingShortDescription: String?,

        // advisory
        override val type: Advisory.Type?,
        override val duration: Float,
        override val delay: Float,
        override val message: String?,
        override val secondaryMessage: String?
) : RatingDetails, Advisory {

    /**
     * The labels for toString and the getData message are lateinit strings that only initStrings
     * assigns; reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var iconsLabel: String
        private lateinit var durationLabel: String
        private lateinit var typeLabel: String
        private lateinit var broadcastReleaseDateLabel: String
        private lateinit var delayLabel: String
        private lateinit var ratingDescriptionLabel: String
        private lateinit var ratingShortDescriptionLabel: String
        private lateinit var broadcastDistributorNameLabel: String
        private lateinit var ratingIdLabel: String
        private lateinit var toStringPrefix: String
        private lateinit var i18nAdvisoriesLabel: String
        private lateinit var advisoryBoardLabel: String
        private lateinit var secondaryMessageLabel: String
        private lateinit var messageLabel: String
        private lateinit var ratingValueLabel: String
        private lateinit var certSystemConfirmationIdLabel: String
        private lateinit var ratingLevelLabel: String
        private lateinit var notImplementedMessage: String

        /**
         * Runs when the class is initialized, so every label is set before any instance's toString
         * can read it.
         */
        init {
            initStrings(false)
        }

        // Resolves the labels used by toString and getData.
        @JvmStatic
        fun initStrings(twice: Boolean) {
            // With twice set to true, the nested call assigns all labels once and the lines below
            // then assign them again with the same decode calls; with false, they are assigned
            // once.
            if (twice) {
                initStrings(false)
            }
            iconsLabel = ESCountryContentAdvisoryProvider.decodeString("")
            durationLabel = ESCountryContentAdvisoryProvider.decodeString("")
            typeLabel = ESCountryContentAdvisoryProvider.decodeString("")
            broadcastReleaseDateLabel = ESCountryContentAdvisoryProvider.decodeString("")
            delayLabel = ESCountryContentAdvisoryProvider.decodeString("")
            ratingDescriptionLabel = ESCountryContentAdvisoryProvider.decodeString("")
            ratingShortDescriptionLabel = ESCountryContentAdvisoryProvider.decodeString("")
            broadcastDistributorNameLabel = ESCountryContentAdvisoryProvider.decodeString("")
            ratingIdLabel = ESCountryContentAdvisoryProvider.decodeString("")
            toStringPrefix = ESCountryContentAdvisoryProvider.decodeString("")
            i18nAdvisoriesLabel = ESCountryContentAdvisoryProvider.decodeString("")
            advisoryBoardLabel = ESCountryContentAdvisoryProvider.decodeString("")
            secondaryMessageLabel = ESCountryContentAdvisoryProvider.decodeString("")
            messageLabel = ESCountryContentAdvisoryProvider.decodeString("")
            ratingValueLabel = ESCountryContentAdvisoryProvider.decodeString("")
            certSystemConfirmationIdLabel = ESCountryContentAdvisoryProvider.decodeString("")
            ratingLevelLabel = ESCountryContentAdvisoryProvider.decodeString("")
            notImplementedMessage = ESCountryContentAdvisoryProvider.decodeString("")
        }
    }

    override fun getData(element: JsonElement?): JsonObject? {
        throw NotImplementedError(notImplementedMessage)
    }

    /**
     * Each value follows its label in constructor order, starting with toStringPrefix before
     * i18nRating, and the text closes with ')'. Null properties print as the word null. icons uses
     * the list's own toString, which calls ContentAdvisoryIcon.toString on each element.
     */
    override fun toString(): String = "$toStringPrefix$i18nRating$i18nAdvisoriesLabel" +
            "$i18nAdvisories$broadcastReleaseDateLabel$broadcastReleaseDate$broadcastDistributorNameLabel" +
            "$broadcastDistributorName$iconsLabel$icons$certSystemConfirmationIdLabel" +
            "$certSystemConfirmationId$advisoryBoardLabel$advisoryBoard$ratingLevelLabel" +
            "$ratingLevel$ratingValueLabel$ratingValue$ratingIdLabel" +
            "$ratingId$ratingDescriptionLabel$ratingDescription$ratingShortDescriptionLabel" +
            "$ratingShortDescription$typeLabel$type$durationLabel" +
            "$duration$delayLabel$delay$messageLabel" +
            "$message$secondaryMessageLabel$secondaryMessage)"

    /**
     * Compares the same seventeen properties that hashCode mixes, so equal objects hash alike;
     * nullable fields match when both sides are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentAdvisory) return false

        if (i18nRating != other.i18nRating) return false
        if (i18nAdvisories != other.i18nAdvisories) return false
        if (broadcastReleaseDate != other.broadcastReleaseDate) return false
        if (broadcastDistributorName != other.broadcastDistributorName) return false
        if (icons != other.icons) return false
        if (certSystemConfirmationId != other.certSystemConfirmationId) return false
        if (advisoryBoard != other.advisoryBoard) return false
        if (ratingLevel != other.ratingLevel) return false
        if (ratingValue != other.ratingValue) return false
        if (ratingId != other.ratingId) return false
        if (ratingDescription != other.ratingDescription) return false
        if (ratingShortDescription != other.ratingShortDescription) return false
        if (type != other.type) return false
        // Float compareTo is used instead of ==, so two NaN durations count as equal while 0.0f
        // and -0.0f count as unequal. This matches Float.hashCode below, which is built from the
        // float's bit pattern.
        if (duration.compareTo(other.duration) != 0) return false
        if (delay.compareTo(other.delay) != 0) return false
        if (message != other.message) return false
        if (secondaryMessage != other.secondaryMessage) return false

        return true
    }

    /**
     * A 31-multiplier fold over the properties in the same order as equals, where each null adds 0
     * and Int overflow wraps silently. For an instance whose nullable fields are all null and
     * whose duration and delay are 0f, every step adds 0 and the result is 0.
     */
    override fun hashCode(): Int {
        var result = i18nRating?.hashCode() ?: 0
        result = 31 * result + (i18nAdvisories?.hashCode() ?: 0)
        result = 31 * result + (broadcastReleaseDate?.hashCode() ?: 0)
        result = 31 * result + (broadcastDistributorName?.hashCode() ?: 0)
        result = 31 * result + (icons?.hashCode() ?: 0)
        result = 31 * result + (certSystemConfirmationId?.hashCode() ?: 0)
        result = 31 * result + (advisoryBoard?.hashCode() ?: 0)
        result = 31 * result + (ratingLevel?.hashCode() ?: 0)
        result = 31 * result + (ratingValue?.hashCode() ?: 0)
        result = 31 * result + (ratingId?.hashCode() ?: 0)
        result = 31 * result + (ratingDescription?.hashCode() ?: 0)
        result = 31 * result + (ratingShortDescription?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + delay.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (secondaryMessage?.hashCode() ?: 0)
        return result
    }
}
