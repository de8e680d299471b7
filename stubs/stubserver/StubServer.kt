/*
 * Stand-in for the outside servers the SDK talks to: the game server and the sign-in/account
 * service (GraphQL operations, carried inside the MSL exchange or posted plainly), the client
 * logging endpoint, the real-time websocket and the images that artwork urls name. They are not
 * rebuilt: this is one loopback server (okhttp's MockWebServer) that keeps in memory what the SDK
 * sends and answers from what it keeps.
 * Each service answers its own operations in stubs/stubserver/<Area>Operations.kt and is named once
 * in [StubServer.services]; a handler gets an operation's variables and returns its "data" object.
 */
package stubserver

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A service's operations: registers its GraphQL handlers (and any data it keeps) on the server. */
interface Operations {
    fun install(server: StubServer)
}

/** Thrown by a handler to answer with a GraphQL error instead of data; [reason] and [errorType] go in its extensions, where the SDK reads them. */
class GraphQlError(message: String, val reason: String = "BAD_REQUEST", val errorType: String? = null) : Exception(message)

/** One GraphQL operation the server took: its name, variables and whether it came through MSL. */
data class ReceivedOperation(val name: String, val variables: JSONObject, val viaMsl: Boolean)

class StubServer {
    private val server = MockWebServer()
    private val handlers = ConcurrentHashMap<String, (JSONObject) -> JSONObject>()
    private val sockets = CopyOnWriteArrayList<WebSocket>()

    /** Every GraphQL operation taken, in order. */
    val operations: MutableList<ReceivedOperation> = CopyOnWriteArrayList()

    /** Every client-logging post, as the JSON it carried. */
    val logPosts: MutableList<String> = CopyOnWriteArrayList()

    /** Every text message received on a websocket. */
    val socketMessages: MutableList<String> = CopyOnWriteArrayList()

    /** Offline: every connection is dropped before an answer, as on a device without network. */
    @Volatile
    var offline = false

    /** When set, every HTTP request is refused with this status (a server refusal). */
    @Volatile
    var refuseWith: Int? = null

    /** Answers the MSL exchange; set by the platform's MSL stand-in in [install]. */
    @Volatile
    var mslHandler: ((RecordedRequest, String) -> MockResponse)? = null

    /** Registers the handler of one GraphQL operation; a later one for the same name replaces it. */
    fun operation(name: String, handler: (variables: JSONObject) -> JSONObject) {
        handlers[name] = handler
    }

    /** Starts on loopback and gives the base URL (ends without '/'); every service is installed first. */
    fun start(): String {
        services.forEach { it.install(this) }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)

            // MockWebServer drops a new connection at its start only when peek() says so; a kept-alive one
            // is dropped after its request (answer()).
            override fun peek(): MockResponse =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else super.peek()
        }
        server.start(java.net.InetAddress.getLoopbackAddress(), 0)
        current = this
        return baseUrl
    }

    val baseUrl: String
        get() = server.url("/").toString().trimEnd('/')

    fun shutdown() {
        sockets.forEach { it.close(1001, "server going away") }
        server.shutdown()
        if (current === this) current = null
    }

    /** Sends a text message to every open websocket (a server push). */
    fun push(message: String) {
        sockets.forEach { it.send(message) }
    }

    /** Runs one GraphQL request ({operationName, variables, query}) and gives the response JSON. */
    fun graphql(request: JSONObject, viaMsl: Boolean): JSONObject {
        val name = request.optString("operationName").ifEmpty { operationNameOf(request.optString("query")) }
        val variables = request.optJSONObject("variables") ?: JSONObject()
        operations.add(ReceivedOperation(name, variables, viaMsl))
        val handler = handlers[name]
            ?: return errors("no handler for operation $name", "UNKNOWN_OPERATION")
        return try {
            JSONObject().put("data", handler(variables))
        } catch (e: GraphQlError) {
            errors(e.message ?: "error", e.reason, e.errorType)
        }
    }

    private fun errors(message: String, reason: String, errorType: String? = null): JSONObject =
        JSONObject().put("data", JSONObject.NULL).put(
            "errors",
            JSONArray().put(JSONObject().put("message", message).put("extensions", JSONObject().put("reason", reason).putOpt("errorType", errorType))),
        )

    private fun operationNameOf(query: String): String =
        Regex("""(?:query|mutation|subscription)\s+(\w+)""").find(query)?.groupValues?.get(1) ?: ""

    private fun answer(request: RecordedRequest): MockResponse {
        if (offline) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
        refuseWith?.let { return MockResponse().setResponseCode(it).setBody("refused") }
        val path = request.path ?: "/"
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(socketListener)
        }
        val body = request.body.readUtf8()
        return when {
            path.contains("/msl") -> mslHandler?.invoke(request, body)
                ?: MockResponse().setResponseCode(503).setBody("no MSL handler")
            path.contains("/log") -> {
                logPosts.add(body)
                MockResponse().setBody("{}")
            }
            path.contains("graphql") -> json(graphql(JSONObject(body), viaMsl = false))
            path.startsWith("/images/") -> MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(placeholderPng))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The art behind every artwork url on this host: one plain placeholder, a solid square. */
    private val placeholderPng: ByteArray by lazy {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x2E7D32); fillRect(0, 0, 64, 64); dispose() }
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets.add(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socketMessages.add(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets.remove(webSocket)
        }
    }

    companion object {
        /** The services' operations, one line each. */
        val services: List<Operations> = listOf(
            Graphql3Operations,
            StorageOperations(),
            TelemetryOperations(),
            GraphqlOperations(),
            AccessOperations(),
            ProgressionOperations(),
            SocialOperations(),
            MessagingOperations(),
        )

        /** The server last started, for code that is handed no reference. */
        @Volatile
        var current: StubServer? = null
            private set
    }
}
