/*
 * Stand-in for the game server's push-consent service (NgpRegisterPushConsent,
 * NgpRevokePushConsent): keeps each registered device token with the consent it was sent with
 * (app and SDK version, alert, badge, sound, vibrate, easy mode) and drops it on revocation. A blank
 * token, or the revocation of a token that is not kept, is answered as unsuccessful.
 * It also keeps this game's Firebase app for push (NotificationsConfiguration): its app id and name
 * and the account's key hash and sender id; a game without one is answered as not found.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class MessagingOperations : Operations {
    /** The registered push tokens, each with the variables its registration carried. */
    val pushConsents: MutableMap<String, JSONObject> = ConcurrentHashMap()

    /** This game's Firebase app and account, as the server holds them; null when the game has none. */
    class FirebaseApp(var id: String, var name: String, var idHash: String, var messagingSenderId: String)

    var firebaseApp: FirebaseApp? = FirebaseApp("1:81000001:android:0123456789abcdef", "example-game", "key-81000001", "81000001")

    override fun install(server: StubServer) {
        server.operation("NotificationsConfiguration") {
            val config = firebaseApp?.let {
                JSONObject().put("__typename", "NGPMessaging_FirebaseConfig")
                    .put("app", JSONObject().put("id", it.id).put("name", it.name))
                    .put("account", JSONObject().put("idHash", it.idHash).put("messagingSenderId", it.messagingSenderId))
            } ?: JSONObject().put("__typename", "NGPMessaging_FirebaseConfigNotFoundError").put("message", "no Firebase app for this game")
            JSONObject().put("notificationsConfiguration", JSONObject().put("config", config))
        }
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
