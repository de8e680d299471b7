/*
 * Carries registration email, password and consents; Absent, unlike Present(null), marks a field
 * as not supplied at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPSignupRegistrationInputFields(
  val email: Optional<String?> = Optional.Absent,
  val password: Optional<String?> = Optional.Absent,
  val consents: Optional<List<ConsentInput>?> = Optional.Absent
)
