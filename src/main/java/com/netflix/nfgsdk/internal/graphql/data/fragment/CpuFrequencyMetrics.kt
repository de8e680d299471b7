/*
 * Holds a game's details as Apollo GraphQL fragment data: synopsis, orientation, languages,
 * release details, developer, play features, artwork and similar games. Nested data classes mirror
 * nested selections and compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

data class CpuFrequencyMetrics(
    val contextualSynopsis: ContextualSynopsis?,
    val orientation: Orientation?,
    val deviceCompatibility: String?,
    val supportedLanguages: List<String>?,
    val version: String?,
    val releaseYear: Int?,
    val taglineMessage: TaglineMessage?,
    val developer: Developer?,
    val features: Features?,
    val horizontalArtworks: List<HorizontalArtwork>?,
    val verticalArtworks: List<VerticalArtwork>?,
    val similarGames: List<SimilarGame?>?
) : Fragment.Data {

    data class ContextualSynopsis(
        val text: String?,
        val evidenceKey: String?
    )

    data class HorizontalArtwork(
        val key: String?,
        val url: String?
    )

    data class VerticalArtwork(
        val key: String?,
        val url: String?
    )

    data class Developer(
        val name: String?
    )

    /**
     * Player counts are nullable, so a missing bound is null rather than zero. Connectivity and
     * controller support are strings, not booleans.
     */
    data class Features(
        val modes: List<String>?,
        val maximumPlayers: Int?,
        val minimumPlayers: Int?,
        val requiresConnectivity: String?,
        val hasControllerSupport: String?
    )

    /**
     * Unlike the other nested types, every field here is non-null, so each similar game must carry
     * a type name and both nested objects.
     */
    data class SimilarGame(
        val __typename: String,
        val gameSummary: GameSummary,
        val gameArtwork: GameArtwork
    )

    data class TaglineMessage(
        val tagline: String?
    )
}
