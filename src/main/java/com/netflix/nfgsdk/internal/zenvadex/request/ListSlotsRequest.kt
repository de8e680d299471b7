/*
 * Queries the ids of every slot with the GraphQL client and wraps them in a SlotIdsResponse.
 */
package com.netflix.nfgsdk.internal.zenvadex.request

import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ListSlotsQuery

class ListSlotsRequest(
    private val userAgent: UserAgent
) {
    suspend fun listSlots(): SlotIdsResponse {

        val query = ListSlotsQuery()
        val response = userAgent.graphQLClient().query(query)

        val slotsResponse = response.data?.slots()

        // Null data or a null slot list gives ERROR_NETWORK with no ids, while an empty list from
        // the server is OK.
        val slots = slotsResponse?.map { s -> s.slotId() } ?: return SlotIdsResponse(
            ZenvaDexStatus.ERROR_NETWORK, emptyList())

        return SlotIdsResponse(ZenvaDexStatus.OK, slots)
    }
}
