/*
 * Lists the fields an operation reads for a title, as Apollo compiled-selection data. The title
 * and both descriptions are non-null. The two icon URLs, createdAt and lockedSortOrder are
 * nullable, so a title may come back without icons, without a creation time and without a sort
 * position.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UrlType

object TitleFields {
    val selections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "title", StringType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "lockedDescription", StringType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "lockedIconUrl", UrlType.type()
	    ).build(),
	    CompiledField.Builder(
	        "unlockedDescription", StringType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "unlockedIconUrl", UrlType.type()
	    ).build(),
	    CompiledField.Builder(
	        "createdAt", DateTimeType.type()
	    ).build(),
	    CompiledField.Builder(
	        "lockedSortOrder", IntType.type()
	    ).build(),
    )
}
