/*
 * Holds an artwork key and URL, either of which may be null.
 */
package achievements3

internal data class HorizontalArtwork(
  val key: String?,
  val url: String?,
)
