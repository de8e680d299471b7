/*
 * The blob store jobs through NetflixGames.getInstance().blobStoreApi against the stand-in slot
 * service, the player signed in by the headless login commands: save, load (and a missing id's
 * error), delete, list, a conflict settled both ways, an offline write that reaches the server when
 * the network returns, and the headless clear-cache command.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.testing.SdkTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import preferences.PreferenceStore
import stubserver.StorageOperations
import stubserver.StubServer
import java.util.Base64

@RunWith(SdkTestRunner::class)
class BlobStoreTest {
    private val server = StubServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val slots get() = StubServer.parts.filterIsInstance<StorageOperations>().single().slots
    private val blobs get() = NetflixGames.getInstance().blobStoreApi

    @Before
    fun signIn() {
        PreferenceStore(context).putString("endpoint_url", server.start())
        StubServer.parts.filterIsInstance<StorageOperations>().single().profiles.clear()
        command("com.netflixgames.HEADLESS_LOGIN") { putExtra("email", "player@example.com").putExtra("password", "secret1") }
        command("com.netflixgames.HEADLESS_PROFILE_SWITCH") { putExtra("profileGuid", "profile-1a") }
    }

    @After
    fun stopServer() = server.shutdown()

    /** Idles the main looper until [done] or 20 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Sends a headless command and waits for its _COMPLETE broadcast. */
    private fun command(action: String, extras: Intent.() -> Unit = {}) {
        var complete = false
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { complete = true }
            },
            IntentFilter(action + "_COMPLETE"),
            Context.RECEIVER_EXPORTED,
        )
        context.sendBroadcast(Intent(action).apply(extras))
        waitFor { complete }
    }

    private fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    private fun write(id: String, text: String) = await { blobs.writePlayerBlob(id, BlobContainer(text.toByteArray()), it) }

    private fun serverCopy(id: String) = slots[id]?.let { String(Base64.getDecoder().decode(it.base64Data)) }

    @Test
    fun save() {
        assertNull(write("a", "one").error)
        assertEquals("one", serverCopy("a"))
    }

    @Test
    fun load() {
        write("a", "one")
        assertEquals("one", String(await { blobs.readPlayerBlob("a", it) }.data!!.blobContainer.blob!!))
        assertEquals(ErrorCodes.BlobStore.BLOB_NAME_NOT_FOUND, await { blobs.readPlayerBlob("missing", it) }.error!!.code)
    }

    @Test
    fun delete() {
        write("a", "one")
        assertNull(await { blobs.deletePlayerBlob("a", it) }.error)
        assertNull(slots["a"])
        assertEquals(emptyList<String>(), await { blobs.getPlayerBlobs(it) }.data)
    }

    @Test
    fun listSlots() {
        write("a", "one")
        write("b", "two")
        assertEquals(setOf("a", "b"), await { blobs.getPlayerBlobs(it) }.data!!.toSet())
    }

    @Test
    fun conflictSettledBothWays() {
        for ((resolution, kept) in listOf(ConflictResolution.KEEP_REMOTE to "server", ConflictResolution.KEEP_LOCAL to "mine")) {
            write("c", "first")
            // Another device saves a newer copy.
            slots["c"] = StorageOperations.Snapshot("other", "2026-01-01T00:00:00Z", Base64.getEncoder().encodeToString("server".toByteArray()))
            val conflict = write("c", "mine").data!!.conflict!!
            assertEquals("server", String(conflict.remote.blob!!))
            assertEquals("mine", String(conflict.local.blob!!))
            assertNull(await { blobs.resolveConflict("c", resolution, it) }.error)
            assertEquals(kept, serverCopy("c"))
            assertEquals(kept, String(await { blobs.readPlayerBlob("c", it) }.data!!.blobContainer.blob!!))
        }
    }

    @Test
    fun offlineWriteReachesServerWhenNetworkReturns() {
        server.offline = true
        assertNull(write("o", "later").error)
        assertNull(slots["o"])
        server.offline = false
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor { slots["o"] != null }
        assertEquals("later", serverCopy("o"))
    }

    @Test
    fun clearCacheCommandDropsWritesNotYetSent() {
        server.offline = true
        write("x", "gone")
        command("com.netflix.games.BLOB_STORE_CLEAR_CACHE")
        server.offline = false
        assertEquals(emptyList<String>(), await { blobs.getPlayerBlobs(it) }.data)
    }
}
