/*
 * Holds the Apollo descriptor of object type AcquisitionLoginConfiguration, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionLoginConfiguration {
  companion object Ref {
    val type: ObjectType = ObjectType.Builder("AcquisitionLoginConfiguration").build()

    fun type(): ObjectType = type
  }
}
