/*
 * Stand-in for the sign-in service's login configuration (Apollo 3 operations in
 * app/graphql): answers NgpLoginConfiguration with the sign-in rules and the country list it keeps
 * in memory, and WebsocketAccessToken by vending a websocket token for the MSL master token the
 * SDK sends (refused as PASSPORT_INVALID when that token is empty). It also stands for the
 * discovery sections (Section): a section's cursor names one of the carousels it keeps, answered a
 * page of pageSize games after pageCursor; an unknown cursor gives no section. A test or the example
 * game changes what it answers by changing [loginConfiguration], [countries] or [sections].
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Graphql3Operations : Operations {
    /** The sign-in rules: flowKey, reCAPTCHA site key and timeout, login id and password bounds. */
    @Volatile
    var loginConfiguration: JSONObject = JSONObject()
        .put("flowKey", "stub-flow")
        .put("recaptchaConfiguration", JSONObject().put("siteKey", "stub-site-key").put("timeoutMs", 10000))
        .put("userLoginId", JSONObject().put("minLength", 5).put("maxLength", 50).put("validationPattern", JSONObject.NULL))
        .put("password", JSONObject().put("minLength", 4).put("maxLength", 60).put("validationPattern", JSONObject.NULL))

    /** The countries the sign-in screens offer: code, phone prefix and name. */
    val countries: MutableList<Triple<String, String, String>> = mutableListOf(
        Triple("US", "+1", "United States"),
        Triple("GB", "+44", "United Kingdom"),
        Triple("FR", "+33", "France"),
    )

    /** A game a discovery carousel lists. */
    data class Game(val gameId: Int, val title: String)

    /** The discovery carousels, by section cursor. */
    val sections: MutableMap<String, List<Game>> = ConcurrentHashMap(mapOf(
        "carousel:popular" to listOf(Game(81000002, "Puzzle Harbor"), Game(81000003, "Road Rally"), Game(81000004, "Word Garden")),
    ))

    /** The websocket tokens vended, by the MSL master token they were vended for. */
    val websocketTokens: MutableMap<String, String> = ConcurrentHashMap()

    override fun install(server: StubServer) {
        server.operation("WebsocketAccessToken") { variables ->
            val masterToken = variables.optString("mslMasterTokenCbor")
            val result = if (masterToken.isEmpty()) {
                JSONObject().put("__typename", "NGPCreateGamingWebSocketAccessTokenFailure").put("reason", "PASSPORT_INVALID")
            } else {
                val token = UUID.randomUUID().toString().also { websocketTokens[masterToken] = it }
                JSONObject().put("__typename", "NGPCreateGamingWebSocketAccessTokenSuccess")
                    .put("gamingWebSocketAccessToken", token)
                    .put("nonceB64", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().toByteArray()))
            }
            JSONObject().put("ngpCreateGamingWebSocketAccessToken", result)
        }
        server.operation("Section") { v ->
            val games = sections[v.optString("cursor")]
            val after = if (v.isNull("pageCursor")) -1 else v.getString("pageCursor").toIntOrNull() ?: throw GraphQlError("bad page cursor")
            JSONObject().put("pinotSectionByCursor", games?.let { carouselJson(server, it, after + 1, v.getInt("pageSize")) } ?: JSONObject.NULL)
        }
        server.operation("NgpLoginConfiguration") {
            JSONObject()
                .put("ngpLoginConfiguration", loginConfiguration)
                .put("countries", JSONArray().apply {
                    countries.forEach { (code, prefix, name) ->
                        put(JSONObject().put("phoneCodePrefix", prefix).put("code", code)
                            .put("name", JSONObject().put("value", name)))
                    }
                })
        }
    }

    /** A page of [games] from index [start]: each an app icon entity whose cursor is its index. */
    private fun carouselJson(server: StubServer, games: List<Game>, start: Int, pageSize: Int): JSONObject {
        val page = games.withIndex().drop(start).take(pageSize)
        val edges = JSONArray()
        page.forEach { (index, g) ->
            val game = JSONObject().put("__typename", "Game").put("gameId", g.gameId).put("detailsPageType", "GameDetailsPage")
                .put("unifiedEntityId", "Game:${g.gameId}").put("title", g.title).put("tags", JSONArray()).put("subGame", JSONObject.NULL)
            val icon = "${server.baseUrl}/images/icon-${g.gameId}.png"
            val entity = JSONObject().put("__typename", "PinotAppIconEntityTreatment").put("unifiedEntity", game)
                .put("onPress", JSONObject().put("__typename", "PinotNavigateToDisplayPageAction").put("id", "gdp-${g.gameId}"))
                .put("contextualArtwork", JSONObject().put("icon", JSONObject().put("__typename", "Image").put("key", icon).put("url", icon)))
            edges.put(JSONObject().put("cursor", "$index").put("node", entity))
        }
        val pageInfo = JSONObject().put("endCursor", page.lastOrNull()?.index?.toString() ?: JSONObject.NULL)
            .put("hasNextPage", start + page.size < games.size).put("hasPreviousPage", start > 0)
        return JSONObject().put("__typename", "PinotCarouselSection").put("entities", JSONObject()
            .put("__typename", "PinotEntityConnection").put("totalCount", games.size).put("edges", edges).put("pageInfo", pageInfo))
    }
}
