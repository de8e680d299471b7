/*
 * Selects the start of a date range as Apollo compiled-selection data. startDate is non-null,
 * while nextStartDate is nullable, so readers must handle its absence.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType

object DateRangeFields {
    val selections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
	        "nextStartDate", DateTimeType.type()
	    ).build(),
	    CompiledField.Builder(
	        "startDate", DateTimeType.type().notNull()
	    ).build(),
    )
}
