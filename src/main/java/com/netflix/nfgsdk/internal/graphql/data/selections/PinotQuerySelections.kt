/*
 * The root selections of the three discovery queries, as their rootField() names them. The section
 * edge query reads its fuller tree (PinotSectionEdgeQuerySelections); for the other two, the root
 * fields with their arguments, __typename, and the fields the replies carry at that level: their
 * fuller trees are in files the build leaves out (selections/PinotSectionSelections and
 * GameSelections); the fragments below them are read by the response adapters all the same. The
 * SDK's Apollo client keeps no normalized cache, which is what walks these trees.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGamesSdkMenuPageNewQueryResponseAdapter.SECTION_LIST_PAGE_TYPES
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SectionListPageFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

private fun typename(): CompiledSelection = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()

private fun argument(name: String, value: Any?): CompiledArgument =
    CompiledArgument.Builder(CompiledArgumentDefinition.Builder(name).build()).value(value).build()

/** query pinotGamesSdkMenuPageNew: the home page (with its page summary) and the global assets. */
object PinotGamesSdkMenuPageNewQuerySelections {
    private val page: List<CompiledSelection> = listOf(
        typename(),
        CompiledFragment.Builder("PinotSectionListPage", SECTION_LIST_PAGE_TYPES.toList())
            .selections(SectionListPageFragment.selections())
            .build(),
    )

    private val asset: List<CompiledSelection> = listOf(
        CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("artwork", Artwork.type)
            .selections(listOf(CompiledField.Builder("url", GraphQLString.type).build()))
            .build(),
    )

    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("pinotGamesSdkHomePage", ObjectType.Builder("PinotPage").build())
            .arguments(listOf(argument("options", CompiledVariable("options"))))
            .selections(page)
            .build(),
        CompiledField.Builder("videos", ObjectType.Builder("Video").build().list())
            .alias("globalAssets")
            .arguments(listOf(argument("videoIds", listOf(80148069))))
            .selections(asset)
            .build(),
    )

    fun root(): List<CompiledSelection> = root
}

/** query PinotSectionEdgeById: its fuller selections (PinotSectionEdgeQuerySelections). */
object PinotSectionEdgeByIdQuerySelections {
    fun root(): List<CompiledSelection> = PinotSectionEdgeQuerySelections.selections()
}

/** query pinotGameDetailPage: each game's __typename and unifiedEntityId. */
object GameDetailPageSelections {
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("games", GameFieldDefinitions.type.list())
            .arguments(listOf(argument("gameIds", listOf(CompiledVariable("gameId")))))
            .selections(listOf(typename(), CompiledField.Builder("unifiedEntityId", GraphQLID.type.notNull()).build()))
            .build(),
    )

    fun gameSelections(): List<CompiledSelection> = root
}
