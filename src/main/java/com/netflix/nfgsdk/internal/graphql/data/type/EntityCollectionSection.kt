/*
 * Describes interface PinotEntityCollectionSection and the arguments first and after that its
 * fields take, as Apollo descriptors that generated code shares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

public class EntityCollectionSection {
    public companion object Ref {
        @JvmField
        public val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

        @JvmField
        public val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

        public val type: InterfaceType = InterfaceType.Builder("PinotEntityCollectionSection").build()

        public fun type(): InterfaceType = type
    }
}

// The name under which PinotCarouselSection (ErrorCodesStats) lists this interface.
typealias CarouselSectionInterface = EntityCollectionSection
