/*
 * Models the input object PinotCapabilitiesCategoricalSectionTreatmentInput; its public
 * no-argument constructor leaves base as Optional.Absent, so the field is omitted when sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AlertActionType private constructor(
    val base: Optional<SectionTreatmentBaseInput?>
) {
    constructor() : this(Optional.Absent)

    // Reports the GraphQL input type name rather than the class name.
    override fun toString(): String = """PinotCapabilitiesCategoricalSectionTreatmentInput(base=${base})"""
}
