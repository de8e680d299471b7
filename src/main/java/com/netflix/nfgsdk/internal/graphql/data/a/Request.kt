/*
 * Holds the descriptor for the object type CustomerSupportInfo, with a nested holder for
 * ConsumerCountry.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class Request {

    companion object {

        val type: ObjectType = ObjectType(
            name = "CustomerSupportInfo",
        )
    }

    class ResourceLocationType {

        companion object {

            /**
             * Unlike the outer type, ConsumerCountry lists Esn.type among the interfaces it
             * implements.
             */
            val type: ObjectType = ObjectType(
                name = "ConsumerCountry",
                implements = listOf(Esn.type),
            )
        }
    }
}
