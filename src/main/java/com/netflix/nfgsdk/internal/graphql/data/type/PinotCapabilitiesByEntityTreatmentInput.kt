/*
 * Input object PinotCapabilitiesByEntityTreatmentInput, which SectionTreatmentBaseInput holds as
 * capabilitiesByEntityTreatment: the capabilities of each entity treatment that a section treatment
 * can show. No request of the SDK sets one of its fields, so it declares none; a value left Absent
 * keeps it out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class PinotCapabilitiesByEntityTreatmentInput {
    override fun toString(): String = "PinotCapabilitiesByEntityTreatmentInput()"
}
