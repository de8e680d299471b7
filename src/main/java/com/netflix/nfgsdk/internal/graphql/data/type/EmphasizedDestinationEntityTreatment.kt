/*
 * Holds the Apollo descriptor of object type PinotEmphasizedDestinationEntityTreatment, which
 * implements four interfaces, each read from its own Ref.type() when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EmphasizedDestinationEntityTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, NotificationSource.type(), DeepLinkConfig.type(),
        SharingApi.type())).build()

    fun type(): ObjectType = type
  }
}
