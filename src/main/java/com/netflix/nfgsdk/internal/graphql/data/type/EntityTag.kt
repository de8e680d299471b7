/*
 * Registers the EntityTag GraphQL object type, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class EntityTag {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("EntityTag").build()
  }
}
