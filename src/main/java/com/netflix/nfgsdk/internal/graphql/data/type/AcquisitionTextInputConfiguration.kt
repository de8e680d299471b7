/*
 * Holds the Apollo descriptor for a GraphQL object type that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionTextInputConfiguration {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()
  }
}
