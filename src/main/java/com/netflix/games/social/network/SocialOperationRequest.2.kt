/*
 * Sends one GraphQL mutation built from a single id string and turns the server's reply into a
 * NetflixResult of SocialOperationResult. The constructor wraps the id in
 * DataPerformanceTraceReported and builds the CpuFrequencyMetricsCollector mutation once. Each
 * fetch call then resends that same mutation through the shared GraphqlClient. fetch reads the
 * result's __typename to choose either the success branch or a fixed negative error code for that
 * variant. Any ApolloException raised while sending or reading the response goes through
 * errorResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone

class SocialOperationRequest(private val client: GraphqlClient, id: String) {
     /**
      * Built once in init and never reassigned, so repeated fetch calls send identical requests.
      */
     private val mutation : Mutation<CpuFrequencyMetricsCollector.Data>

     init {
         val data = DataPerformanceTraceReported(id)
         mutation = CpuFrequencyMetricsCollector(data)
     }

     suspend fun fetch() : NetflixResult<SocialOperationResult> {
         return try {
             // If sending throws an ApolloException, the outer catch turns it into an error
             // result.
             val response = client.mutate(mutation)
             try {
                 // Reading the data has its own try, so an ApolloException thrown while checking
                 // the response is mapped the same way as a failure while sending.
                 val data = response.dataAssertNoErrors
                 // A null result returns code -1 at once, before any __typename check.
                 val result = data.result ?: return NetflixResult.withError(
                     -1,
                     "Empty response from server"
                 )

                 // The returned __typename tells which result variant the server sent
                 when (result.__typename) {
                    DebugEvent.type.name,
                         -> {
                             // Success needs friendId on the onDebugEvent fragment. If the
                             // fragment or its friendId is null, the elvis branch returns an error
                             // with code -1 instead.
                             return result.onDebugEvent
                                 ?.friendId
                                 ?.let { data: String ->
                                     SocialOperations.success(
                                         data
                                     )
                                 }
                                 ?: let {
                                     SocialOperations.error(
                                         -1,
                                         "Null friends id response from server"
                                     )
                                 }
                         }

                     // Each error variant maps to its own fixed code and passes on the fragment's
                     // message. That message is null when the fragment is absent.
                     GameSdkVersion.type.name -> {
                         return SocialOperations.error(
                             -6101,
                             result.onGameSdkVersion?.message
                         )
                     }

                     GameAppVersion.type.name -> {
                         return SocialOperations.error(
                             -6102,
                             result.onGameAppVersion?.message
                         )
                     }

                     DiscreteEvent.type.name -> {
                         return SocialOperations.error(
                             -6104,
                             result.onDiscreteEvent?.message
                         )
                     }

                     AndroidWebViewPackageInfo.type.name -> {
                         return SocialOperations.error(
                             -6113,
                             result.onAndroidWebViewPackageInfo?.message
                         )
                     }

                     TimeZone.type.name -> {
                         return SocialOperations.error(
                             -6114, result.onTimeZone?.message
                         )
                     }

                     else -> {
                         // A __typename that matches none of the branches falls back to code -6104
                         // with a fixed message.
                         return SocialOperations.error(
                             -6104,
                             "unknown error response from server"
                         )
                     }
                 }
             } catch (e: ApolloException) {
                 errorResult(e)
             }
         } catch (e: ApolloException) {
             errorResult(e)
         }
     }

     // Network failures map to -7, everything else to -1
     private fun <T> errorResult(e: ApolloException) : NetflixResult<T> {
         // The function is generic in T, so both catch blocks in fetch can return it as the fetch
         // result type.
         val code = when (e) {
             is ApolloNetworkException -> -7
             else -> -1
         }
         // The message comes from localizedMessage and may be null, for example when the exception
         // was created without one.
         return NetflixResult.withError(code, e.localizedMessage)
     }
}
