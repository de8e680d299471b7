/*
 * Converts between JSON and the removeIfExclusiveContext data classes using Apollo's streaming
 * JsonReader and JsonWriter. SocialEvidenceFields handles the outer object and delegates each
 * array element to SocialEvidence, which reads and writes the type value through
 * StateErrorTypes.reportOnDiscreteEvent. Both adapters are stateless singletons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.StateErrorTypes
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

object removeContext {
  object SocialEvidenceFields : Adapter<removeIfExclusiveContext> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("socialEvidence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext {
      var socialEvidence: List<removeIfExclusiveContext.SocialEvidence>? = null
      // selectName returns the index of a matched key in RESPONSE_NAMES, so 0 means
      // socialEvidence; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as a nested JSON object and list() maps a JSON array to a
          // List, so the field must arrive as an array of objects.
          0 -> socialEvidence = SocialEvidence.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField is reached only when socialEvidence never appeared, so an absent key fails
      // the parse instead of yielding a null list.
      return removeIfExclusiveContext(
        socialEvidence = socialEvidence ?: missingField(reader, "socialEvidence")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeIfExclusiveContext,
    ) {
      writer.name("socialEvidence")
      SocialEvidence.obj().list().toJson(writer, customScalarAdapters,
          value.socialEvidence)
    }

    const val STABLE: Int = 8
  }

  object SocialEvidence : Adapter<removeIfExclusiveContext.SocialEvidence> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext.SocialEvidence {
      var type: WebViewGameplayEvent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StateErrorTypes.reportOnDiscreteEvent.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return removeIfExclusiveContext.SocialEvidence(
        type = type ?: missingField(reader, "type")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: removeIfExclusiveContext.SocialEvidence,
    ) {
      writer.name("type")
      StateErrorTypes.reportOnDiscreteEvent.toJson(writer, customScalarAdapters, value.type)
    }

    const val STABLE: Int = 8
  }
}
