/*
 * The platform's HTTP client (OkHttp) and the store its GET responses are kept in.
 */
package drm.widevine

import android.content.Context
import com.netflix.mediaclient.StatusCode
import okhttp3.OkHttpClient
import okhttp3.Request
import store.CacheStore
import java.io.IOException
import java.util.concurrent.TimeUnit

class HttpClientFactory(context: Context, private val cacheStore: CacheStore) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    init {
        instance = this
    }

    /** A failure of the device's DRM (its CDM or MediaDrm) clears only with a device restart. */
    fun isDeviceRestartRequired(context: Context?, status: StatusCode): Boolean = status.name.startsWith("DRM_FAILURE_")

    /** GETs [url], answering from the store when it was fetched before. */
    @Throws(IOException::class)
    fun fetch(url: String): ByteArray {
        cacheStore.get(url)?.let { return it }
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body?.bytes() ?: ByteArray(0)
            cacheStore.put(url, body)
            return body
        }
    }

    companion object {
        private const val TIMEOUT_SECONDS = 10L

        /** The client the platform made last (the error screen asks it). */
        lateinit var instance: HttpClientFactory
            private set
    }
}
