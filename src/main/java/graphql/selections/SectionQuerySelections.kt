/*
 * The selection set of the Section query (graphql.SectionQuery):
 * pinotSectionByCursor(cursor) { __typename ... on PinotCarouselSection { entities(first: pageSize,
 * after: pageCursor) { __typename totalCount edges { cursor node { __typename ...PinotUIEntity } }
 * pageInfo { endCursor hasNextPage hasPreviousPage } } } }
 */
package graphql.selections

import app.graphql.schema.GraphQLBoolean
import app.graphql.schema.GraphQLInt
import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selection tree is built bottom-up, so each list is defined before the field that nests it;
 * root is the only public value.
 */
object SectionQuerySelections {
    /**
     * Shared by node, entities and the section itself. notNull means a type name is required
     * wherever it is selected.
     */
    private val typename: CompiledField = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()

    /**
     * endCursor is nullable, while both page flags are required.
     */
    private val pageInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", GraphQLString.type).build(),
        CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("hasPreviousPage", GraphQLBoolean.type.notNull()).build()
    )

    /** The entity's own fields are the PinotUIEntity fragment's, read by its built adapter. */
    private val edges: List<CompiledSelection> = listOf(
        CompiledField.Builder("cursor", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("node", InterfaceType.Builder("PinotUIEntity").build()).selections(listOf(typename)).build()
    )

    /**
     * edges is a nullable list whose items are non-null PinotEntityEdge objects; pageInfo and
     * totalCount are required.
     */
    private val entities: List<CompiledSelection> = listOf(
        typename,
        CompiledField.Builder("totalCount", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("edges", ObjectType.Builder("PinotEntityEdge").build().notNull().list()).selections(edges).build(),
        CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build().notNull()).selections(pageInfo).build()
    )

    /**
     * The entities connection is paged by the pageCursor and pageSize variables, passed as after
     * and first.
     */
    private val carouselSection: List<CompiledSelection> = listOf(
        CompiledField.Builder("entities", ObjectType.Builder("PinotEntityConnection").build())
            .arguments(listOf(
                CompiledArgument("after", CompiledVariable("pageCursor"), false),
                CompiledArgument("first", CompiledVariable("pageSize"), false)
            ))
            .selections(entities).build()
    )

    /**
     * The fragment's fields apply only when the runtime type is PinotCarouselSection, the same
     * check SectionQuery_ResponseAdapter makes on __typename.
     */
    private val pinotSectionByCursor: List<CompiledSelection> = listOf(
        typename,
        CompiledFragment.Builder("PinotCarouselSection", listOf("PinotCarouselSection")).selections(carouselSection).build()
    )

    /**
     * The single root field takes the cursor variable. PinotSection is an interface, so the
     * concrete type is known only from __typename.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("pinotSectionByCursor", InterfaceType.Builder("PinotSection").build())
            .arguments(listOf(CompiledArgument("cursor", CompiledVariable("cursor"), false)))
            .selections(pinotSectionByCursor).build()
    )
}
