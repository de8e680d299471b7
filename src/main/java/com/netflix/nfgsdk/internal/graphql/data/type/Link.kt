/*
 * Names the object type of the link that a found link context carries (its player and payload),
 * with no declared interfaces; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Link {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPLinks_Link").build()

    fun type(): ObjectType = objectType
  }
}
