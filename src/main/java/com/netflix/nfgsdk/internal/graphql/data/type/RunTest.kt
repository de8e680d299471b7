/*
 * Declares only a companion InterfaceType under its schema name; the class itself has no members
 * or state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * A container of Pinot availability evidence
 *
 */
class RunTest {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotAvailabilityEvidenceContainer").build()
  }
}
