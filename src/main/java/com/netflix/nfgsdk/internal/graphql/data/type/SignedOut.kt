/*
 * Describes a GraphQL union of six object types; reading it first initializes each listed class's
 * companion descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignedOut {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPSignupMode",
      members = *arrayOf(
        AlertClosed.type, BridgeMessage.type, AlertPresented.type,
        SignInSucceeded.type, ShowParentalGateError.type, SignedInFailedWithErrors.type,
      ),
    )
  }
}
