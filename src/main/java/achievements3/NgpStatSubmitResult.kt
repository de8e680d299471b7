/*
 * Records a stat submission: the definition name, the value sent and the aggregated value, all
 * three non-null.
 */
package achievements3

public data class NgpStatSubmitResult(
  public val statDefinitionName: String,
  public val statValue: Int,
  public val aggregatedStatValue: Int,
) {
  public override fun toString(): String =
      "OnNGPStat_SubmitStatValueAsIntSuccess(statDefinitionName=$statDefinitionName, statValue=$statValue, aggregatedStatValue=$aggregatedStatValue)"
}
