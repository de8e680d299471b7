/*
 * Stand-in for the client-logging and crash-report endpoints' side: the server keeps every post
 * under /log (client-logging envelopes, lifecycle events, crash reports); this reads them back as
 * the events they carry. A crash report is told apart by its notifier.
 */
package stubserver

import org.json.JSONObject

class TelemetryOperations : Operations {
    override fun install(server: StubServer) = Unit

    companion object {
        /** Every client-logging envelope posted (source, schema, schema version and events), in order. */
        fun clEnvelopes(server: StubServer): List<JSONObject> = posts(server).filter { !it.has("notifier") }

        /** Every client-logging event posted, in order. */
        fun clEvents(server: StubServer): List<JSONObject> = clEnvelopes(server).flatMap(::events)

        /** Every crash-report event posted, in order. */
        fun crashReports(server: StubServer): List<JSONObject> = posts(server).filter { it.has("notifier") }.flatMap(::events)

        private fun posts(server: StubServer) = server.logPosts.mapNotNull { runCatching { JSONObject(it) }.getOrNull() }

        private fun events(post: JSONObject): List<JSONObject> {
            val events = post.optJSONArray("events") ?: return emptyList()
            return (0 until events.length()).map { events.getJSONObject(it) }
        }
    }
}
