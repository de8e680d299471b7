/*
 * Response data of a mutation with one nullable result field. Two instances are equal when the
 * results are equal, a null result hashes to 0, and the printed form starts with Data rather than
 * the class name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class SavePreferredLanguageData(
  val ngpPlayer_savePreferredLanguage: SavePreferredLanguage?
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SavePreferredLanguageData) return false

    if (ngpPlayer_savePreferredLanguage != other.ngpPlayer_savePreferredLanguage) return false

    return true
  }

  override fun hashCode(): Int = ngpPlayer_savePreferredLanguage?.hashCode() ?: 0

  override fun toString(): String =
      "Data(ngpPlayer_savePreferredLanguage=$ngpPlayer_savePreferredLanguage)"
}
