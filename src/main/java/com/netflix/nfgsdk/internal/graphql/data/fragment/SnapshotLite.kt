/*
 * The `snapshotLite` fragment of the progress-slot operations: a snapshot's id and creation time,
 * without its data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class SnapshotLite(
    val id: String,
    val createTimestamp: Any,
) : Fragment.Data
