/*
 * Holds a game's identifiers, details page type, optional title and tag entities.
 */
package achievements3

import app.graphql.schema.DetailsPageType

internal data class OnGame(
  val gameId: Int,
  val detailsPageType: DetailsPageType,
  val unifiedEntityId: String,
  val title: String?,
  val tags: List<DisplayableEntity>?,
)
