/*
 * Wraps a nullable GameData; toString prints it under the label App.
 */
package achievements3

public data class GameWrapper(
  public val game: GameData?,
) {
  public override fun toString(): String = "App(game=$game)"
}
