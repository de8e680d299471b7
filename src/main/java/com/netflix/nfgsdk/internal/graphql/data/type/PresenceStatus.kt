/*
 * Models a GraphQL input object with an optional base and an optional list of
 * RegisterForPushNotifications values. Both default to Optional.Absent, so unset fields can be
 * omitted from the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PresenceStatus(
  val base: Optional<NavigationLevel> = Optional.Absent,
  val canHandleActions: Optional<List<RegisterForPushNotifications>> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PresenceStatus) return false

    if (base != other.base) return false
    // The list compares element by element, so both order and contents must match.
    if (canHandleActions != other.canHandleActions) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
  }
}
