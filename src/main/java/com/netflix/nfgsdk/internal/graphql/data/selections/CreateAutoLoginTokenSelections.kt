/*
 * Describes the createAutoLoginToken mutation field for Apollo. It takes one argument bound to the
 * tokenScope operation variable and returns a non-null string directly, so there are no nested
 * selections or fragments to resolve.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for createAutoLoginToken.
object CreateAutoLoginTokenSelections {
    private val createAutoLoginToken: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createAutoLoginToken",
            type = ScalarTypes.string().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.tokenScope()
                    ).value(
                        value = CompiledVariable("tokenScope")
                    ).build(),
                )
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = createAutoLoginToken
}
