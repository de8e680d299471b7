/*
 * Builds the Apollo compiled selections for a unified entity plus its contextual artwork. Private
 * lists are chained from the entity and image fragments up to the public selections. Lists are
 * declared before the lists that embed them, since Kotlin initializes object properties in
 * declaration order. The tree matches UnifiedEntityArtwork.selections entry for entry, so editing
 * one leaves the other unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.PinotContextualArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

object ArtworkFields {
    private val unifiedEntitySelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", GraphQLString.type.notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "UnifiedEntity",	        listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")
	        ).selections(UnifiedEntityFields.selections)
	        .build(),
    )

    /**
     * Image fields come from ImageFragments only when __typename returns Image. __typename is
     * always requested so that this check can be made.
     */
    private val imageSelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", GraphQLString.type.notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "Image",	        listOf("Image")
	        ).selections(KeyUrlFragment.selections)
	        .build(),
    )

    /**
     * The alias keys the artwork field as verticalArtwork in the response. The argument is bound
     * to the variable imageParamsForBoxart, which the operation must declare.
     */
    private val verticalArtworkSelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "artwork", Image.type
	    ).alias("verticalArtwork")
	        .arguments(listOf(CompiledArgument.Builder(
                        PinotContextualArtworkType.argument
                    ).value(CompiledVariable("imageParamsForBoxart"))
                    .build()))
	        .selections(imageSelections)
	        .build(),
    )

    val selections: List<CompiledSelection> = listOf(
	CompiledField.Builder(
	    "unifiedEntity", UnifiedEntity.type
	).selections(unifiedEntitySelections)
	    .build(),
	CompiledField.Builder(
	    "contextualArtwork", PinotContextualArtworkType.type
	).selections(verticalArtworkSelections)
	    .build(),
    )
}
