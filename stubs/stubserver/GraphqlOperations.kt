/*
 * Stand-in for the game server's SDK config service (operation NgpSdkConfig, the first query the
 * platform sends at start). The server keeps this game's config in memory, settable by a test or
 * scene, and answers each query from it in the JSON shape the SDK's SdkConfigAdapters read.
 * It also stands for the deep-link service (NgpLinksGenerateLink): each generated link keeps the
 * payload it was made for under a new id, and a payload over the size limit is refused; a link's
 * context (NgpLinksGetLinkContext) reads the payload back, and an unknown link is not found.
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
    )

    val sdkConfig = SdkConfig()

    /** The generated deep links: link id to the payload it carries. */
    val links: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    override fun install(server: StubServer) {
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
            .put(
                "ngpPlayerGateConfig",
                JSONObject().put("gateLocations", JSONArray(c.gateLocations))
                    .put("playerAgeGate", JSONObject().put("minimumAllowedAgeYears", c.minimumAge)),
            )
    }

    private companion object {
        const val PAYLOAD_LIMIT = 4096
    }
}
