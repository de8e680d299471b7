/*
 * Registers schema metadata for the GraphQL interface Video, which extends three other interfaces,
 * along with an argument definition named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

public class Video {
  public companion object {
    /**
     * Built with no extra settings, so only the argument name is recorded.
     */
    public val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

    public val video: InterfaceType = InterfaceType.Builder("Video").interfaces(listOf(VideoParentInterface.type,
        SocialApi.type, VideoBaseInterface.type)).build()
  }
}
