/*
 * Holds one alert parsed from JSON by Gson, and equality, hashing and text form cover every field.
 * Gson fills the fields by reflection, so private setters and lateinit do not block it. The title,
 * description and primary button fields are lateinit, so reading one that the JSON left unset
 * throws. The secondary button fields default to null.
 */
package com.netflix.games.social.ui.webview

import com.google.gson.annotations.SerializedName

class WebViewAlert {
    /**
     * This stays null when the JSON has no alertId key.
     */
    @SerializedName("alertId")
    val alertId: Number? = null

    @SerializedName("contentTitle")
    lateinit var contentTitle: String
        private set

    @SerializedName("contentDescription")
    lateinit var contentDescription: String
        private set

    @SerializedName("primaryButtonText")
    lateinit var primaryButtonText: String
        private set

    @SerializedName("primaryButtonType")
    lateinit var primaryButtonType: AlertType
        private set

    @SerializedName("secondaryButtonText")
    var secondaryButtonText: String? = null
        private set

    @SerializedName("secondaryButtonType")
    var secondaryButtonType: AlertType? = null
        private set

    /**
     * This has no annotation, so Gson maps it by its field name. The caller then assigns the raw
     * JSON string after parsing.
     */
    lateinit var alertAsString: String

    companion object {
        private var counter = 0
    }

    /**
     * The comparison includes the raw JSON, so two alerts with identical parsed fields are unequal
     * if their source strings differ even only in whitespace.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewAlert) return false

        if (alertId != other.alertId) return false
        if (contentTitle != other.contentTitle) return false
        if (contentDescription != other.contentDescription) return false
        if (primaryButtonText != other.primaryButtonText) return false
        if (primaryButtonType != other.primaryButtonType) return false
        if (secondaryButtonText != other.secondaryButtonText) return false
        if (secondaryButtonType != other.secondaryButtonType) return false
        if (alertAsString != other.alertAsString) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for null, so an alert with a null alertId starts from a
     * result of 0. The same eight fields as in equals keep the two consistent.
     */
    override fun hashCode(): Int {
        var result = alertId.hashCode()
        result = 31 * result + contentTitle.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + primaryButtonText.hashCode()
        result = 31 * result + primaryButtonType.hashCode()
        result = 31 * result + secondaryButtonText.hashCode()
        result = 31 * result + secondaryButtonType.hashCode()
        result = 31 * result + alertAsString.hashCode()
        return result
    }

    /**
     * Like equals and hashCode, this throws if any lateinit field was never set.
     */
    override fun toString(): String {
        return "WebViewAlert(alertId=$alertId, contentTitle=$contentTitle, " +
                "contentDescription=$contentDescription, primaryButtonText=$primaryButtonText, " +
                "primaryButtonType=$primaryButtonType, secondaryButtonText=$secondaryButtonText, " +
                "secondaryButtonType=$secondaryButtonType, alertAsString=$alertAsString)"
    }

}
