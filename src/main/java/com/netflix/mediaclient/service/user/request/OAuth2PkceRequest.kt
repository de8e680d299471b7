/*
 * Asks the GraphQL backend for OAuth2 PKCE parameters and returns them as a PkceResult.
 * fetchResult sends the mutation tagged with requestId, which defaults to a new random UUID per
 * instance and is also attached to every failure event so that events can be matched to the
 * request. The result is OK only when both state and authorizationUrl are present. A missing field
 * or any exception goes through reportError, which writes a local log entry and emits a
 * SignedInFailedWithErrors event, and fetchResult never throws, so callers must check statusCode.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation as OAuth2PkceMutation
import java.util.UUID

class OAuth2PkceRequest(
  private val graphqlClient: GraphqlClient,
  private val logger: ClLogger,
  private val requestId: String = UUID.randomUUID().toString()
) {

  companion object

  /**
   * Exposed to Java as a plain mutable field, so assigning it before fetchResult changes what is
   * sent.
   */
  @JvmField
  var mutation: OAuth2PkceMutation = OAuth2PkceMutation()

  suspend fun fetchResult(): PkceResult {
    try {
      val response: ApolloResponse<OAuth2PkceMutation.Data> = graphqlClient.executeMutation(mutation, requestId = requestId)
      // dataAssertNoErrors throws on GraphQL errors or missing data, which the catch maps to
      // OAUTH2_PKCE_ERROR.
      val safeCall = response.dataAssertNoErrors.oAuth2Pkce.pkce

      val result =
        if (safeCall.state != null && safeCall.authorizationUrl != null) {
          PkceResult(
            statusCode = StatusCode.OK,
            codeChallenge = safeCall.codeChallenge,
            state = safeCall.state,
            authorizationUrl = safeCall.authorizationUrl
          )
        } else {
          PkceResult(
            statusCode = StatusCode.OAUTH2_PKCE_ERROR,
            codeChallenge = safeCall.codeChallenge,
            state = safeCall.state,
            authorizationUrl = safeCall.authorizationUrl
          ).also {
            // The partial values are still returned, and the exception is only built to carry a
            // message and stack trace into the report; it is never thrown.
            reportError(it.statusCode, IllegalStateException("Missing required fields in PKCE result $it"))
          }
      }

      return result
    } catch (e: Exception) {
      val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.OAUTH2_PKCE_ERROR
      reportError(statusCode, e)
      // On any exception all three PKCE fields are null.
      return PkceResult(statusCode, null, null, null)
    }
  }

  private fun reportError(statusCode: StatusCode, e: Exception) {
    // The event's details hold the status name, its numeric value as a string, a flag set to true,
    // the stack trace, and the request id.
    Log.logError("nf_OAuth2PkceRequest", e, statusCode.toString())
    logger.logEvent(
      SignedInFailedWithErrors(
        ErrorDetails(statusCode.name, statusCode.value.toString(), true, Log.getStackTraceString(e), arrayOf("requestID=$requestId")),
        AuthType.oAuth2
      )
    )
  }

  /**
   * Only statusCode is always set, and the three PKCE values may each be null.
   */
  class PkceResult(
    val statusCode: StatusCode,
    @JvmField val codeChallenge: String?,
    @JvmField val state: String?,
    val authorizationUrl: String?
  ) {

    /**
     * Null fields hash as 0, so two results that are both missing the same fields still compare
     * and hash alike.
     */
    override fun hashCode(): Int {
      var result = statusCode.hashCode()
      result = 31 * result + (codeChallenge?.hashCode() ?: 0)
      result = 31 * result + (state?.hashCode() ?: 0)
      result = 31 * result + (authorizationUrl?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other)
        return true
      if (other !is PkceResult)
        return false
      if (statusCode != other.statusCode)
        return false
      if (codeChallenge != other.codeChallenge)
        return false
      if (state != other.state)
        return false
      if (authorizationUrl != other.authorizationUrl)
        return false
      return true
    }

    override fun toString(): String {
      return "PkceResult(statusCode=$statusCode, codeChallenge=$codeChallenge, state=$state, authorizationUrl=$authorizationUrl)"
    }
  }
}
