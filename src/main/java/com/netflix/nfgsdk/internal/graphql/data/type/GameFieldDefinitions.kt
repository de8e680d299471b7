/*
 * Describes the Apollo schema type Game and five argument definitions. Each is built once as a
 * private companion value and handed out through a public getter that does no work of its own, so
 * every read returns the same instance. Two pairs share an argument name: params with paramsSet,
 * and context with contextSet.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class GameFieldDefinitions {
    companion object {
        private val paramsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("params").build()

        private val paramsSetDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("params").build()

        private val contextDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("context").build()

        private val contextSetDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("context").build()

        private val taglineRequestDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("taglineRequest").build()

        /**
         * The interface list is read from each interface type's own companion when this class
         * initializes, in the order given.
         */
        private val gameType = ObjectType.Builder("Game")
            .interfaces(
                listOf(
                    GmsCustomerPortalModalState.type,
                    ActionTracked.type,
                    Navigate.type,
                    SocialApi.type,
                    GoogleAssistantSlotModalState.type,
                ),
            )
            .build()

        val params: CompiledArgumentDefinition
            get() = paramsDefinition

        /**
         * Returns contextSetDefinition, while contextSet returns contextDefinition; both instances
         * carry the name context, so callers get the same argument name either way.
         */
        val context: CompiledArgumentDefinition
            get() = contextSetDefinition

        val game: ObjectType
            get() = gameType

        val type: ObjectType
            get() = gameType

        fun type(): ObjectType = gameType

        val taglineRequest: CompiledArgumentDefinition
            get() = taglineRequestDefinition

        val contextSet: CompiledArgumentDefinition
            get() = contextDefinition

        val paramsSet: CompiledArgumentDefinition
            get() = paramsSetDefinition
    }
}
