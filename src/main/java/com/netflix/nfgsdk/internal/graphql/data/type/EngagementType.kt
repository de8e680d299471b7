/*
 * Groups the optional capability treatments for each button into one input value, with one field
 * per button kind, each typed by its own treatment input class. Every field defaults to
 * Optional.Absent, so a caller sets only the buttons it needs and the rest are left out of the
 * serialized input. Optional.Present(null) would instead send an explicit null. DiscoveryClImpl
 * holds one of these as capabilitiesByButton, so the value reaches a request through that wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 *  Capability treatments configured per button.
 */
data class EngagementType(
  val pinotPlayback: Optional<Callback?> =
      Optional.Absent,
  val pinotAddToList: Optional<PlayerIdentity?> =
      Optional.Absent,
  val pinotTextWithChevron: Optional<ErrorCodesLeaderboards?> =
      Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<PinotCapabilitiesCountdownButtonSectionTreatmentInput?> =
      Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar:
      Optional<PinotCapabilitiesCountdownWithProgressButtonSectionTreatmentInput?> = Optional.Absent,
  val pinotPrePostPlayDefault: Optional<PinotCapabilitiesIconOnlyButtonSectionTreatmentInput?> =
      Optional.Absent,
  val pinotHawkins: Optional<PinotCapabilitiesHawkinsButtonSectionTreatmentInput?> =
      Optional.Absent,
  val pinotCountdownHawkins: Optional<ContextListener?> =
      Optional.Absent,
  val ab74220_pinotHawkinsIcon: Optional<Ab74220_PinotCapabilitiesHawkinsDefaultButtonSectionTreatmentInput?> =
      Optional.Absent,
  val ab67034_pinotArtwork: Optional<CpuMetrics?> =
      Optional.Absent
) {
  /**
   * Prints all ten fields in declaration order under the label PinotCapabilitiesByButtonInput. Any
   * field added to the constructor must also be added here, or it will be missing from the output.
   */
  override fun toString(): String =
      "PinotCapabilitiesByButtonInput(pinotPlayback=" + pinotPlayback + ", pinotAddToList=" + pinotAddToList +
          ", pinotTextWithChevron=" + pinotTextWithChevron + ", pinotPrePostPlayCountdown=" +
          pinotPrePostPlayCountdown + ", pinotPrePostPlayCountdownWithProgressBar=" +
          pinotPrePostPlayCountdownWithProgressBar + ", pinotPrePostPlayDefault=" + pinotPrePostPlayDefault +
          ", pinotHawkins=" + pinotHawkins + ", pinotCountdownHawkins=" + pinotCountdownHawkins +
          ", ab74220_pinotHawkinsIcon=" + ab74220_pinotHawkinsIcon + ", ab67034_pinotArtwork=" +
          ab67034_pinotArtwork + ")"
}
