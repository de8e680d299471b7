/*
 * Holds the optional login result of a mutation as Mutation.Data. Equality, hashing and printing
 * all go through that one nullable field, and null hashes to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class NgpLoginData(
 val ngpLogin: NgpLogin?,
) : Mutation.Data {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpLoginData) return false
  if (ngpLogin != other.ngpLogin) return false
  return true
 }

 override fun hashCode(): Int {
  return ngpLogin?.hashCode() ?: 0
 }

 override fun toString(): String =
  "Data(ngpLogin=$ngpLogin)"
}
