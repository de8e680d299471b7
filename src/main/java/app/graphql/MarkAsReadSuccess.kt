/*
 * Records a successful achievement mark-as-read; readAt is typed Any, so whatever scalar was
 * decoded for it stays untyped.
 */
package app.graphql

data class MarkAsReadSuccess(
  val achievementName: String,
  val idempotentKey: String,
  val readAt: Any
) {
  override fun toString(): String = "OnNGPAchievement_MarkAsReadSuccess(achievementName=" +
      "$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
}
