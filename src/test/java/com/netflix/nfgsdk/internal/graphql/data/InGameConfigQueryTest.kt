/*
 * Builds the query with two context pairs and writes its variables to an Okio buffer to compare
 * the text. It then parses a response whose overridden config is a free-form JSON object, read
 * back as a map.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The in-game config query sends only the present fields of each context pair and keeps the JSON it gets back. */
class InGameConfigQueryTest {
    @Test
    fun theContextGoesOutAndTheOverriddenConfigComesBack() {
        // The second pair is built with only its key, so its value is left absent and is not
        // written.
        val query = NgpInGameConfigQuery(listOf(LocalNotificationScheduled(Optional.present("level"), Optional.present("3")), LocalNotificationScheduled(Optional.present("mode"))))
        val sent = Buffer()
        BufferedSinkJsonWriter(sent).apply {
            // serializeVariables writes only the fields, so the test wraps them in beginObject and
            // endObject itself.
            beginObject(); query.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
        }
        assertEquals("""{"params":[{"key":"level","value":"3"},{"key":"mode"}]}""", sent.readUtf8())

        val config = query.parseResponse(
            Buffer().writeUtf8("""{"data":{"ngpInGameConfig":{"overriddenInGameConfig":{"difficulty":"hard","lives":3}}}}""").jsonReader(),
        ).dataOrThrow().ngpInGameConfig.overriddenInGameConfig as Map<*, *>
        assertEquals("hard", config["difficulty"])
        // The number is compared through Number.toInt() because the test does not fix the map's
        // numeric type after parsing.
        assertEquals(3, (config["lives"] as Number).toInt())
    }
}
