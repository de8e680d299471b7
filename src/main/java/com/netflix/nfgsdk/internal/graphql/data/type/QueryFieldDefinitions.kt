/*
 * Each argument definition is built once from only its name, stored in a private companion value
 * and returned unchanged by a public getter; the Query object type is handled the same way. All
 * values live as static fields of the class, so the first read of any getter initializes every
 * definition together. Two names are built twice, leaderboardName and options, giving two distinct
 * instances for each name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Argument definitions for fields of the Query type.
 */
class QueryFieldDefinitions {
    companion object {
        private val slotClientIdDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("slotClientId").build()

        private val leaderboardNameDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("leaderboardName").build()

        /**
         * Second instance built from leaderboardName; the public leaderboardName getter returns
         * this one, while leaderboardNameValue returns the instance above.
         */
        private val leaderboardNameSetDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("leaderboardName").build()

        private val statDefinitionNameDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("statDefinitionName").build()

        private val idDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("id").build()

        // Exposed as a static field without a getter.
        @JvmField
        val options: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("options").build()

        /**
         * Distinct from options though built from the same name; unlike options it has no JvmField
         * and is reached through the optionsSet getter.
         */
        private val optionsSetDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("options").build()

        private val videoIdsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("videoIds").build()

        private val gameIdsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("gameIds").build()

        private val paramsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("params").build()

        private val customContextDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("customContext").build()

        private val urlDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("url").build()

        private val handleDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("handle").build()

        private val userIdsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("userIds").build()

        private val playerIdsDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("playerIds").build()

        private val inputDefinition: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("input").build()

        /**
         * No interfaces are attached, so this ObjectType carries only its name.
         */
        private val queryType =
            ObjectType
                .Builder("Query").build()

        /**
         * Getters return their backing values without rebuilding them, so repeated reads yield the
         * same instance.
         */
        val leaderboardName: CompiledArgumentDefinition
            get() = leaderboardNameSetDefinition

        val slotClientId: CompiledArgumentDefinition
            get() = slotClientIdDefinition

        val customContext: CompiledArgumentDefinition
            get() = customContextDefinition

        val input: CompiledArgumentDefinition
            get() = inputDefinition

        val playerIds: CompiledArgumentDefinition
            get() = playerIdsDefinition

        /**
         * Hands out leaderboardNameDefinition, the first of the two leaderboardName instances.
         */
        val leaderboardNameValue: CompiledArgumentDefinition
            get() = leaderboardNameDefinition

        val handle: CompiledArgumentDefinition
            get() = handleDefinition

        val gameIds: CompiledArgumentDefinition
            get() = gameIdsDefinition

        val videoIds: CompiledArgumentDefinition
            get() = videoIdsDefinition

        val url: CompiledArgumentDefinition
            get() = urlDefinition

        val userIds: CompiledArgumentDefinition
            get() = userIdsDefinition

        val statDefinitionName: CompiledArgumentDefinition
            get() = statDefinitionNameDefinition

        val id: CompiledArgumentDefinition
            get() = idDefinition

        /**
         * Returns the second options instance, not the static options field.
         */
        val optionsSet: CompiledArgumentDefinition
            get() = optionsSetDefinition

        /**
         * Built from params like the params argument on Game, but as a separate instance owned by
         * this class.
         */
        val params: CompiledArgumentDefinition
            get() = paramsDefinition

        val query: ObjectType
            get() = queryType
    }
}
