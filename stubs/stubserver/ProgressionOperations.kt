/*
 * Stand-in for the game server's progression services (NGPAchievement_*, NGPStat_* and
 * NGPLeaderboard operations). It keeps the game's achievement definitions and each player's
 * unlocks and read receipts, the stat values each player submits, and computes every leaderboard
 * from those stats: one leaderboard per stat name, ranked by the player's aggregated (summed)
 * value. Requests are made for [player], the player signed in on the device.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class ProgressionOperations : Operations {
    class Definition(val name: String, val title: String, val hidden: Boolean, val createdAt: String, val sortOrder: Int)

    class Entry(val player: String, val score: Long, val position: Int, val rank: Int)

    /** The player the requests come from (the profile signed in on the device). */
    @Volatile
    var player: String = "player-1"

    /** The game's achievement definitions by name, as the game's developer set them up. */
    val definitions: MutableMap<String, Definition> = ConcurrentHashMap()

    /** Each player's unlocked achievements: name to unlock time. */
    val unlocks: MutableMap<String, MutableMap<String, String>> = ConcurrentHashMap()

    /** Each player's read receipts: unlocked achievement name to the time the player saw it. */
    val reads: MutableMap<String, MutableMap<String, String>> = ConcurrentHashMap()

    /** Each player's aggregated stat values by stat name. */
    val stats: MutableMap<String, MutableMap<String, Long>> = ConcurrentHashMap()

    fun defineAchievement(name: String, title: String, hidden: Boolean = false) {
        definitions[name] = Definition(name, title, hidden, Instant.now().toString(), definitions.size)
    }

    override fun install(server: StubServer) {
        server.operation("Achievements") {
            val unlocked = unlocks[player].orEmpty()
            val read = reads[player].orEmpty()
            JSONObject().put("ngpAchievements", JSONArray(definitions.values.sortedBy { it.sortOrder }.map { achievement(it, unlocked[it.name], read[it.name]) }))
        }
        server.operation("unlockAchievements") { v ->
            val inputs = v.optJSONArray("input") ?: JSONArray()
            JSONObject().put("ngpAchievement_unlock", JSONArray((0 until inputs.length()).map { unlock(inputs.getJSONObject(it)) }))
        }
        server.operation("markAchievementsAsRead") { v ->
            val inputs = v.optJSONArray("input") ?: JSONArray()
            JSONObject().put("ngpAchievement_unlockedMarkAsRead", JSONArray((0 until inputs.length()).map { markRead(inputs.getJSONObject(it)) }))
        }
        server.operation("SubmitStatsBatch") { v ->
            val inputs = v.optJSONArray("statsArray") ?: JSONArray()
            JSONObject().put("ngpStat_submitStatValuesAsInts", JSONArray((0 until inputs.length()).map { submit(inputs.getJSONObject(it)) }))
        }
        server.operation("GetAggregatedStatValue") { v ->
            val name = v.getString("aggregatedStatName")
            val value = stats[player]?.get(name)
            val outcome = if (value == null) {
                JSONObject().put("__typename", "NGPStat_StatValueNotFoundError")
            } else {
                JSONObject().put("__typename", "NGPStat_StatValueSuccess").put("statDefinitionName", name).put("aggregatedStatValueAsInt", value)
            }
            JSONObject().put("ngpStat_aggregatedStatValue", outcome)
        }
        server.operation("LeaderboardInfo") { v ->
            leaderboard(v) { board -> JSONObject().put("totalPlayerEntries", board.size) }
        }
        server.operation("LeaderboardTopEntries") { v ->
            leaderboard(v) { board -> JSONObject().put("topEntries", page(board, 0, v.getInt("maxEntries"))) }
        }
        server.operation("LeaderboardPlayerCenteredEntries") { v ->
            leaderboard(v) { board ->
                val count = v.getInt("maxEntries")
                val mine = board.indexOfFirst { it.player == player }.coerceAtLeast(0)
                val from = (mine - count / 2).coerceIn(0, (board.size - count).coerceAtLeast(0))
                JSONObject().put("playerCentricEntries", page(board, from, count))
            }
        }
        server.operation("LeaderboardCurrentPlayerEntry") { v ->
            leaderboard(v) { board ->
                val entry = board.firstOrNull { it.player == player }
                JSONObject().put(
                    "currentPlayerEntry",
                    entry?.let { entry(it).put("__typename", "NGPLeaderboard_Entry") }
                        ?: JSONObject().put("__typename", "NGPLeaderboard_EntryNotFoundError"),
                )
            }
        }
        server.operation("LeaderboardMoreEntriesForward") { v ->
            leaderboard(v) { board ->
                val from = if (v.isNull("after")) 0 else v.getString("after").toInt()
                JSONObject().put("moreEntries", page(board, from, v.optInt("first", board.size)))
            }
        }
        server.operation("LeaderboardMoreEntriesBackward") { v ->
            leaderboard(v) { board ->
                val count = v.optInt("last", board.size)
                val before = if (v.isNull("before")) board.size else v.getString("before").toInt() - 1
                JSONObject().put("moreEntries", page(board, (before - count).coerceAtLeast(0), count.coerceAtMost(before)))
            }
        }
    }

    private fun achievement(definition: Definition, unlockedAt: String?, readAt: String?): JSONObject {
        val status = if (unlockedAt != null) {
            JSONObject().put("__typename", "NGPAchievement_Unlocked").put("unlockedAt", unlockedAt).put("markedReadAt", readAt ?: JSONObject.NULL)
        } else {
            JSONObject().put("__typename", "NGPAchievement_Locked").put("isHidden", definition.hidden)
        }
        return JSONObject().put("__typename", "NGPAchievement").put("name", definition.name).put(
            "definition",
            JSONObject().put("__typename", "NGPAchievement_Definition").put("title", definition.title)
                .put("lockedDescription", "Locked: ${definition.title}").put("unlockedDescription", definition.title)
                .put("lockedIconUrl", JSONObject.NULL).put("unlockedIconUrl", JSONObject.NULL)
                .put("createdAt", definition.createdAt).put("lockedSortOrder", definition.sortOrder),
        ).put("status", status)
    }

    /** Unlocks once: a second unlock of the same achievement keeps the first time. */
    private fun unlock(input: JSONObject): JSONObject {
        val name = input.optString("achievementName", input.optString("name"))
        if (definitions[name] == null) {
            return JSONObject().put("__typename", "NGPAchievement_UnknownAchievementError").put("achievementName", name)
                .put("message", "Unknown achievement $name")
        }
        val unlockedAt = unlocks.getOrPut(player) { ConcurrentHashMap() }.getOrPut(name) { Instant.now().toString() }
        return JSONObject().put("__typename", "NGPAchievement_UnlockSuccess").put("achievementName", name)
            .put("idempotentKey", input.opt("idempotentKey") ?: JSONObject.NULL).put("unlockedAt", unlockedAt)
    }

    /** Marks an unlock read once; an unknown achievement and a locked one are errors. */
    private fun markRead(input: JSONObject): JSONObject {
        val name = input.getString("achievementName")
        val type = when {
            definitions[name] == null -> "NGPAchievement_UnknownAchievementError"
            unlocks[player]?.get(name) == null -> "NGPAchievement_AchievementLockedError"
            else -> null
        }
        if (type != null) {
            return JSONObject().put("__typename", type).put("achievementName", name).put("message", "Cannot mark $name read")
        }
        val readAt = reads.getOrPut(player) { ConcurrentHashMap() }.getOrPut(name) { Instant.now().toString() }
        return JSONObject().put("__typename", "NGPAchievement_MarkAsReadSuccess").put("achievementName", name)
            .put("idempotentKey", input.getString("idempotentKey")).put("readAt", readAt)
    }

    private fun submit(input: JSONObject): JSONObject {
        val name = input.getString("statDefinitionName")
        val value = input.getLong("statValue")
        val total = stats.getOrPut(player) { ConcurrentHashMap() }.merge(name, value, Long::plus)!!
        return JSONObject().put("__typename", "NGPStat_SubmitStatValueAsIntSuccess").put("statDefinitionName", name)
            .put("statValue", value).put("aggregatedStatValue", total)
    }

    /** The players who submitted the stat, best first; equal scores share a rank. */
    private fun ranking(name: String): List<Entry> {
        val scores = stats.mapNotNull { (p, s) -> s[name]?.let { p to it } }.sortedWith(compareByDescending<Pair<String, Long>> { it.second }.thenBy { it.first })
        return scores.mapIndexed { i, (p, score) -> Entry(p, score, i + 1, scores.indexOfFirst { it.second == score } + 1) }
    }

    private fun leaderboard(v: JSONObject, body: (List<Entry>) -> JSONObject): JSONObject {
        val name = v.getString("leaderboardName")
        val board = ranking(name)
        val outcome = if (board.isEmpty()) {
            JSONObject().put("__typename", "NGPLeaderboard_NotFoundError")
        } else {
            body(board).put("__typename", "NGPLeaderboard").put("name", name)
        }
        return JSONObject().put("ngpLeaderboard", outcome)
    }

    private fun entry(e: Entry): JSONObject = JSONObject().put("position", e.position).put("rank", e.rank)
        .put("statValue", e.score).put("statValueAsInt", e.score).put(
            "player",
            JSONObject().put("__typename", "NGPPlayer").put("id", e.player).put(
                "publicIdentity",
                JSONObject().put("__typename", "NGPPublicIdentity").put("handle", JSONObject().put("fullHandle", e.player)),
            ),
        )

    /** Entries [from, from + count) with cursors that are positions: more entries continue after the end cursor. */
    private fun page(board: List<Entry>, from: Int, count: Int): JSONObject {
        val slice = board.drop(from).take(count.coerceAtLeast(0))
        val pageInfo = JSONObject().put("__typename", "PageInfo")
            .put("hasPreviousPage", from > 0).put("hasNextPage", from + slice.size < board.size)
            .put("startCursor", slice.firstOrNull()?.position?.toString() ?: JSONObject.NULL)
            .put("endCursor", slice.lastOrNull()?.position?.toString() ?: JSONObject.NULL)
        return JSONObject().put("__typename", "NGPLeaderboard_EntriesConnection").put("pageInfo", pageInfo).put(
            "edges",
            JSONArray(slice.map { JSONObject().put("__typename", "NGPLeaderboard_EntryEdge").put("node", entry(it).put("__typename", "NGPLeaderboard_Entry")) }),
        )
    }
}
