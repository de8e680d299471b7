/*
 * Turns a list of topic subscriptions into a ClientRequest. Each subscription becomes a Topic
 * carrying its name, its update time and its parameters converted to kotlinx JSON elements.
 * Parameter objects from org.json are rebuilt key by key, while plain string parameters become a
 * single JSON primitive.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.service.nrts.impl.JsonTopicParameters
import com.netflix.mediaclient.service.nrts.impl.StringTopicParameters
import com.netflix.mediaclient.service.nrts.impl.model.TopicStatus
import com.netflix.mediaclient.service.nrts.impl.util.UnsupportedValueHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject

internal object NrtsClient : TaggedLogger("nf_nrts_client"){

    fun buildRequest(
        name: String,
        subscriptions: List<TopicSubscription>
    ) = ClientRequest(SubscriptionPayload(name, topics(subscriptions)))

    // Returns the smaller of the two list sizes.
    @JvmStatic
    fun count(topics: List<TopicStatus>, subscriptions: List<TopicSubscription>): Int {
        // For example, 5 topics and 3 subscriptions give 3, while 4 and 4, or 2 topics and 6
        // subscriptions, give topics.size.
        return if (topics.size != subscriptions.size && topics.size > subscriptions.size) {
            subscriptions.size
        } else {
            topics.size
        }
    }

    /**
     * Keeps subscription order; any parameters type other than the two handled ones throws, so one
     * bad subscription fails the whole request.
     */
    private fun topics(subscriptions: List<TopicSubscription>): List<Topic> {
        return subscriptions.map { subscription ->
            val subscriptionName = subscription.topic().name()
            val metric = subscription.topic().parameters()
            Topic(
                name = subscriptionName,
                parameters = when (metric) {
                    is JsonTopicParameters -> {
                        json(metric.json())
                    }
                    is StringTopicParameters -> {
                        JsonPrimitive(metric.value())
                    }
                    else -> {
                        throw IllegalArgumentException("Not supported implementation ${metric.javaClass.name}")
                    }
                },
                updatedAt = subscription.updatedAt()
            )
        }
    }

    @JvmStatic
    private fun json(obj: JSONObject): JsonElement {
        val map = mutableMapOf<String, JsonElement>()
        // Only string, boolean and number values are copied; nested objects, arrays and other
        // values go to UnsupportedValueHandler and are left out of the result.
        obj.keys().forEach { key ->
            when (val value = obj.get(key)) {
                is String -> map[key] = JsonPrimitive(value)
                is Boolean -> map[key] = JsonPrimitive(value)
                is Number -> map[key] = JsonPrimitive(value)
                else -> UnsupportedValueHandler.handle(key, value)
            }
        }
        return JsonObject(map)
    }
}
