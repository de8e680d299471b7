/*
 * Selects a unified entity as the MovieOrShowEntity fragment does: its __typename, and for a
 * video the summary fields that VideoEntityFields lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object UnifiedEntityFields {
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Video", listOf("Episode", "Movie", "Season", "Show", "Supplemental"))
            .selections(VideoEntityFields.selections)
            .build(),
    )
}
