/*
 * Declares the Apollo object type PinotMobileAppIconBillboardEntityTreatment and the seven schema
 * interfaces it implements, for generated query code to reference.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AccessApi{
    companion object {
        /**
         * Each list entry reads another class's companion type, so those companions are
         * initialized first.
         */
        val type = ObjectType.Builder("PinotMobileAppIconBillboardEntityTreatment").interfaces(
            listOf(
                ZenvaDexWriteType.type,
                ZenvaDexRequestStatus.type,
                NotificationSource.type,
                PlayerIdentityResult.type,
                DeepLinkContext.type,
                DeepLinkConfig.type,
                SharingApi.type
            )
        ).build()
    }
}
