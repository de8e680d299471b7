/*
 * Pairs a has-next-page flag with a nullable end cursor; toString prints it under the label
 * PageInfo.
 */
package achievements3

public data class CursorPageInfo(
  public val hasNextPage: Boolean,
  public val endCursor: String?,
) {
  public override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
}
