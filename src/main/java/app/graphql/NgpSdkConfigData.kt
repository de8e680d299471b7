/*
 * Wraps the non-null SDK config result of a query, typed ProfileData, as Query.Data. Because the
 * field cannot be null, hashCode uses its hash directly.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class NgpSdkConfigData(
 val ngpSdkConfig: ProfileData,
) : Query.Data {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpSdkConfigData) return false
  if (ngpSdkConfig != other.ngpSdkConfig) return false
  return true
 }

 override fun hashCode(): Int = ngpSdkConfig.hashCode()

 override fun toString(): String = "Data(ngpSdkConfig=$ngpSdkConfig)"
}
