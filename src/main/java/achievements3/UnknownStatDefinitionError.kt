/*
 * Holds only a __typename; toString prints it under the OnNGPStat_UnknownStatDefinitionError
 * label.
 */
package achievements3

internal data class UnknownStatDefinitionError(
  val __typename: String,
) {
  override fun toString(): String =
    "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
}
