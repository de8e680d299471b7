/*
 * Input object whose fields default to Optional.Absent, so a field left unset is omitted from the
 * request instead of being sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  public val canHandleActions: Optional<List<RegisterForPushNotifications>?> = Optional.Absent
)
