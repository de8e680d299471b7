package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

@StabilityInferred(parameters = 0)
data class MoreGameDetailsData(

    /**
     * The genre of the game.
     */
    val genre: String?,

    /**
     * The content rating for the game.
     */
    val certification: String?,

    /**
     * List of content rating reasons for this game.
     */
    val certificationDescriptions: List<String>?,

    /**
     * A summary of rating reasons for this game.
     */
    val certificationContentDescription: String?,

    /**
     * Content advisory information for the game.
     */
    val advisory: ContentAdvisory,

    /**
     * A description for the content rating for this game.
     */
    val certificationDescription: String?,

    /**
     * The list of game modes this game supports.
     */
    val modes: List<String>?,

    /**
     * The maximum number of players supported by this game.
     */
    val maxNumberOfPlayers: Int?,

    /**
     * The minimum number of players supported by this game.
     */
    val minNumberOfPlayers: Int,

    /**
     * The connectivity requirements for this game.
     */
    val connectivityRequirements: String?,

    /**
     * The compatibility requirements for this game.
     */
    val compatibilityRequirements: String?,

    /**
     * The languages supported by this game.
     */
    val allLanguages: List<String>?,

    /**
     * Does the game support any controllers.
     */
    val controllerSupport: Boolean?,

    /**
     * Who is the developer for the game.
     */
    val developer: String?,

    /**
     * The game version.
     */
    val version: String?,

    /**
     * The year that the game was originally released.
     */
    val releaseYear: Int?
) {

    /**
     * The composite string representation of the [MoreGameDetailsData] object, with the labels applied.
     */
    override fun toString(): String {
        return buildString {
            append(genreLabel)
            append(genre)
            append(certificationLabel)
            append(certification)
            append(certificationDescriptionsLabel)
            append(certificationDescriptions)
            append(certificationContentDescriptionLabel)
            append(certificationContentDescription)
            append(advisoryLabel)
            append(advisory)
            append(certificationDescriptionLabel)
            append(certificationDescription)
            append(modesLabel)
            append(modes)
            append(maxNumberOfPlayersLabel)
            append(maxNumberOfPlayers)
            append(minNumberOfPlayersLabel)
            append(minNumberOfPlayers)
            append(connectivityRequirementsLabel)
            append(connectivityRequirements)
            append(compatibilityRequirementsLabel)
            append(compatibilityRequirements)
            append(allLanguagesLabel)
            append(allLanguages)
            append(controllerSupportLabel)
            append(controllerSupport)
            append(developerLabel)
            append(developer)
            append(versionLabel)
            append(version)
            append(releaseYearLabel)
            append(releaseYear)
            append(')')
        }
    }

    companion object {
        // Labels
        private lateinit var genreLabel: String
        private lateinit var certificationLabel: String
        private lateinit var certificationDescriptionsLabel: String
        private lateinit var certificationContentDescriptionLabel: String
        private lateinit var advisoryLabel: String
        private lateinit var certificationDescriptionLabel: String
        private lateinit var modesLabel: String
        private lateinit var maxNumberOfPlayersLabel: String
        private lateinit var minNumberOfPlayersLabel: String
        private lateinit var connectivityRequirementsLabel: String
        private lateinit var compatibilityRequirementsLabel: String
        private lateinit var allLanguagesLabel: String
        private lateinit var controllerSupportLabel: String
        private lateinit var developerLabel: String
        private lateinit var versionLabel: String
        private lateinit var releaseYearLabel: String

        // Name of the `advisory` parameter
        private lateinit var advisoryParameterName: String

        init {
            initStrings(false)
        }

        // Decodes the strings used by this class.
        @JvmStatic
        fun initStrings(recurse: Boolean) {
            if (recurse) {
                initStrings(false)
            }
            advisoryLabel = GameOrientation.decodeString("")
            genreLabel = GameOrientation.decodeString("")
            allLanguagesLabel = GameOrientation.decodeString("")
            advisoryParameterName = GameOrientation.decodeString("")
            certificationContentDescriptionLabel = GameOrientation.decodeString("")
            modesLabel = GameOrientation.decodeString("")
            developerLabel = GameOrientation.decodeString("")
            connectivityRequirementsLabel = GameOrientation.decodeString("")
            certificationDescriptionLabel = GameOrientation.decodeString("")
            certificationLabel = GameOrientation.decodeString("")
            versionLabel = GameOrientation.decodeString("")
            releaseYearLabel = GameOrientation.decodeString("")
            certificationDescriptionsLabel = GameOrientation.decodeString("")
            compatibilityRequirementsLabel = GameOrientation.decodeString("")
            controllerSupportLabel = GameOrientation.decodeString("")
            maxNumberOfPlayersLabel = GameOrientation.decodeString("")
            minNumberOfPlayersLabel = GameOrientation.decodeString("")
        }
    }
}
