/*
 * The blob store scene of the example game: signs a player in through the headless login commands,
 * writes two blobs, lists them, reads one back, deletes one; settles a conflict with a newer server
 * copy both ways; makes a write while offline and shows it reaching the stand-in when the network
 * returns; reads a missing id. Prints each result.
 */
package example

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StorageOperations
import stubserver.StubServer
import java.util.Base64

object StorageScene {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun command(action: String, extras: Intent.() -> Unit) {
        var success: Boolean? = null
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { success = intent.getBooleanExtra("success", false) }
            },
            IntentFilter(action + "_COMPLETE"),
            Context.RECEIVER_EXPORTED,
        )
        context.sendBroadcast(Intent(action).apply(extras))
        waitFor { success != null }
        println("blob store: $action -> success=$success")
    }

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    private fun text(result: NetflixResult<*>) = result.error?.toString()
        ?: (result.data as? com.netflix.games.storage.blobs.ReadPlayerBlobResult)?.let { String(it.blobContainer.blob!!) }
        ?: result.data.toString()

    fun run() {
        command("com.netflixgames.HEADLESS_LOGIN") { putExtra("email", "player@example.com").putExtra("password", "secret1") }
        command("com.netflixgames.HEADLESS_PROFILE_SWITCH") { putExtra("profileGuid", "profile-1a") }
        val blobs = NetflixGames.getInstance().blobStoreApi
        val server = StubServer.current!!
        val slots = StubServer.parts.filterIsInstance<StorageOperations>().single()
        println("blob store: write level-1 -> " + text(await { blobs.writePlayerBlob("level-1", BlobContainer("coins=10".toByteArray()), it) }))
        println("blob store: write level-2 -> " + text(await { blobs.writePlayerBlob("level-2", BlobContainer("coins=25".toByteArray()), it) }))
        println("blob store: list -> " + text(await { blobs.getPlayerBlobs(it) }))
        println("blob store: read level-2 -> " + text(await { blobs.readPlayerBlob("level-2", it) }))
        println("blob store: delete level-1 -> " + text(await { blobs.deletePlayerBlob("level-1", it) }))
        println("blob store: list -> " + text(await { blobs.getPlayerBlobs(it) }))
        for (resolution in listOf(ConflictResolution.KEEP_REMOTE, ConflictResolution.KEEP_LOCAL)) {
            // Another device saves a newer copy of level-2.
            slots.slots["level-2"] = StorageOperations.Snapshot(
                "other-device-$resolution", "2026-01-01T00:00:00Z", Base64.getEncoder().encodeToString("coins=99".toByteArray()),
            )
            val conflict = await { blobs.writePlayerBlob("level-2", BlobContainer("coins=30".toByteArray()), it) }.data?.conflict
            println("blob store: write level-2 over a newer server copy -> conflict server=${conflict?.remote?.blob?.let { String(it) }} mine=${conflict?.local?.blob?.let { String(it) }}")
            println("blob store: resolve $resolution -> " + text(await { blobs.resolveConflict("level-2", resolution, it) }))
            println("blob store: read level-2 -> " + text(await { blobs.readPlayerBlob("level-2", it) }))
        }
        server.offline = true
        println("blob store: write level-3 offline -> " + text(await { blobs.writePlayerBlob("level-3", BlobContainer("coins=5".toByteArray()), it) }))
        println("blob store: stand-in has level-3: ${slots.slots.containsKey("level-3")}")
        server.offline = false
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor { slots.slots.containsKey("level-3") }
        println("blob store: network back, stand-in has level-3: " + slots.slots["level-3"]?.let { String(Base64.getDecoder().decode(it.base64Data)) })
        println("blob store: read missing -> " + text(await { blobs.readPlayerBlob("missing", it) }))
    }
}
