/*
 * Builds the ObjectType for this treatment under the builder's name string, which differs from the
 * class name, and lists the eight interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMultiTitleBillboardEntityTreatment {
    companion object {
        /**
         * Each interface descriptor is read from another class's companion, so those companions
         * initialise when this property is first accessed.
         */
        val type: ObjectType = ObjectType.Builder(
            name = "AB_PinotMultiTitleBillboardEntityTreatment"
        ).interfaces(
            listOf(
                ImageBackfillState.type,
                RequestSessionSdkState.type,
                ZenvaDexRequestStatus.type,
                RepresentativeImageContainerDetails.type,
                ImageProps.type,
                Progress.type,
                CommonInterface.type,
                TitleDetails.type
            )
        ).build()
    }
}
