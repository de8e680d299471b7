/*
 * Parses a canned PKCE init response and reads its fields from the branch chosen by the __typename
 * OAuth2PKCEInitOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The PKCE init reply gives the code challenge, state and authorize URL of its one outcome. */
class OAuth2PkceMutationTest {
    @Test
    fun theOutcomeCarriesTheChallengeAndTheAuthorizeUrl() {
        // dataOrThrow throws if the response carries no data; here data is present.
        val init = OAuth2PKCEMutation().parseResponse(
            Buffer().writeUtf8(
                """{"data":{"oAuth2PKCEInit":{"__typename":"OAuth2PKCEInitOutcome","codeChallenge":"c-1","state":null,"authorize_url":"https://login.invalid/authorize"}}}""",
            ).jsonReader(),
        ).dataOrThrow().oAuth2PKCEInit.onOAuth2PKCEInitOutcome
        assertEquals("c-1", init.codeChallenge)
        // A JSON null for state reads back as Kotlin null rather than failing the parse.
        assertNull(init.state)
        assertEquals("https://login.invalid/authorize", init.authorize_url)
    }
}
