/*
 * Holds a nullable url and a nullable key, with no custom toString.
 */
package achievements3

public data class HeroImageAsset(
  public val url: String?,
  public val key: String?,
)
