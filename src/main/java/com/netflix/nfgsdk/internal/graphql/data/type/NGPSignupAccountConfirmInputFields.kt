/*
 * Holds the optional consent list sent when confirming a signup account.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NGPSignupAccountConfirmInputFields(
  val consents: Optional<List<ConsentInput>?> = Optional.Absent
)
