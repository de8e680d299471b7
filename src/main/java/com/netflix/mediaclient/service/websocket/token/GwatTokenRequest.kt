/*
 * Requests a gaming websocket access token by sending one GraphQL mutation with the caller's
 * nonce, and turns the outcome into a GwatResult. Each case becomes a Failure with its own status
 * code and message: a null payload, an unmatched typename, a matched member whose fragment is
 * missing, and each server failure code. Apollo exceptions are caught and mapped the same way.
 */
package com.netflix.mediaclient.service.websocket.token

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.net.graphql.request.model.RequestPriority
import com.netflix.mediaclient.service.websocket.token.GwatResult.Failure
import com.netflix.mediaclient.service.websocket.token.GwatResult.Success
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.CreateGamingWebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

class GwatTokenRequest(private val client: GraphQLClient, private val nonce: String) {
    /**
     * Suspends for the network call. Only ApolloException is caught here, so those errors come
     * back as Failure values, while other exception types propagate to the caller.
     */
    suspend fun fetch(): GwatResult {
        return try {
            val response = client.executeMutation(
                CreateGamingWebsocketAccessTokenMutation(nonce),
                RequestPriority.NORMAL
            )
            // A null data object and a null mutation field both give UNKNOWN. For example, a
            // response whose data is null yields Failure(UNKNOWN, "network response null").
            when (val gwat = response.data?.createGamingWebsocketAccessTokenNGP) {
                null -> {
                    Failure(
                        StatusCode.UNKNOWN,
                        "network response null"
                    )
                }

                else -> {
                    // Dispatch on the concrete union member returned by the server
                    when (gwat.__typename) {
                        NetworkConnection.type.name -> {
                            // If the typename matches but the success fragment is absent, the
                            // elvis branch yields INTERNAL_ERROR rather than UNKNOWN.
                            gwat.onNGPCreateGamingWebSocketAccessTokenSuccess?.let {
                                Success(it.gamingWebSocketAccessToken, it.nonce)
                            } ?: Failure(
                                StatusCode.INTERNAL_ERROR,
                                "response onNGPCreateGamingWebSocketAccessTokenSuccess null"
                            )
                        }

                        DeepLinkInput.type.name -> {
                            gwat.onNGPCreateGamingWebSocketAccessTokenFailure?.let {
                                // Each recognised failure code maps to its own status code. Any
                                // other code falls to UNKNOWN, and that code is embedded in the
                                // message text.
                                when (it.code) {
                                    DeviceLocale.FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN -> Failure(
                                        StatusCode.WEBSOCKET_GWAT_FAILED_TO_CREATE,
                                        "gwat creation failure"
                                    )

                                    DeviceLocale.PASSPORT_INVALID -> Failure(
                                        StatusCode.WEBSOCKET_GWAT_INVALID_PASSPORT,
                                        "gwat request with invalid credentials"
                                    )

                                    DeviceLocale.UNEXPECTED_INTERNAL_FAILURE -> Failure(
                                        StatusCode.INTERNAL_ERROR,
                                        "gwat failure at server"
                                    )

                                    else -> Failure(
                                        StatusCode.UNKNOWN,
                                        "gwat failure unknown error code ${it.code}"
                                    )
                                }
                            } ?: Failure(
                                StatusCode.INTERNAL_ERROR,
                                "response onNGPCreateGamingWebSocketAccessTokenFailure null"
                            )
                        }

                        else -> Failure(
                            StatusCode.UNKNOWN,
                            "GraphQl response unknown type"
                        )
                    }
                }
            }
        } catch (e: ApolloException) {
            // Network-level Apollo errors become NETWORK_ERROR and every other Apollo subtype
            // becomes INTERNAL_ERROR; in both cases the exception message is kept in the failure
            // text.
            val statusCode = when (e) {
                is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                else -> StatusCode.INTERNAL_ERROR
            }
            Failure(statusCode, "gwat exception ${e.message}")
        }
    }
}
