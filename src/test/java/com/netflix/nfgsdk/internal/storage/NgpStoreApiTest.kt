/*
 * Checks that the SSO and device-id stores read a token another installed game saved and copy a
 * write into that game's store too, and that a logout-store read delivers the first answer its
 * validator accepts. OtherGameStore is installed for a second package before each store is
 * created, and the test fills or inspects that package's entries directly. The read helper turns
 * the store's callback reads into a blocking call: the test's predicate becomes the callback's
 * validity check, and the answer passed to the done callback is returned.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.testing.SdkTestRunner
import com.netflix.games.testing.platformClientContext
import device.OtherGameStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(SdkTestRunner::class)
class NgpStoreApiTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val clientContext = platformClientContext(app, "no SDK UI in this test")

    /**
     * The lambda given as valid decides which answer counts, since the store asks the callback
     * through isResponseValid; the result is whatever onNgpStoreReadDone receives, which the
     * second test expects to be null when the predicate accepts nothing.
     */
    private fun <T> read(start: (NgpStoreApi.ReadCallback<T>) -> Unit, valid: (T?) -> Boolean): T? {
        val result = CompletableFuture<T?>()
        start(object : NgpStoreApi.ReadCallback<T> {
            override fun isResponseValid(response: T?) = valid(response)
            override fun onNgpStoreReadDone(response: T?) {
                result.complete(response)
            }
        })
        // If the done callback never fires, get throws a TimeoutException after five seconds, so
        // the test fails instead of hanging.
        return result.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun aTokenAnotherGameSavedIsReadAndAWriteReachesEveryGamesStore() {
        val other = OtherGameStore.install("com.example.othergame")
        // The other game's entry is the blob serialized with Gson under the store's key, so the
        // reader has to parse it to find the token.
        other.entries["ngpssostore"] = Gson().toJson(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "sso-1" })
        val store = NgpStoreApi.create(clientContext, null)

        assertEquals("sso-1", read<NgpStoreApi.NgpSsoStoreBlob>(store::readSsoStore) { !it?.ssoToken.isNullOrEmpty() }?.ssoToken)

        store.writeDeviceIdStore(NgpStoreApi.NgpDeviceIdStoreBlob().apply { deviceIdToken = "device-1" })
        val written = read<NgpStoreApi.NgpDeviceIdStoreBlob>(store::readDeviceIdStore) { it?.deviceIdToken != null }
        assertEquals("device-1", written?.deviceIdToken)
        // The write counts as reaching every store only if the other game's device-id entry now
        // holds the new token as well as this app's own.
        assertTrue(other.entries["ngpdeviceidstore"]!!.contains("device-1"))
    }

    @Test
    fun theFirstAnswerTheReaderAcceptsIsTakenOverOnesItRejects() {
        val other = OtherGameStore.install("com.example.othergame")
        val store = NgpStoreApi.create(clientContext, null)
        // Writing and reading back this app's own logout blob first means a read has an answer
        // from this app to reject before the other game's entry exists.
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply { writer = app.packageName; accountGuid = "mine" })
        read<NgpStoreApi.LogoutStoreBlob>(store::readLogoutStore) { it != null }
        other.entries["logoutstore"] = Gson().toJson(NgpStoreApi.LogoutStoreBlob().apply { writer = "com.example.othergame"; accountGuid = "theirs" })

        // The predicate rejects blobs whose writer is this app, so only the other game's blob,
        // with accountGuid "theirs", can satisfy it.
        val notOwn = read<NgpStoreApi.LogoutStoreBlob>(store::readLogoutStore) { it != null && it.writer != app.packageName }

        assertEquals("theirs", notOwn?.accountGuid)
        // No stored blob has accountGuid "nobody", so every answer is rejected and the read is
        // expected to deliver null.
        assertEquals(null, read<NgpStoreApi.LogoutStoreBlob>(store::readLogoutStore) { it?.accountGuid == "nobody" })
    }
}
