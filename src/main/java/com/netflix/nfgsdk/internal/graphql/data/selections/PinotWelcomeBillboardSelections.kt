/*
 * Compiled selections of PinotWelcomeBillboardQuery: welcomeBillboard { game { gameId entityId
 * artwork { url imageKey } } } and tracking { requestId }.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageTrackingInfoType

/**
 * Builds the query's tree bottom-up: artworkSelections nest under game, game under
 * welcomeBillboard, and root pairs that field with tracking. The object's initializers run top to
 * bottom, so each child list must stay declared above the list that uses it. Unlike the other
 * selection objects, root is a plain property, not a root() function, so Java callers read it
 * through getRoot().
 */
object PinotWelcomeBillboardSelections {
    /**
     * The type is built here by name alone, with no interfaces.
     */
    private val welcomeBillboardType: ObjectType = ObjectType.Builder("PinotWelcomeBillboard").build()

    private val artworkSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("imageKey", GraphQLString.type).build()
    )

    /**
     * gameId is the only non-null field in this tree, so a reply that lacks it does not fit this
     * shape; entityId and artwork may come back null.
     */
    private val gameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("entityId", GraphQLID.type).build(),
        CompiledField.Builder("artwork", Artwork.type).selections(artworkSelections).build()
    )

    private val welcomeBillboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("game", GameFieldDefinitions.type).selections(gameSelections).build()
    )

    /**
     * Only the requestId of the page tracking info is read.
     */
    private val trackingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("requestId", GraphQLString.type).build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("welcomeBillboard", welcomeBillboardType).selections(welcomeBillboardSelections).build(),
        CompiledField.Builder("tracking", PinotPageTrackingInfoType.typeDefinition()).selections(trackingSelections).build()
    )
}
