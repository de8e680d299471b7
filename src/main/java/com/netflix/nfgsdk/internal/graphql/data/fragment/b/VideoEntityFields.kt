/*
 * Selects the identifying fields of a video entity as Apollo compiled-selection data. __typename,
 * the integer videoId and the ID-typed unifiedEntityId are all non-null, so each entity carries
 * both a numeric id and an entity id. Only title may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object VideoEntityFields {
    val selections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "__typename", GraphQLString.type.notNull()
	    ).build(),
	    CompiledField.Builder(
	        "videoId", GraphQLInt.type.notNull()
	    ).build(),
	    CompiledField.Builder(
	        "unifiedEntityId", GraphQLID.type.notNull()
	    ).build(),
	    CompiledField.Builder(
	        "title", GraphQLString.type
	    ).build(),
    )
}
