/*
 * Holds one section fetched by cursor: its GraphQL __typename plus an optional
 * PinotCarouselSectionFragment, with value equality over both. A missing fragment contributes 0 to
 * the hash, so equality and hashing treat null the same way.
 */
package app.graphql

import achievements3.PinotCarouselSectionFragment

class PinotSectionByCursor(
  val __typename: String,
  val pinotCarouselSectionFragment: PinotCarouselSectionFragment?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is PinotSectionByCursor
      && __typename == other.__typename
      && pinotCarouselSectionFragment == other.pinotCarouselSectionFragment)

  override fun hashCode(): Int = __typename.hashCode() * 31 + (pinotCarouselSectionFragment?.hashCode() ?: 0)

  override fun toString(): String = "PinotSectionByCursor(__typename=$__typename, pinotCarouselSectionFragment=$pinotCarouselSectionFragment)"
}
