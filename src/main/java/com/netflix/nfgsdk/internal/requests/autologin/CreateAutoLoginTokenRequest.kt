/*
 * Runs the CreateAutoLoginToken GraphQL mutation through the user agent's client and turns the
 * outcome into a Result of status and token. A non-blank token gives Ok, and a blank or null one
 * gives Unknown. Apollo failures map as follows: a network error becomes NetworkError, an error
 * whose errorType extension is UNAVAILABLE becomes ServerUnavailableError, and anything else
 * becomes ServerInternalError. Every failure comes with no token.
 */
package com.netflix.nfgsdk.internal.requests.autologin

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CreateAutoLoginTokenInput
import com.netflix.nfgsdk.internal.requests.RequestStatus

class CreateAutoLoginTokenRequest(
  private val userAgent: UserAgent,
  actions: CreateAutoLoginTokenInput
) {
  @JvmField
  var query = CreateAutoLoginTokenMutation(actions)

  suspend fun createAutoLoginToken(): Result {
    var result: ApolloResponse<CreateAutoLoginTokenMutation.Data>? = null
    // Only ApolloException is caught, so other exceptions reach the caller.
    return try {
      result = userAgent.graphQLClient().executeMutation(query)
      // dataAssertNoErrors throws when the response has errors, which sends GraphQL-level failures
      // to the catch block with result already set.
      val response = result.dataAssertNoErrors.createAutoLoginToken
      if (!response.isNullOrBlank()) {
        Result(RequestStatus.Ok, response)
      } else {
        Result(RequestStatus.Unknown , null)
      }
    } catch (e: ApolloException) {
      Log.error("nf_CreateAutoLoginTokenRequest", "ApolloException ${e.localizedMessage}")

      var response = RequestStatus.ServerInternalError
      if (e is ApolloNetworkException) {
        response = RequestStatus.NetworkError
      } else if (result != null) {
        val errors = result.errors
        if (!errors.isNullOrEmpty()) {
          errors.forEach { error ->
            val type = error.extensions?.get("errorType")
            if (type == "UNAVAILABLE") {
              response = RequestStatus.ServerUnavailableError
              // This ends only the current lambda call, so later errors are still checked. The
              // status stays ServerUnavailableError once set.
              return@forEach

            }
          }

      }

      }
      Result(response, null)
    }
  }

  data class Result(
    val status: RequestStatus,
    val token: String?
  )
}
