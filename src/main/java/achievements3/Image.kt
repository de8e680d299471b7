/*
 * Wraps a single nullable URL string for an image.
 */
package achievements3

internal data class Image(
  val url: String?,
)
