/*
 * Holds nullable game ids for tracking; toString prints them under the
 * OnPinotGamesSdkPageTrackingInfo label.
 */
package achievements3

internal data class PageTrackingInfo(
  val gameId: String?,
  val gameUnifiedEntityId: String?,
) {
  override fun toString(): String =
    "OnPinotGamesSdkPageTrackingInfo(gameId=$gameId, gameUnifiedEntityId=$gameUnifiedEntityId)"
}
