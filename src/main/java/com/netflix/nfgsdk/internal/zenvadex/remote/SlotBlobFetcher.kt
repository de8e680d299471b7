/*
 * Fetches one slot's blob with a GraphQL query and condenses the outcome into a
 * MutateSlotResponse. An error code reported through ResponseUtils is checked first and ends the
 * call. Otherwise the result's typename picks between a success case and two known error kinds.
 * The success case carries the snapshot id, the payload and the timestamp. Anything else,
 * including missing data, becomes a NETWORK error, and every path keeps the response's trace id.
 */
package com.netflix.nfgsdk.internal.zenvadex.remote

import com.apollographql.apollo.api.ApolloResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexStatus
import com.netflix.nfgsdk.internal.zenvadex.util.operation
import com.netflix.nfgsdk.internal.graphql.data.SlotBlobQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckError
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferEnd
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Wrapper for getting blob metadata through graphql query for a single slot blob
 */
internal class SlotBlobFetcher(
  private val slotId: String,
  private val userAgent: UserAgent,
  private val requestUuid: String
) {
  /**
   * Queries the blob of the slot and maps the graphql result to a [MutateSlotResponse].
   */
  suspend fun fetch(): MutateSlotResponse {
    val body = SlotBlobQuery(slotId = slotId)
    val networkResponse: ApolloResponse<SlotBlobQuery.Data> =
      userAgent.getGraphQLClient().query(body, requestUuid = requestUuid)
    // A non-null code returns early, before the data is looked at, even if the response also
    // carries data.
    val responseCode: Int? = ResponseUtils.errorCode(networkResponse)

    if (responseCode != null) {
      val result = ZenvaDexStatus.fromCode(responseCode)
      return operation.errorResponse(
        slotId,
        requestUuid,
        result,
        null,
        null,
        ResponseUtils.traceId(networkResponse)
      )
    }

    var metrics: ZenvaDexStatus? = null
    var errorDescription: String? = null
    val blobResult = networkResponse.data?.result
    val traceId = ResponseUtils.traceId(networkResponse)

    // Result is from original network response. Should be able to access success or error field.
    if (blobResult != null) {
      when (blobResult.typename) {
        NetflixUiEnd.type.name -> {
          // Success is decided by the typename alone, so missing nested fields still give an OK
          // response with a null snapshot id, payload or timestamp.
          return MutateSlotResponse(
            responseStatus = ZenvaDexStatus.OK,
            slotId = slotId,
            currentSnapshotId = blobResult.success?.blob?.blobFields?.currentSnapshotId,
            base64String = blobResult.success?.blob?.blobFields?.data?.base64String,
            errorDescription = null,
            requestUuid = requestUuid,
            remoteTimestamp = blobResult.success?.blob?.blobFields?.remoteTimestamp?.toString(),
            traceId = traceId
          )
        }
        PlayerAccessGuestTransferEnd.type.name -> {
          metrics = ZenvaDexStatus.BLOB_NAME_NOT_FOUND
        }
        PlayerAccessCheckError.type.name -> {
          metrics = ZenvaDexStatus.BLOB_NAME_INVALID
          // Only this branch takes a description from the server; the guest-transfer branch leaves
          // errorDescription null.
          errorDescription = blobResult.error?.description
        }
      }
    }

    // Reached when data or the result is null, or when the typename matches none of the three
    // branches. For example, a null result yields NETWORK with no description.
    if (metrics == null) {
      metrics = ZenvaDexStatus.NETWORK
    }

    // Carries the chosen status, any error description and the trace id; the fourth argument is
    // always null here.
    return operation.errorResponse(
      slotId,
      requestUuid,
      metrics,
      null,
      errorDescription,
      traceId
    )
  }
}
