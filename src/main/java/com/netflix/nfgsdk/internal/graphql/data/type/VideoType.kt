/*
 * Names the GraphQL interface Video for the selections that type a video (or a banner) by it,
 * with the params argument of its artwork field. The fuller Video holder, with the interfaces it
 * extends, is type/Video.kt.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class VideoType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Video").build()

    val artworkArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()
  }
}
