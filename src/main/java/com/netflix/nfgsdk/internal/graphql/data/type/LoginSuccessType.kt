/*
 * The OAuth2 login outcome's type under the name the login request checks __typename against.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object LoginSuccessType {
    val type: ObjectType
        get() = OAuth2LoginOutcomeType.getType()
}
