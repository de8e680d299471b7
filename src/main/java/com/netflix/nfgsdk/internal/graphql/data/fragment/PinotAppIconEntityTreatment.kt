/*
 * Immutable holder for the data a GraphQL fragment selects, declared as Apollo Fragment.Data.
 * Nested data classes hold an optional unified entity with game details and tags, a press action
 * and contextual artwork with an icon image.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

data class PinotAppIconEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val onPress: OnPress?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction
  )

  data class ContextualArtwork(
    val icon: Icon?
  )

  data class Icon(
    val __typename: String,
    val basicImage: BasicImage
  )

  /**
   * onGame and subGameInfo are both nullable, so code that reads this must handle an entity with
   * neither. __typename carries the GraphQL type name.
   */
  data class UnifiedEntity(
    val __typename: String,
    val onGame: OnGame?,
    val subGameInfo: SubGameInfo?
  )

  data class OnGame(
    val gameId: Int,
    val detailsPageType: DetailsPageType,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag>?
  )

  data class Tag(
    val id: Int?,
    val displayName: String?,
    val isDisplayable: Boolean?
  )
}
