/*
 * Capabilities inputs that only their input adapters (type/a, type/adapter) name, each with the
 * fields those adapters write: the base of a section treatment (SectionTreatmentBaseInput) or of an
 * entity treatment (EntityTreatmentBaseInput), and an entity treatment's capabilitiesByButton. A
 * field left Absent is left out of the request. AppViewsInput and MetricsCollectorInput are read
 * through base().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class DeepLinkBaseArgs(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class DeepLinkBaseInput(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class PinotEntityNavigationInput(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class LatestDiffInput(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class ProcFileInput(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class ValidInput(val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent)
data class AppViewsInput(private val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent) {
  fun base() = base
}
data class DiscreteEventInput(val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent)
data class BaseObjectInput(val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent)
data class MetricsCollectorInput(private val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent) {
  fun base() = base
}
data class CloseInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
data class CapabilitiesInput(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
