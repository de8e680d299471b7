/*
 * Holds a GraphQL type name and a nullable package name; toString prints a different class label.
 */
package achievements3

public data class AppStoreAction(
  public val __typename: String,
  public val packageName: String?,
) {
  public override fun toString(): String =
      "OnPinotNavigateToAppStoreAction(__typename=$__typename, packageName=$packageName)"
}
