/*
 * Holds a __typename plus two nullable alternatives for the configuration result.
 */
package achievements3

internal data class PublicIdentityConfiguration(
  val __typename: String,
  val onUPIConfiguration: HandleConfigContainer?,
  val onFeatureUnavailable: FeatureUnavailable?,
)
