/*
 * The selections of the NgpInGameConfig query, as its document names them: ngpInGameConfig, with
 * the params variable as its customContext, and its overriddenInGameConfig JSON value.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEvent
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.QueryFieldDefinitions

object NgpInGameConfigQuerySelections {
    private val configSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "overriddenInGameConfig",
            type = DataAccessEvent.type
        ).build(),
    )

    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpInGameConfig",
            type = ExceptionOccurred.ngpInGameConfig.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(QueryFieldDefinitions.customContext)
                    .value(CompiledVariable("params")).build(),
            )
        ).selections(configSelections).build(),
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = root
}
