/*
 * Builds the Apollo ObjectType Profile with ActionTracked's type as its single interface; the
 * type getter returns that one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileType {
    companion object {
        private val objectType = ObjectType.Builder("Profile")
            .interfaces(
                listOf(
                    ActionTracked.type,
                ),
            )
            .build()
        val type: ObjectType
            get() = objectType
    }
}
