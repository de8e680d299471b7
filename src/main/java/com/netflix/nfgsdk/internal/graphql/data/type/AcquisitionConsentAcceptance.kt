package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Acceptance of a single consent.
 */
data class AcquisitionConsentAcceptance(
  val consentKey: String,
  val accepted: Boolean,
)
