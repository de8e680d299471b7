/*
 * Builds one Apollo ObjectType with no interfaces once, and type() returns that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ParseError {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("AndroidGameInstallation")
        .build()

    fun type(): ObjectType = objectType
  }
}
