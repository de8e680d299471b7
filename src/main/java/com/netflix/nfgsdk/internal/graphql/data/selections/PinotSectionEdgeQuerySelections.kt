/*
 * Describes, as Apollo compiled selections, which fields the pinotSectionEdgeById query reads: one
 * root field that takes the sectionEdgeId variable, whose object is read through the shared
 * PinotSectionEdge fragment selections. The lists are built once when the object initializes,
 * inner list first, and selections() hands out the outer one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionEdgeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdgeType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections for the pinotSectionEdgeById query. */
object PinotSectionEdgeQuerySelections {
    /**
     * Pairs __typename with the fragment because the fragment's fields apply only when the
     * returned __typename equals PinotSectionEdge, its single possible type; for any other
     * typename, only __typename itself is read.
     */
    private val __edgeFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "PinotSectionEdge",
                listOf("PinotSectionEdge")
            ).selections(
                selections =
                    PinotSectionEdgeFragmentSelections.selections()
            ).build()
        )

    /**
     * The argument holds a variable reference rather than a literal, so the sectionEdgeId passed
     * with each execution is substituted at run time. The root field is nullable, so a missing
     * edge can come back as null.
     */
    private val __sectionEdgeFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "pinotSectionEdgeById",
                type =
                    PinotSectionEdgeType.type()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        QueryType.pinotSectionEdgeByIdArgument()
                    ).value(
                        CompiledVariable("sectionEdgeId")
                    ).build()
                )
            ).selections(__edgeFields).build()
        )

    /**
     * Returns the same list instance on every call, built once when the object initializes.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = __sectionEdgeFields
}
