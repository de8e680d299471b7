/*
 * Checks the SDK config query three ways: a full round trip to a StubServer, a response that
 * carries only errors, and responses with fields left out. The round trip sets two values on the
 * server's sdkConfig and composes the HTTP request with the SDK's GraphQlRequestComposer. It then
 * replays that request's body with OkHttp and parses the answer with the shared parse helper. Only
 * the first test starts a server; the other two parse canned JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerGateLocationType
import com.netflix.nfgsdk.internal.graphql.impl.request.GraphQlRequestComposer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.GraphqlOperations
import stubserver.StubServer

class SdkConfigQueryTest {
    private fun parse(json: String) = SdkConfigQuery().parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun configQueryIsAnsweredFromTheServersConfig() {
        val server = StubServer()
        val url = server.start()
        try {
            StubServer.services.filterIsInstance<GraphqlOperations>().single().sdkConfig.apply {
                playerAttributionEnabled = false
                gateLocations = mutableListOf("SIGN_IN", "IN_GAME_MENU")
            }
            // The composer is given the server's /graphql URL; its body is copied out through a
            // Buffer so it can be posted again with a JSON media type.
            val http = GraphQlRequestComposer("$url/graphql").compose(ApolloRequest.Builder(SdkConfigQuery()).build())
            val body = Buffer().also { http.body!!.writeTo(it) }.readUtf8()
            val answer = OkHttpClient().newCall(
                Request.Builder().url(http.url).post(body.toRequestBody("application/json".toMediaType())).build(),
            ).execute().body!!.string()

            val config = parse(answer).dataOrThrow().ngpSdkConfig
            // The server records each operation it answers, so the last one names the query that
            // was just sent.
            assertEquals("NgpSdkConfig", server.operations.last().name)
            assertEquals(false, config.isPlayerAttributionEnabled)
            assertEquals(
                listOf(PlayerGateLocationType.SIGN_IN, PlayerGateLocationType.IN_GAME_MENU),
                config.ngpPlayerAgeGateConfig?.gateLocations,
            )
            // The friends flag was not set above, so its true value comes from the server's config
            // as it stood.
            assertEquals(true, config.ngpSocialFeatureFlags?.friends?.enabled)
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun errorsInAResponseComeBackWithoutData() {
        val response = parse("""{"data":null,"errors":[{"message":"config unavailable"}]}""")
        assertNull(response.data)
        // data is null and errors holds the one message; parseResponse itself does not throw for
        // this response.
        assertEquals("config unavailable", response.errors!!.single().message)
        // The SDK's callers read data through dataAssertNoErrors, which turns the errors into an exception.
        @Suppress("DEPRECATION")
        assertTrue(runCatching { response.dataAssertNoErrors }.exceptionOrNull() is ApolloException)
    }

    @Test
    fun aMissingRequiredFieldFailsTheParseButAMissingOptionalOneIsNull() {
        // Only isSsoDisabled is present; the fields checked next are nullable, so their absence
        // yields null.
        val partial = parse("""{"data":{"ngpSdkConfig":{"isSsoDisabled":true}}}""").dataOrThrow().ngpSdkConfig
        assertNull(partial.featureFlags)
        assertNull(partial.trackingSample)

        val missing = runCatching {
            // Unlike the response above, this one leaves out a required field, so the parse throws
            // and runCatching keeps the exception.
            parse("""{"data":{"ngpSdkConfig":{"appQoeConfig":{"cpuTrackingSamplePercentage":5}}}}""").dataOrThrow()
        }.exceptionOrNull()
        assertTrue("$missing", missing is ApolloException)
    }
}
