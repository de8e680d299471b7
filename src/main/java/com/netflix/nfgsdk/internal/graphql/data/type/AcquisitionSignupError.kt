/*
 * Supplies the Apollo ObjectType descriptor for this GraphQL object; the class itself holds no
 * state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionSignupError {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "AcquisitionSignupError"
        ).build()
    }
}
