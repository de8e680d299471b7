/*
 * Stand-in for the game server's SDK config service (operation NgpSdkConfig, the first query the
 * platform sends at start). The server keeps this game's config in memory, settable by a test or
 * scene, and answers each query from it in the JSON shape the SDK's SdkConfigAdapters read.
 * It also stands for the deep-link service (NgpLinksGenerateLink): each generated link keeps the
 * payload it was made for under a new id, and a payload over the size limit is refused; a link's
 * context (NgpLinksGetLinkContext) reads the payload back, and an unknown link is not found.
 * It also stands for the discovery pages: the games SDK menu page (pinotGamesSdkMenuPageNew) is one
 * carousel section holding the current game, the section edge (PinotSectionEdgeById) reads that
 * section back by id, and the game detail page (pinotGameDetailPage) describes the current game;
 * an unknown game gives an empty games list; the welcome billboard (PinotWelcomeBillboard) shows
 * the current game with its icon. The current platform game (NgpCurrentPlatformGame)
 * is that same game, released, with its signup trial status and whether the player has played it.
 * It also stands for the in-game config service (NgpInGameConfig): the server keeps a config per
 * game, a base and the overrides that one context pair (key and value) selects; it answers the
 * current game's base with the overrides of each pair the query's context names, in order, laid
 * over it (a game without a config gets null).
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject

class GraphqlOperations : Operations {
    /** The game's config as the server holds it: feature switches, sampling, social and gate settings. */
    class SdkConfig(
        var playerAttributionEnabled: Boolean = true,
        var remoteDebugLoggerEnabled: Boolean = false,
        var ssoDisabled: Boolean = false,
        var homeExperience: String = "DISCOVERY_HOME",
        var socialExperience: String = "NATIVE",
        var samplePercentage: Int = 100,
        var socialFeatures: MutableMap<String, Boolean> =
            mutableMapOf("blocking" to true, "friends" to true, "reporting" to true, "settings" to true),
        var gateLocations: MutableList<String> = mutableListOf("SIGN_UP"),
        var minimumAge: Int = 13,
        /** The features this game is entitled to, by namespace (KIDS_GAME makes it a kids game); none until set. */
        var entitlements: MutableMap<String, Boolean> = mutableMapOf(),
    )

    val sdkConfig = SdkConfig()

    /** The game the SDK runs in, as the discovery pages show it, with its trial status and the player's played flag. */
    class Game(
        var gameId: Int = 81000001,
        var title: String = "Example Game",
        var packageName: String = "com.example.game",
        var trialStatus: String = "NONE",
        var hasBeenPlayed: Boolean = true,
    )

    val currentGame = Game()

    /** A game's in-game config: its base values and, by context pair (key to value), the values that pair overrides. */
    class InGameConfig(
        var base: JSONObject = JSONObject(),
        val overrides: MutableMap<Pair<String, String>, JSONObject> = mutableMapOf(),
    )

    /** The in-game configs by game id; none until a test or scene sets one. */
    val inGameConfigs: MutableMap<Int, InGameConfig> = java.util.concurrent.ConcurrentHashMap()

    /** The generated deep links: link id to the payload it carries. */
    val links: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    override fun install(server: StubServer) {
        server.operation("pinotGamesSdkMenuPageNew") { v ->
            menuPageJson(server, v.optJSONObject("options")?.optString("path"))
        }
        server.operation("PinotSectionEdgeById") { v ->
            JSONObject().put("pinotSectionEdgeById",
                if (v.optString("sectionEdgeId") == SECTION_EDGE) sectionEdgeJson(server) else JSONObject.NULL)
        }
        server.operation("pinotGameDetailPage") { v -> gameDetailJson(server, v.optInt("gameId")) }
        server.operation("PinotWelcomeBillboard") {
            val g = currentGame
            JSONObject().put("welcomeBillboard", JSONObject().put("game", JSONObject().put("gameId", g.gameId)
                .put("entityId", "Game:${g.gameId}").put("artwork", JSONObject()
                    .put("url", "${server.baseUrl}/images/icon-${g.gameId}.png").put("imageKey", "icon-${g.gameId}"))))
                .put("tracking", JSONObject().put("requestId", "welcome"))
        }
        server.operation("NgpCurrentPlatformGame") {
            JSONObject().put("ngpCurrentPlatformGame", JSONObject().put("ngpReleaseStatus", "NOW_SHIPPING")
                .put("ngpGameSunset", JSONObject.NULL)
                .put("ngpSignupConfig", JSONObject().put("gameTrialStatus", currentGame.trialStatus))
                .put("game", JSONObject().put("gameId", currentGame.gameId).put("title", currentGame.title)
                    .put("hasBeenPlayed", currentGame.hasBeenPlayed)))
        }
        server.operation("NgpInGameConfig") { v ->
            val config = inGameConfigs[currentGame.gameId]?.let { inGameConfigJson(it, v.optJSONArray("params")) }
            JSONObject().put("ngpInGameConfig", JSONObject().put("overriddenInGameConfig", config ?: JSONObject.NULL))
        }
        server.operation("NgpSdkConfig") { JSONObject().put("ngpSdkConfig", sdkConfigJson(sdkConfig)) }
        server.operation("NgpLinksGenerateLink") { v ->
            val payload = v.optJSONObject("input")?.optString("payload")
            val outcome = if ((payload?.length ?: 0) > PAYLOAD_LIMIT) {
                JSONObject().put("__typename", "NGPLinks_PayloadSizeLimitExceededError")
                    .put("developerMessage", "payload over $PAYLOAD_LIMIT characters")
            } else {
                val id = java.util.UUID.randomUUID().toString()
                links[id] = payload
                JSONObject().put("__typename", "NGPLinks_GenerateLinkSuccess")
                    .put("link", JSONObject().put("url", "${server.baseUrl}/links/$id"))
            }
            JSONObject().put("ngpLinks_generateLink", outcome)
        }
        server.operation("NgpLinksGetLinkContext") { v ->
            val url = v.optString("url")
            val id = url.substringAfterLast("/links/", "")
            val outcome = if (url.startsWith("${server.baseUrl}/links/") && links.containsKey(id)) {
                JSONObject().put("__typename", "NGPLinks_GetLinkContextSuccess")
                    .put("link", JSONObject().put("player", JSONObject.NULL).put("payload", links[id] ?: JSONObject.NULL))
            } else {
                JSONObject().put("__typename", "NGPLinks_LinkNotFoundError")
                    .put("developerMessage", "no link at $url")
            }
            JSONObject().put("ngpLinks_getLinkContext", outcome)
        }
    }

    private fun imageJson(url: String) = JSONObject().put("__typename", "Image").put("key", url).put("url", url)

    /** The current game as an app icon in the one carousel section, under edge id [SECTION_EDGE]. */
    private fun sectionEdgeJson(server: StubServer): JSONObject {
        val g = currentGame
        val game = JSONObject().put("__typename", "Game").put("gameId", g.gameId)
            .put("detailsPageType", "GameDetailsPage").put("unifiedEntityId", "Game:${g.gameId}").put("title", g.title)
            .put("tags", JSONArray()).put("subGame", JSONObject.NULL)
        val entity = JSONObject().put("__typename", "PinotAppIconEntityTreatment").put("unifiedEntity", game)
            .put("onPress", JSONObject().put("__typename", "PinotNavigateToDisplayPageAction").put("id", "gdp-${g.gameId}"))
            .put("contextualArtwork", JSONObject().put("icon", imageJson("${server.baseUrl}/images/icon-${g.gameId}.png")))
        val entities = JSONObject().put("__typename", "PinotEntityConnection").put("totalCount", 1)
            .put("edges", JSONArray().put(JSONObject().put("cursor", "0").put("node", entity)))
            .put("pageInfo", JSONObject().put("endCursor", "0").put("hasNextPage", false).put("hasPreviousPage", false))
        val section = JSONObject().put("__typename", "PinotCarouselSection").put("id", "section-current-game")
            .put("sectionId", "section-current-game").put("version", "1").put("displayString", g.title)
            .put("loggingData", JSONObject().put("trackId", 1).put("feature", "current-game"))
            .put("sectionTreatment", JSONObject().put("__typename", "PinotStandardSectionTreatment").put("id", "standard"))
            .put("entities", entities)
        return JSONObject().put("__typename", "PinotSectionEdge").put("id", SECTION_EDGE).put("cursor", "0").put("node", section)
    }

    private fun menuPageJson(server: StubServer, path: String?): JSONObject {
        val g = currentGame
        val sections = JSONObject().put("totalCount", 1).put("edges", JSONArray().put(sectionEdgeJson(server)))
            .put("pageInfo", JSONObject().put("startCursor", "0").put("endCursor", "0")
                .put("hasNextPage", false).put("hasPreviousPage", false))
        val page = JSONObject().put("__typename", "PinotDefaultGamesSdkHomePage").put("id", "menu:${path ?: ""}")
            .put("version", "1").put("sessionId", java.util.UUID.randomUUID().toString()).put("displayString", g.title)
            .put("expiresTime", JSONObject.NULL)
            .put("trackingInfo", JSONObject().put("__typename", "PinotGamesSdkPageTrackingInfo").put("requestId", "menu")
                .put("gameId", "${g.gameId}").put("gameUnifiedEntityId", "Game:${g.gameId}"))
            .put("sections", sections)
        return JSONObject().put("pinotGamesSdkHomePage", page).put("globalAssets", globalAssetsJson(server))
    }

    private fun gameDetailJson(server: StubServer, gameId: Int): JSONObject {
        val g = currentGame
        val games = JSONArray()
        if (gameId == g.gameId) {
            val hero = imageJson("${server.baseUrl}/images/hero-${g.gameId}.png")
            games.put(JSONObject().put("__typename", "Game").put("gameId", g.gameId).put("unifiedEntityId", "Game:${g.gameId}")
                .put("title", g.title).put("tags", JSONArray()).put("contentAdvisory", JSONObject.NULL).put("subGame", JSONObject.NULL)
                .put("contextualSynopsis", JSONObject().put("text", "${g.title} on this device.").put("evidenceKey", "synopsis"))
                .put("supportedLanguages", JSONArray().put("en")).put("version", "1.0").put("releaseYear", 2024)
                .put("developer", JSONObject().put("name", "Example Studio"))
                .put("horizontalArtworks", JSONArray()).put("verticalArtworks", JSONArray()).put("similarGames", JSONArray())
                .put("promoVideo", JSONObject.NULL).put("recommendedTrailer", JSONObject.NULL)
                .put("heroImageAsset", hero).put("landscapeHeroImageAsset", hero)
                .put("androidInstallation", JSONObject().put("packageName", g.packageName)
                    .put("appStoreUrl", "${server.baseUrl}/store/${g.packageName}"))
                .put("artwork", imageJson("${server.baseUrl}/images/icon-${g.gameId}.png")))
        }
        return JSONObject().put("games", games)
    }

    /** [c]'s base with the overrides of each context pair in [params] laid over it, a later pair over an earlier one. */
    private fun inGameConfigJson(c: InGameConfig, params: JSONArray?): JSONObject {
        val config = JSONObject(c.base.toString())
        for (i in 0 until (params?.length() ?: 0)) {
            val pair = params!!.optJSONObject(i) ?: continue
            val override = c.overrides[pair.optString("key") to pair.optString("value")] ?: continue
            override.keys().forEach { config.put(it, override.get(it)) }
        }
        return config
    }

    private fun sdkConfigJson(c: SdkConfig): JSONObject {
        val qoe = JSONObject()
        listOf("navigationLevel", "cpu", "battery", "memory", "fpsPerf", "networkPerf")
            .forEach { qoe.put("${it}TrackingSamplePercentage", c.samplePercentage) }
        val social = JSONObject()
        c.socialFeatures.forEach { (name, on) -> social.put(name, JSONObject().put("enabled", on)) }
        return JSONObject()
            .put("androidSdkConfig", JSONObject().put("isSsoDisabled", c.ssoDisabled))
            .put("appQoeConfig", qoe)
            .put("ngpHomeExperience", c.homeExperience)
            .put("isRemoteDebugLoggerEnabled", c.remoteDebugLoggerEnabled)
            .put("isPlayerAttributionEnabled", c.playerAttributionEnabled)
            .put("ngpSocialExperience", c.socialExperience)
            .put("ngpSocialFeatureFlags", social)
            .put("ngpFeatureEntitlements", JSONObject().put("entitlements", JSONArray(c.entitlements.map { (namespace, on) ->
                JSONObject().put("namespace", namespace).put("enabled", on)
            })))
            .put(
                "ngpPlayerGateConfig",
                JSONObject().put("gateLocations", JSONArray(c.gateLocations))
                    .put("playerAgeGate", JSONObject().put("minimumAllowedAgeYears", c.minimumAge)),
            )
    }

    private companion object {
        const val PAYLOAD_LIMIT = 4096
        const val SECTION_EDGE = "edge-current-game"
    }

    /** The videos the server keeps art for; the menu page's global assets name one, the games logo (80148069). */
    val videos: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet<Int>().apply { add(80148069) }

    /** The menu page's global assets: the logo video its document names, with its artwork, while the server keeps it. */
    private fun globalAssetsJson(server: StubServer) = JSONArray(listOf(80148069).filter { it in videos }.map {
        JSONObject().put("unifiedEntityId", "Video:$it").put("artwork", JSONObject().put("url", "${server.baseUrl}/images/video-$it.png"))
    })
}
