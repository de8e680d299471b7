/*
 * Selects an id and a createTimestamp as Apollo compiled-selection data. Both are declared
 * non-null, so each is expected in every response.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType

object IdTimestampFields {
    val selections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "id", IdType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "createTimestamp", DateTimeType.type().notNull()
	    ).build(),
    )
}
