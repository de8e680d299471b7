package example

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.apollographql.apollo.api.Optional
import com.netflix.android.volley.RequestQueue
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.RegisterPushConsentRequest
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import com.netflix.nfgsdk.internal.graphql.impl.MetricGraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * The GraphQL scene: the SDK's GraphQL client as the platform hands it to the SDK's services
 * (MetricGraphQlClient over NetflixApolloClient, on a request queue through MetricsHttpEngine) sends
 * the SDK config query, the push-consent registration (through the SDK's push-consent request) and
 * a deep link's generation to the stand-in server, and prints what the adapters read from the answers.
 */
object GraphqlScene {
    fun run(url: String) {
        val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 4).apply { start() }
        val client = MetricGraphQlClient(NetflixApolloClient(NetflixApolloConfig("$url/graphql", queue)))
        try {
            val config = await(CoroutineScope(Dispatchers.IO).async { client.query(SdkConfigQuery()) }).dataOrThrow().ngpSdkConfig
            println("graphql: query NgpSdkConfig -> friends enabled=${config.ngpSocialFeatureFlags?.friends?.enabled}, " +
                "age gate at ${config.ngpPlayerAgeGateConfig?.gateLocations}")

            val registered = CompletableDeferred<String>()
            val context = ApplicationProvider.getApplicationContext<Context>()
            RegisterPushConsentRequest("example-push-token", context, client, object : RegisterPushConsentRequest.RegisterCallback {
                override fun onSuccess() { registered.complete("registered") }
                override fun onFailure(status: Status) { registered.complete("failed: ${status.statusCode}") }
            }).registerPushConsent()
            println("graphql: mutation NgpRegisterPushConsent -> ${await(registered)}")

            val link = await(CoroutineScope(Dispatchers.IO).async { client.mutate(GenerateLinkMutation(ApiStart(Optional.present("level=3")))) })
            println("graphql: mutation NgpLinksGenerateLink -> ${link.dataOrThrow().generateLink?.onSuccess?.link?.url}")
        } finally {
            queue.stop()
        }
    }

    /** Waits for the answer while turning the main looper, where the request queue delivers. */
    private fun <T> await(call: Deferred<T>): T {
        while (!call.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return call.getCompleted()
    }
}
