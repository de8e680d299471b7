/*
 * Builds, as Apollo compiled-selection data, the selection set that reads a unified entity
 * together with its contextual artwork. The public selections list nests private lists for the
 * entity, for the aliased artwork field and for its image. Each private list is declared above the
 * list that embeds it, because Kotlin runs object property initializers in declaration order. The
 * tree is the same as ArtworkFields.selections, so a change to one leaves the other as it is.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ImageType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntityType
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualArtworkType

object UnifiedEntityArtwork {
    /**
     * __typename is requested next to the fragment so the runtime can match the returned concrete
     * type against the fifteen listed possible types. UnifiedEntityFields selections apply only on
     * a match.
     */
    private val unifiedEntitySelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", StringType.type().notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "UnifiedEntity",	        listOf("AndroidGame", "CloudGame", "Game", "IosGame", "Channel", "Character", "Episode", "GameUpdate", "GenericContainer", "Genre", "Movie", "Person", "Season", "Show", "Supplemental")
	        ).selections(UnifiedEntityFields.selections)
	        .build(),
    )

    private val imageSelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", StringType.type().notNull()
	    ).build(),
	    CompiledFragment.Builder(
	        "Image",	        listOf("Image")
	        ).selections(ImageFragments.selections)
	        .build(),
    )

    /**
     * The field is named artwork but is keyed as verticalArtwork in the response. Its argument is
     * bound to the operation variable imageParamsForBoxart, so any operation using this tree must
     * declare that variable.
     */
    private val verticalArtworkSelections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "artwork", ImageType.type()
	    ).alias("verticalArtwork")
	        .arguments(listOf(CompiledArgument.Builder(
                        ContextualArtworkType.artworkArgument()
                    ).value(CompiledVariable("imageParamsForBoxart"))
                    .build()))
	        .selections(imageSelections)
	        .build(),
    )

    val selections: List<CompiledSelection> = listOf(
	CompiledField.Builder(
	    "unifiedEntity", UnifiedEntityType.type()
	).selections(unifiedEntitySelections)
	    .build(),
	CompiledField.Builder(
	    "contextualArtwork", ContextualArtworkType.type()
	).selections(verticalArtworkSelections)
	    .build(),
    )
}
