/*
 * Selects a direct download record as Apollo compiled-selection data. It reads a non-null id and
 * createTimestamp at the top, plus a non-null directDownload object whose only selected field is
 * base64Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownload as DirectDownloadType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object DirectDownloadFields {
    /**
     * This list is declared above selections because Kotlin initializes object properties in order
     * and directDownload nests this list. The payload is read as one non-null string.
     */
    private val base64Selections: List<CompiledSelection> = listOf(
	    CompiledField.Builder(
			"base64Data", StringType.type().notNull()
		).build(),
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
	        "id", IdType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "createTimestamp", DateTimeType.type().notNull()
	    ).build(),
	    CompiledField.Builder(
	        "directDownload", DirectDownloadType.type().notNull()
	    ).selections(base64Selections)
	        .build(),
    )
}
