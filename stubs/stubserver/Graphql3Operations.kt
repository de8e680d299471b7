/*
 * Stand-in for the sign-in service's login configuration (part graphql3, Apollo 3 operations in
 * app/graphql): answers NgpLoginConfiguration with the sign-in rules and the country list it keeps
 * in memory, and WebsocketAccessToken by vending a websocket token for the MSL master token the
 * SDK sends (refused as PASSPORT_INVALID when that token is empty). A test or the example game
 * changes what it answers by changing [loginConfiguration] or [countries].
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
}
