/*
 * Describes the GraphQL object type PinotPrelaunchBillboardEntityTreatment and the eight
 * interfaces it implements. Each interface's type field is read while this companion initialises,
 * so those classes are loaded first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfilesApi {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment")
            .interfaces(listOf(RunTest.type,
                ZenvaDexWriteType.type,
                ZenvaDexRequestStatus.type,
                NotificationSource.type,
                PlayerIdentityResult.type,
                DeepLinkContext.type,
                DeepLinkConfig.type,
                SharingApi.type))
            .build()
    }
}
