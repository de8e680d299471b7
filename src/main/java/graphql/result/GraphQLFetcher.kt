/*
 * Requests a websocket access token through the GraphQL repository and turns the reply into a
 * ResultInfo. fetch sends the mutation with the client id and maps Apollo exceptions to
 * StatusResult, separating network failures from other request failures. mapResponse checks the
 * __typename of the returned payload. A success with data becomes a DataResult of token and nonce,
 * a failure maps by the position of its reason, and anything else gives UNEXPECTED_RESPONSE. All
 * messages are companion strings filled at class load through DataResult.decryptString.
 */
package graphql.result

import app.graphql.NgpCreateGamingWebSocketAccessToken
import app.graphql.WebsocketAccessTokenMutation
import app.graphql.schema.NgpCreateGamingWebSocketAccessTokenFailure
import app.graphql.schema.NgpCreateGamingWebSocketAccessTokenSuccess
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class GraphQLFetcher(
    private val repository: GraphQLRepository,
    private val clientId: String
) {
    /**
     * This must be called from a coroutine. Only ApolloException is caught; other exceptions
     * propagate to the caller.
     */
    suspend fun fetch(): ResultInfo {
        return try {
            val response = repository.mutate(WebsocketAccessTokenMutation(clientId))
            // Null response data and a null token field both reach mapResponse as null and give
            // UNEXPECTED_RESPONSE.
            mapResponse(response.data?.ngpWebsocketAccessToken)
        } catch (e: ApolloException) {
            val statusCode =
                if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.REQUEST_FAILED
            StatusResult(
                statusCode,
                StringBuilder(networkErrorPrefix).append(e.message).toString()
            )
        }
    }

    companion object {
        lateinit var noDataMessage: String
        lateinit var nullDataMessage: String
        lateinit var missingMessage: String
        lateinit var repositoryName: String
        lateinit var unknownTypePrefix: String
        lateinit var warningMessage: String
        lateinit var illegalStateMessage: String
        lateinit var noResponseMessage: String
        lateinit var unknownTypeMessage: String
        lateinit var networkErrorPrefix: String
        lateinit var forbiddenMessage: String
        lateinit var idParamName: String

        init {
            initMessages(false)
        }

        @JvmStatic
        fun initMessages(reinitialize: Boolean) {
            if (reinitialize) {
                initMessages(false)
            }
            noDataMessage = DataResult.decryptString("")
            nullDataMessage = DataResult.decryptString("")
            missingMessage = DataResult.decryptString("")
            repositoryName = DataResult.decryptString("")
            unknownTypePrefix = DataResult.decryptString("")
            warningMessage = DataResult.decryptString("")
            illegalStateMessage = DataResult.decryptString("")
            noResponseMessage = DataResult.decryptString("")
            unknownTypeMessage = DataResult.decryptString("")
            networkErrorPrefix = DataResult.decryptString("")
            forbiddenMessage = DataResult.decryptString("")
            idParamName = DataResult.decryptString("")
        }

        @JvmStatic
        fun mapResponse(ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken?): ResultInfo {
            if (ngpCreateGamingWebSocketAccessToken == null) {
                return StatusResult(StatusCode.UNEXPECTED_RESPONSE, noResponseMessage)
            }

            val typename = ngpCreateGamingWebSocketAccessToken.__typename

            // The payload type is matched by comparing its __typename string with the generated
            // schema type names.
            if (typename == NgpCreateGamingWebSocketAccessTokenSuccess.type.name) {
                val createAccessTokenSuccess =
                    ngpCreateGamingWebSocketAccessToken.onNGPCreateGamingWebSocketAccessTokenSuccess
                // A success typename whose success fragment is null is still reported as
                // REQUEST_FAILED.
                return if (createAccessTokenSuccess != null) {
                    DataResult(createAccessTokenSuccess.gamingWebSocketAccessToken, createAccessTokenSuccess.nonceB64)
                } else StatusResult(StatusCode.REQUEST_FAILED, noDataMessage)
            }

            if (typename == NgpCreateGamingWebSocketAccessTokenFailure.type.name) {
                val createAccessTokenFailure =
                    ngpCreateGamingWebSocketAccessToken.onNGPCreateGamingWebSocketAccessTokenFailure
                if (createAccessTokenFailure == null) {
                    return StatusResult(StatusCode.REQUEST_FAILED, missingMessage)
                }

                val code = createAccessTokenFailure.reason

                // Map the failure code by its position in the failure code enum
                return when (code.ordinal) {
                    0 -> {
                        StatusResult(StatusCode.ACCESS_TOKEN_DENIED, forbiddenMessage)
                    }

                    1 -> {
                        StatusResult(StatusCode.REQUEST_FAILED, nullDataMessage)
                    }

                    2 -> {
                        StatusResult(StatusCode.ACCESS_TOKEN_UNAVAILABLE, warningMessage)
                    }

                    else -> {
                        // The fourth and later constants land here, with the reason's string form
                        // appended to the prefix.
                        StatusResult(
                            StatusCode.UNEXPECTED_RESPONSE,
                            StringBuilder(unknownTypePrefix).append(code).toString()
                        )
                    }
                }
            }

            // This is reached when the typename matches neither the success type nor the failure
            // type.
            return StatusResult(StatusCode.UNEXPECTED_RESPONSE, unknownTypeMessage)
        }
    }

}
