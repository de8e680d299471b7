/*
 * The endpoint setting: the base URL of the service the SDK talks to. It is the preference
 * "endpoint_url" (a test or the example game points it at the stand-in server); without it, the
 * host of the API stack setting (ApiStack). The MSL, GraphQL, logging and websocket URLs are
 * paths under it.
 */
package endpoint

import app.config2.AppConfig
import android.content.Context
import app.platform.agent.AppHost
import com.netflix.mediaclient.service.deviceauth.ApiStack
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import preferences.PreferenceStore
import java.net.URL

class ServiceEndpoint(
    context: PlatformClientContext,
    dependencies: List<String>,
    private val preferences: PreferenceStore,
) : AppHost(context, dependencies) {

    /** Read on each call, so a changed setting takes effect on the next request. */
    val baseUrl: String
        get() = baseUrl(application, preferences)

    fun getUrlString(path: String): String = baseUrl + (if (path.startsWith("/")) path else "/$path")

    fun getUrl(path: String): URL = URL(getUrlString(path))

    fun getApiUrl(path: String): URL = getUrl(path)

    val mslUrl: URL get() = getApiUrl("/msl" + AppConfig.API_PATH)

    val graphqlUrl: URL get() = getApiUrl(AppConfig.GRAPHQL_PATH)

    val logUrl: URL get() = getApiUrl(AppConfig.ANDROID_GAME_LOG_PATH + "/cl/2")

    override fun start() {
        Log.debug("nf_endpoint", "service endpoint $baseUrl")
        super.start()
    }

    companion object {
        const val KEY_ENDPOINT_URL = "endpoint_url"

        @JvmStatic
        fun baseUrl(context: Context, preferences: PreferenceStore): String =
            (preferences.getString(KEY_ENDPOINT_URL) ?: "https://" + ApiStack.host(ApiStack.current(context))).trimEnd('/')
    }
}
