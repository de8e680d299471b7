/*
 * Supplies one GraphQL object type descriptor without interfaces, built once and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Image {
  public companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("Image").build()

    public fun type(): ObjectType = objectType
  }
}

// The name under which the game, banner and section selections type their artwork field.
typealias Artwork = Image
