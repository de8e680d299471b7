/*
 * Builds the Apollo selection set for an entities field whose three arguments are bound to
 * operation variables rather than literals. Control runs from the outside in: selections exposes
 * entityFields, which nests fragmentSelections, which hands the connection's own fields to
 * PinotEntityConnectionFragmentSelections. fragmentSelections must be declared before
 * entityFields, because object properties are initialised top to bottom and a later declaration
 * would still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntitySection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection

object EntityConnectionSelections {
    /**
     * __typename is requested so the runtime can check the returned type against possibleTypes,
     * and the inline fragment's fields apply only when it equals PinotEntityConnection.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotEntityConnection",
            possibleTypes = listOf(
                "PinotEntityConnection"
            )
        ).selections(
            selections = PinotEntityConnectionFragmentSelections.selections
        ).build()
    )

    /**
     * Each CompiledVariable takes its value from the operation variable of the same name when the
     * request is built, and the argument definitions come from EntitySection.
     */
    private val entityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "entities",
            type = PinotEntityConnection.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    EntitySection.entitiesEntityCursor
                ).value(
                    value = CompiledVariable(name = "entityCursor")
                ).build(),
                CompiledArgument.Builder(
                    EntitySection.entitiesCols
                ).value(
                    value = CompiledVariable(name = "cols")
                ).build(),
                CompiledArgument.Builder(
                    EntitySection.entitiesSectionVersion
                ).value(
                    value = CompiledVariable(name = "sectionVersion")
                ).build()
            )
        ).selections(
            selections = fragmentSelections
        ).build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = entityFields
}
