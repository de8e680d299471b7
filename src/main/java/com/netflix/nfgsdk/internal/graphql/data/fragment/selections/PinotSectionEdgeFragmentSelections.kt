/*
 * The selections of fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename
 * ...PinotSectionData } } (the PinotSectionEdgeById document), under the two names its readers
 * use (PinotSectionEdgeQuerySelections, PageSectionsFragment); and fragment
 * PinotEntityConnection's selections (fragment/b/ConnectionFragment) under the name the gallery and
 * list section selections read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdgeImpl_ResponseAdapter.NodeAdapter.BASE_SECTION_TYPES
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ConnectionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.SectionTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SectionNode

object PinotSectionEdgeFragmentSelections {
    /** The section data applies to the section types that implement PinotBaseSection. */
    private val node: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotBaseSection", BASE_SECTION_TYPES.toList())
            .selections(SectionTreatmentFragment.selections)
            .build()
    )

    private val edge: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("cursor", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("node", SectionNode.type).selections(node).build()
    )

    fun selections(): List<CompiledSelection> = edge
}

typealias SectionEdgeFragment = PinotSectionEdgeFragmentSelections

object PinotEntityConnectionFragmentSelections {
    val selections: List<CompiledSelection> get() = ConnectionFragment.connectionFields
}
