/*
 * Holds the schema entry for the GraphQL object type AcquisitionRecaptchaConfiguration, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InterfaceProxyHelper {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AcquisitionRecaptchaConfiguration").build()
  }
}
