/*
 * Declares an object type for a login failure response, with no interfaces, held as a companion
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Error response from NGP/SSO login request.
 *
 */
class ServePlayerAutoGenHandle {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()
  }
}
