/*
 * Registers the ActionButton GraphQL object type descriptor (a labelled button of the signup
 * modes), without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ActionButton {
  public companion object {
    @get:JvmName("typeProperty") public val type: ObjectType = ObjectType.Builder("ActionButton").build()

    public fun getType(): ObjectType = type
  }
}
