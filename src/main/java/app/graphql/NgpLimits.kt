/*
 * Carries a single token string; toString prints it under the label OnNGPLimits.
 */
package app.graphql

public data class NgpLimits(
  public val ngpToken: String
) {
  public override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
}
