/*
 * Declares a GraphQL object type implementing five interfaces; each listed companion's getType()
 * runs when this companion initialises, in the order written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: IrmaEpisodicBillboardEntityTreatment
class CommandValue {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf(SchemaVersion.
        getType(), SerializerToJson.getType(), ActionTracked.type(), ZenvaDexRequestStatus.getType(),
        NotificationSource.type())).build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
