package example

import android.os.Looper
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import org.robolectric.Shadows.shadowOf
import stubserver.SocialOperations
import stubserver.StubServer
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * The social part's scene: the stand-in's player has two friends (one online) and a blocked
 * player; the game lists the friends with their presence, removes one, lists the blocks, and asks
 * for the presence of an unknown player id.
 */
object SocialScene {
    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("no answer")
    }

    fun run() {
        val social = StubServer.parts.filterIsInstance<SocialOperations>().single()
        val me = social.player
        social.addPlayer(me, "Player#1")
        social.addPlayer("ana", "Ana#2", online = true)
        social.addPlayer("bo", "Bo#3")
        social.addPlayer("cy", "Cy#4")
        social.befriend(me, "ana")
        social.befriend(me, "bo")
        social.blocks.getOrPut(me) { ConcurrentHashMap() }["cy"] = Instant.now().toString()

        val api = NetflixGames.getInstance().socialApi
        val friends = await { api.getFriends(it) }
        println("social: friends ${friends.data?.map { "${it.playerId} ${it.handle}" }} error ${friends.error}")
        val presence = await { api.getPresenceInfo(friends.data.orEmpty().map { it.playerId }, it) }
        println("social: presence ${presence.data?.values?.map { "${it.info?.playerId} ${it.info?.status}" }}")
        println("social: removeFriend(bo) -> ${await { api.removeFriend("bo", it) }}")
        println("social: friends now ${await { api.getFriends(it) }.data?.map { it.handle }}")
        println("social: blocks ${await { api.getBlocks(it) }.data?.map { it.handle }}")
        println("social: presence of an unknown id -> ${await { api.getPresenceInfo(listOf("nobody"), it) }.data}")
    }
}
