/*
 * The SDK's own clients as the tests and scenes join them before the platform does: an operation sent
 * as GraphQlRequestComposer composes it, the SDK's Apollo client to the stand-in server, and the
 * platform client context of this Robolectric app; the main looper run as the host app's runs it.
 */
package com.netflix.games.testing

import android.content.Context
import android.os.Looper
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.google.gson.Gson
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.config.ApolloConfig
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.MetricGraphQlClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.graphql.impl.request.GraphQlRequestComposer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Sends an operation as the SDK composes it and parses the stand-in server's answer with its adapter. */
fun <D : Operation.Data> send(url: String, operation: Operation<D>): D {
    val http = GraphQlRequestComposer("$url/graphql").compose(ApolloRequest.Builder(operation).build())
    val body = Buffer().also { http.body!!.writeTo(it) }.readUtf8()
    val answer = OkHttpClient().newCall(
        Request.Builder().url(http.url).post(body.toRequestBody("application/json".toMediaType())).build(),
    ).execute().body!!.string()
    return operation.parseResponse(Buffer().writeUtf8(answer).jsonReader()).dataOrThrow()
}

/** The SDK's Apollo client to the GraphQL path of the server at [url]. */
fun sdkGraphQlClient(url: String) = MetricGraphQlClient(NetflixApolloClient(object : ApolloConfig {
    override val dispatcher = null
    override fun httpEngine() = DefaultHttpEngine()
    override fun serverUrl() = "$url/graphql"
}), null)

/** The user agent as [request] uses it: its GraphQL client, [client], and nothing else. */
fun graphQlOnlyUserAgent(client: GraphQLClient, request: String) =
    Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
        check(method.name == "graphQLClient") { "not used by $request: ${method.name}" }
        client
    } as UserAgent

/** The platform's client context for [app]; [noSdkUi] says why asking for the SDK's screens is an error. */
fun platformClientContext(app: Context, noSdkUi: String) = object : PlatformClientContext {
    override fun getAppContext() = app
    override fun getAppVersion() = 1
    override fun getPackageName(): String = app.packageName
    override fun getStartTime() = 0L
    override fun getGson() = Gson()
    override fun getSdkUi(): SdkUiApi = error(noSdkUi)
}

/** Runs the main looper, as the host app's would, until [done] or [ms] have passed. */
fun pump(ms: Long, done: () -> Boolean = { false }): Boolean {
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return done()
}
