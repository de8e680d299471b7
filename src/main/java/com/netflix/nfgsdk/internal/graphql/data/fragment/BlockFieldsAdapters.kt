/*
 * Converts the BlockFields fragment to and from JSON. The outer adapter reads the single block
 * field and passes its object to BlockAdapter through obj(), which opens and closes the nested
 * object. BlockAdapter reads status with ExtLogger and reads createdAt as any JSON value. A
 * required field that is absent stops reading through missingField, and writing emits the fields
 * in the same order as RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ExtLogger

/**
 * @see BlockFields
 */
object BlockFieldsAdapters {
  object BlockFieldsAdapter : Adapter<BlockFields> {
    val RESPONSE_NAMES: List<String> = listOf("block")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BlockFields {
      var block: BlockFields.Block? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An unbuffered obj() is enough here, since BlockAdapter reads its fields once and never
          // rewinds.
          0 -> block = BlockFieldsAdapters.BlockAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return BlockFields(
        block = block ?: missingField(reader, "block")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BlockFields,
    ) {
      writer.name("block")
      BlockFieldsAdapters.BlockAdapter.obj().toJson(writer, customScalarAdapters,
          value.block)
    }
  }

  object BlockAdapter : Adapter<BlockFields.Block> {
    /**
     * selectName indexes 0 and 1 map to status and createdAt, in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "createdAt")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BlockFields.Block {
      var status: SocialListFriendsStart? = null
      var createdAt: Any? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = ExtLogger.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // status is required and throws through missingField when it is absent, while createdAt
      // stays null when its key is missing.
      return BlockFields.Block(
        status = status ?: missingField(reader, "status"),
        createdAt = createdAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BlockFields.Block,
    ) {
      writer.name("status")
      ExtLogger.toJson(writer, customScalarAdapters, value.status)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
