/*
 * Reads the reply of AcknowledgeEnforcementMutation: ngpPlayer_acknowledgeEnforcement, whose
 * __typename picks the outcome, a success with the acknowledged enforcement or an error with its
 * message; the other outcome stays null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeEnforcementMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter

/**
 * Converts the acknowledge-enforcement reply between JSON and AcknowledgeEnforcementMutation data.
 * AcknowledgeEnforcementAdapter reads the result object into a map with readRest, takes __typename
 * from it and builds whichever outcome that name matches. The data adapter wraps this under
 * ngpPlayer_acknowledgeEnforcement through a Root helper and rejects a null result.
 */
object AcknowledgeEnforcementResponseAdapter {
  object AcknowledgeEnforcementAdapter : Adapter<AcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement {
      // Fields are looked up in the returned map by key, so their order in the reply does not
      // matter.
      val map = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
      // An absent or null __typename ends the read in missingField, and a non-string value fails
      // the cast.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      // Typenames are compared as exact strings, and any other name leaves both outcomes null.
      val success = if (typename == "NGPPlayer_AcknowledgeEnforcementSuccess") {
        AcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementSuccess(
          (map["acknowledgedEnforcement"] as Map<*, *>?)?.let {
            AcknowledgeEnforcementMutation.AcknowledgedEnforcement(it["enforcementId"] as String? ?: missingField(reader, "enforcementId"))
          }
        )
      } else null
      // The error outcome requires message.
      val error = if (typename == "NGPPlayer_AcknowledgeEnforcementError") {
        AcknowledgeEnforcementMutation.OnNGPPlayer_AcknowledgeEnforcementError(map["message"] as String? ?: missingField(reader, "message"))
      } else null
      return AcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement(typename, success, error)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.NgpPlayer_acknowledgeEnforcement) {
      writer.name("__typename").value(value.__typename)
      value.onNGPPlayer_AcknowledgeEnforcementSuccess?.let {
        // writeAny writes a one-key object holding enforcementId, or JSON null when there is no
        // enforcement.
        writer.name("acknowledgedEnforcement").writeAny(it.acknowledgedEnforcement?.let { ack -> mapOf("enforcementId" to ack.enforcementId) })
      }
      value.onNGPPlayer_AcknowledgeEnforcementError?.let { writer.name("message").value(it.message) }
    }
  }

  object AcknowledgeEnforcementDataAdapter : Adapter<AcknowledgeEnforcementMutation.Data> {
    /**
     * In fromJson, a null field makes the builder lambda throw IllegalStateException, and the
     * second lambda picks the field out for toJson.
     */
    private val root = NgpAccountUpgradeMutation_ResponseAdapter.Root(
      "ngpPlayer_acknowledgeEnforcement", AcknowledgeEnforcementAdapter.obj().nullable(),
      { AcknowledgeEnforcementMutation.Data(it ?: throw IllegalStateException("ngpPlayer_acknowledgeEnforcement is null")) },
      { it.ngpPlayer_acknowledgeEnforcement }
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = root.fromJson(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeEnforcementMutation.Data) =
      root.toJson(writer, customScalarAdapters, value)
  }
}
