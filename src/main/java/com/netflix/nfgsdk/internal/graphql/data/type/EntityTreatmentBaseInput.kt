/*
 * Input object whose only field is an optional list of EntityKind values; Absent means not
 * supplied, while an empty list is a present value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class EntityTreatmentBaseInput(
  public val canHandleEntityKinds: Optional<List<EntityKind>> = Optional.Absent,
) {
  // Reports the schema's input type name.
  override fun toString(): String =
    "PinotCapabilitiesEntityTreatmentBaseInput(canHandleEntityKinds=$canHandleEntityKinds)"
}
