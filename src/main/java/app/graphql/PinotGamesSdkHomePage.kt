/*
 * Pairs a returned __typename with an optional section list page fragment.
 */
package app.graphql

import achievements3.PinotSectionListPage

public data class PinotGamesSdkHomePage(
  public val __typename: String,
  public val pinotSectionListPage: PinotSectionListPage?,
)
