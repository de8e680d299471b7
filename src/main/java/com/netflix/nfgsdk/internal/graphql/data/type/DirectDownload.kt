/*
 * Builds one GraphQL object type with no interfaces, once, and returns that same instance from
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DirectDownload {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("DirectDownload").build()

    public fun type(): ObjectType = objectType
  }
}
