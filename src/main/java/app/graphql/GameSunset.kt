/*
 * Holds an untyped sunset date and an optional warning flag, both nullable, and compares them by
 * value.
 */
package app.graphql

class GameSunset(
  val ngpSunsetDate: Any?,
  val ngpDisplaySunsetWarning: Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GameSunset) return false

    if (ngpSunsetDate != other.ngpSunsetDate) return false
    if (ngpDisplaySunsetWarning != other.ngpDisplaySunsetWarning) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields add 0. Both null gives 0, and a date hashing to 5 with a null flag gives 31 * 5
    // = 155.
    var _hash = ngpSunsetDate?.hashCode() ?: 0
    _hash = 31 * _hash + (ngpDisplaySunsetWarning?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String =
      "NgpGameSunset(ngpSunsetDate=$ngpSunsetDate, ngpDisplaySunsetWarning=$ngpDisplaySunsetWarning)"
}
