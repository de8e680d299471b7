/*
 * Maps the wire strings of a GraphQL enum to Kotlin constants, with UNKNOWN__ as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GameDetailsPageType(
  val rawValue: String
) {
  GameDetailsPage("GameDetailsPage"),

  ShowDetailsPage("ShowDetailsPage"),

  MovieDetailsPage("MovieDetailsPage"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__, which serves as the fallback in safeValueOf.
     */
    val type: EnumType = EnumType(
        name = "GameDetailsPageType",
        values = listOf(
          GameDetailsPage.rawValue,
          ShowDetailsPage.rawValue,
          MovieDetailsPage.rawValue
        )
    )

    /**
     * Linear search by rawValue, so an unmatched string such as "SeriesPage" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): GameDetailsPageType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
