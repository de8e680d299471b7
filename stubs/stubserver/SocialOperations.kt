/*
 * Stand-in for the game server's social services (NGPFriendship_*, NGPPlayerPrivacy_*, NGPPlayer
 * lookups, presence and player reports). It keeps players, friendships, invitations, blocks,
 * presence, each player's online visibility (the scope, YOU or FRIENDS, of the GAME_PRESENCE privacy
 * setting: a player shown to YOU only is offline to the others) and the reports it took, answers each
 * social operation from them, and
 * pushes an event on the real-time websocket when a friendship changes. Requests are made for
 * [player], the player signed in on the device.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SocialOperations : Operations {
    class Player(val id: String, val handle: String, var online: Boolean = false, var gameId: Int? = null, var title: String? = null)

    /** The player the requests come from (the profile signed in on the device). */
    @Volatile
    var player: String = "player-1"

    val players: MutableMap<String, Player> = ConcurrentHashMap()

    /** Each player's friends, with the time the friendship began. */
    val friendships: MutableMap<String, MutableMap<String, String>> = ConcurrentHashMap()

    /** Open invitations: sender to receivers, with the time each was sent. */
    val invites: MutableMap<String, MutableMap<String, String>> = ConcurrentHashMap()

    /** Each player's blocked players, with the time of the block. */
    val blocks: MutableMap<String, MutableMap<String, String>> = ConcurrentHashMap()

    /** Each player's online visibility: the GAME_PRESENCE setting's scope (FRIENDS until set). */
    val visibility: MutableMap<String, String> = ConcurrentHashMap()

    /** Every report taken: its input as sent. */
    val reports: MutableList<JSONObject> = CopyOnWriteArrayList()

    private var server: StubServer? = null

    fun addPlayer(id: String, handle: String, online: Boolean = false): Player =
        Player(id, handle, online).also { players[it.id] = it }

    fun befriend(a: String, b: String) {
        val now = Instant.now().toString()
        friendships.getOrPut(a) { ConcurrentHashMap() }[b] = now
        friendships.getOrPut(b) { ConcurrentHashMap() }[a] = now
    }

    override fun install(server: StubServer) {
        this.server = server
        server.operation("NgpFriendshipFriends") { current("friendships", friendsOf(player), "player") }
        server.operation("NgpPlayerPrivacyBlocks") { current("blocks", relations(blocks, player), "player") }
        server.operation("NgpFriendshipInvitationsSent") {
            current("friendshipSentInvitations", relations(invites, player), "receiver")
        }
        server.operation("NgpPlayersPresence") { v ->
            JSONObject().put("ngpPlayers", lookup(v) { JSONObject().put("__typename", "NGPPlayer").put("id", it.id).put("presence", presenceJson(it)) })
        }
        server.operation("NgpPlayersSocial") { v -> JSONObject().put("ngpPlayers", lookup(v, ::socialJson)) }
        server.operation("NgpPlayerByHandle") { v ->
            val handle = v.optJSONObject("handle")?.optString("handle") ?: v.optString("handle")
            val found = players.values.firstOrNull { it.handle.equals(handle, ignoreCase = true) }
            JSONObject().put("ngpPlayer", found?.let { socialJson(it) } ?: notFound(handle))
        }
        server.operation("NgpFriendshipInvitationsReceived") {
            current("friendshipReceivedInvitations", invites.mapNotNull { (from, to) -> to[player]?.let { at -> players[from]?.let { it to at } } }, "sender")
        }
        server.operation("NgpFriendshipSendInvitation") { v ->
            val to = known(input(v, "receiverId"))
            invites.getOrPut(player) { ConcurrentHashMap() }[to] = Instant.now().toString()
            result("ngpFriendship_sendInvitation", "NGPFriendship_SendInvitationSuccess", "receiverId", to)
        }
        server.operation("NgpFriendshipAcceptInvitation") { v ->
            val from = known(input(v, "senderId"))
            if (invites[from]?.remove(player) == null) throw GraphQlError("no invitation from $from", "NOT_FOUND")
            befriend(from, player)
            event("ngp-player-friendship-invite-accepted", from)
            result("ngpFriendship_acceptInvitation", "NGPFriendship_AcceptInvitationSuccess", "senderId", from)
        }
        server.operation("NgpFriendshipRejectInvitation") { v ->
            val from = input(v, "senderId")
            if (invites[from]?.remove(player) == null) {
                JSONObject().put("ngpFriendship_rejectInvitation", JSONObject()
                    .put("__typename", "NGPFriendship_InvitationNotFoundError").put("description", "no invitation from $from"))
            } else {
                result("ngpFriendship_rejectInvitation", "NGPFriendship_RejectInvitationSuccess", "senderId", from)
            }
        }
        server.operation("NgpFriendshipRemoveFriend") { v ->
            val id = known(input(v, "playerId"))
            if (friendships[player]?.remove(id) == null) {
                JSONObject().put("ngpFriendship_removeFriend", JSONObject()
                    .put("__typename", "NGPFriendship_FriendshipNotFoundError").put("description", "$id is not a friend"))
            } else {
                friendships[id]?.remove(player)
                event("ngp-player-friendship-removed", id)
                result("ngpFriendship_removeFriend", "NGPFriendship_RemoveFriendSuccess", "playerId", id)
            }
        }
        server.operation("NgpPlayerPrivacyAddBlock") { v ->
            val id = known(input(v, "playerId"))
            blocks.getOrPut(player) { ConcurrentHashMap() }[id] = Instant.now().toString()
            if (friendships[player]?.remove(id) != null) {
                friendships[id]?.remove(player)
                event("ngp-player-friendship-removed", id)
            }
            result("ngpPlayerPrivacy_addPlayerBlock", "NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId", id)
        }
        server.operation("NgpPlayerPrivacyRemoveBlock") { v ->
            val id = input(v, "playerId")
            if (blocks[player]?.remove(id) == null) throw GraphQlError("$id is not blocked", "NOT_FOUND")
            result("ngpPlayerPrivacy_removePlayerBlock", "NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId", id)
        }
        server.operation("NgpFriendshipReportPlayer") { v ->
            val input = v.optJSONObject("input") ?: JSONObject()
            known(input.optString("playerUCID"))
            reports.add(input)
            JSONObject().put("reportPlayer", JSONObject().put("__typename", "GameModerationResponse").put("isSuccess", true))
        }
        server.operation("NpgPrivacySetting") {
            val setting = JSONObject().put("id", PRESENCE_SETTING).put("scope", visibility[player] ?: "FRIENDS")
            JSONObject().put("ngpCurrentPlayer", JSONObject().put("privacySettings", JSONObject().put("settings", JSONArray().put(setting))))
        }
        server.operation("NpgPrivacySettingUpdate") { v ->
            val setting = input(v, "setting")
            val scope = input(v, "scope")
            if (setting != PRESENCE_SETTING || scope !in listOf("YOU", "FRIENDS")) {
                JSONObject().put("ngpPlayerPrivacy_updatePrivacySetting", JSONObject()
                    .put("__typename", "NGPPlayerPrivacy_UpdatePrivacySettingError").put("description", "cannot set $setting to $scope"))
            } else {
                visibility[player] = scope
                result("ngpPlayerPrivacy_updatePrivacySetting", "NGPPlayerPrivacy_UpdatePrivacySettingSuccess", "setting", setting)
            }
        }
    }

    private companion object {
        const val PRESENCE_SETTING = "GAME_PRESENCE"
    }

    private fun input(v: JSONObject, name: String): String = v.optJSONObject("input")?.optString(name) ?: v.optString(name)

    private fun known(id: String): String =
        if (players.containsKey(id)) id else throw GraphQlError("player $id not found", "PLAYER_NOT_FOUND")

    private fun friendsOf(id: String) = relations(friendships, id)

    private fun relations(map: Map<String, Map<String, String>>, id: String): List<Pair<Player, String>> =
        map[id].orEmpty().mapNotNull { (other, at) -> players[other]?.let { it to at } }

    private fun current(field: String, list: List<Pair<Player, String>>, playerField: String): JSONObject =
        JSONObject().put("ngpCurrentPlayer", JSONObject().put("__typename", "NGPCurrentPlayer").put("id", player).put(
            field,
            JSONArray(list.map { (p, at) -> JSONObject().put("createdAt", at).put("readAt", JSONObject.NULL).put(playerField, socialJson(p)) }),
        ))

    private fun lookup(v: JSONObject, json: (Player) -> JSONObject): JSONArray {
        val ids = v.optJSONArray("userIds") ?: JSONArray()
        return JSONArray((0 until ids.length()).map { i -> players[ids.getString(i)]?.let(json) ?: notFound(ids.getString(i)) })
    }

    private fun notFound(id: String) = JSONObject().put("__typename", "NGPPlayerNotFoundError").put("playerId", id)
        .put("localizedDescription", JSONObject().put("value", "player $id not found"))

    private fun presenceJson(p: Player): JSONObject {
        val visible = p.online && (p.id == player || visibility[p.id] != "YOU")
        return JSONObject().put("status", if (visible) "ONLINE" else "OFFLINE")
            .put("activeAt", Instant.now().toString())
            .put("app", if (visible && p.gameId != null) JSONObject().put("type", "GAME").put("title", p.title)
                .put("game", JSONObject().put("gameId", p.gameId).put("title", p.title)) else JSONObject.NULL)
            .put("isPlayingSameGame", false)
    }

    private fun socialJson(p: Player): JSONObject = JSONObject().put("__typename", "NGPPlayer").put("id", p.id)
        .put("publicIdentity", JSONObject().put("handle", JSONObject().put("fullHandle", p.handle)))
        .put("profileIcon", JSONObject().put("__typename", "NGPPlayer_ProfileIcon").put("url", server?.baseUrl + "/images/${p.id}.png"))
        .put("presence", presenceJson(p))
        .put("friendship", JSONObject().put("status", when {
            friendships[player]?.containsKey(p.id) == true -> "FRIENDS"
            invites[player]?.containsKey(p.id) == true -> "SENT_FRIEND_INVITE"
            invites[p.id]?.containsKey(player) == true -> "RECEIVED_FRIEND_INVITE"
            else -> "NONE"
        }))
        .put("socialEvidence", JSONArray())
        .put("block", JSONObject().put("status", if (blocks[player]?.containsKey(p.id) == true) "BLOCKED" else "NOT_BLOCKED"))

    private fun result(field: String, type: String, idField: String, id: String) =
        JSONObject().put(field, JSONObject().put("__typename", type).put(idField, id))

    /**
     * A friendship changed: the websocket tells the signed-in player's client, as an NRTS "data" message
     * on the topic's subscription (the id the client subscribed with, when its request named one).
     */
    private fun event(topic: String, friendId: String) {
        val server = server ?: return
        val subscriptionId = server.socketMessages.asReversed().firstNotNullOfOrNull { m ->
            Regex(""""(?:subscriptionId|id)"\s*:\s*"([^"]+)"[^{}]*"$topic"|"$topic"[^{}]*"(?:subscriptionId|id)"\s*:\s*"([^"]+)"""")
                .find(m)?.groupValues?.drop(1)?.firstOrNull { it.isNotEmpty() }
        } ?: topic
        val payload = JSONObject().put("targetTopic", topic).put("targetPlayerId", player).put("playerId", friendId)
            .put("updatedAt", System.currentTimeMillis())
        server.push(JSONObject().put("category", "nrts").put("type", "data").put("messages", JSONArray().put(
            JSONObject().put("subscriptionId", subscriptionId).put("payload", payload),
        )).toString())
    }
}
