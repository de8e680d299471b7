/*
 * Response data of a query that holds a nullable list of nullable users. Equality compares the
 * lists element by element, and a missing list hashes to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class PublicUsersData(
  val ngpPublicUsers: List<NgpPublicUser?>?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PublicUsersData) return false

    if (ngpPublicUsers != other.ngpPublicUsers) return false

    return true
  }

  override fun hashCode(): Int = ngpPublicUsers?.hashCode() ?: 0

  override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"
}
