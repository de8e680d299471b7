/*
 * Exposes a companion ObjectType descriptor naming this GraphQL object type, with no interfaces
 * and no instance members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayCountdownWithProgressBarButton {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "PinotPrePostPlayCountdownWithProgressBarButton"
        ).build()
    }
}
