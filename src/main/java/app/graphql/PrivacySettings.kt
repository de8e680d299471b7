/*
 * Holds an optional list of privacy settings whose entries may be null, compared as whole lists.
 */
package app.graphql

class PrivacySettings(
  val settings: List<Setting?>?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is PrivacySettings && settings == other.settings)

  override fun hashCode(): Int = settings?.hashCode() ?: 0

  override fun toString(): String = "PrivacySettings(settings=$settings)"
}
