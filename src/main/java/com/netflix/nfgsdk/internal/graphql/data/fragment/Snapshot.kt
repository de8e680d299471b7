/*
 * The `snapshot` fragment of the progress-slot operations: a slot snapshot's id, creation time and
 * data (base64). Its adapter, DirectDownloadDataAdapters, knows it as DirectDownloadData; the
 * operations name it Snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class DirectDownloadData(
    val id: String,
    val createTimestamp: Any,
    val directDownload: DirectDownload,
) : Fragment.Data {
    data class DirectDownload(val base64Data: String)
}

typealias Snapshot = DirectDownloadData
