package achievements3

public data class PageInfoConnection(
  public val __typename: String,
  public val pageInfo: PageInfo,
) {
  /**
   * Prints as PageInfo, which is the same label CursorPageInfo prints.
   */
  public override fun toString(): String = "PageInfo(__typename=$__typename, pageInfo=$pageInfo)"
}
