/*
 * Holds the Apollo descriptor for the ContentAdvisory object type, which implements
 * Advisory.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisory {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ContentAdvisory")
      .interfaces(listOf(Advisory.type)).build()
  }
}
