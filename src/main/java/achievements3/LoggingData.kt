/*
 * Holds a nullable integer trackId and a nullable feature string.
 */
package achievements3

public data class LoggingData(
  public val trackId: Int?,
  public val feature: String?,
)
