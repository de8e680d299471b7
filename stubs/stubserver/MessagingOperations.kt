/*
 * Stand-in for the game server's push-consent service (NgpRegisterPushConsent,
 * NgpRevokePushConsent): keeps each registered device token with the consent it was sent with
 * (app and SDK version, alert, badge, sound, vibrate, easy mode) and drops it on revocation. A blank
 * token, or the revocation of a token that is not kept, is answered as unsuccessful.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class MessagingOperations : Operations {
    /** The registered push tokens, each with the variables its registration carried. */
    val pushConsents: MutableMap<String, JSONObject> = ConcurrentHashMap()

    override fun install(server: StubServer) {
        server.operation("NgpRegisterPushConsent") { v ->
            val token = v.optString("pushDeviceToken")
            val registered = token.isNotBlank()
            if (registered) pushConsents[token] = v
            JSONObject().put("registerPushConsent", infos(registered))
        }
        server.operation("NgpRevokePushConsent") { v ->
            JSONObject().put("revokePushConsent", infos(pushConsents.remove(v.optString("pushDeviceToken")) != null))
        }
    }

    private fun infos(success: Boolean) =
        JSONObject().put("infos", JSONArray().put(JSONObject().put("success", success)))
}
