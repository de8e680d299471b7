/*
 * Reads the set-handle mutation's reply. upiSetHandle is read buffered: its __typename picks the
 * one inline fragment that gets filled (the success with its handle, or one of the three errors
 * with its alert); each alert is read twice, for its __typename and for the `alertFields`
 * fragment (title, message, error code and the labels of its two actions).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckHandleAvailabilityQueryResponseAdapter.ActionLabel
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckHandleAvailabilityQueryResponseAdapter.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess

/**
 * Data reads the nullable upiSetHandle; UpiSetHandle picks a branch by __typename; Handle, Alert
 * and AlertFieldsAdapter read the nested objects.
 */
object UpiSetHandleMutationResponseAdapter {
  object Data : Adapter<UpiSetHandleMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that UpiSetHandle can rewind; a JSON null gives a null upiSetHandle
          // without any missingField check.
          0 -> upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key also leaves upiSetHandle null rather than failing, unlike the required
      // fields in the other adapters.
      return UpiSetHandleMutation.Data(upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Data) {
      writer.name("upiSetHandle")
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  object UpiSetHandle : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws before the rewind, so no branch is read without one.
      if (typename == null) missingField(reader, "__typename")
      // Rewinding here lets each branch helper read the whole object again from its first field.
      reader.rewind()
      // The constructor slots after typename are success, validation, moderation and unavailable.
      // For example, a moderation typename fills only the fourth slot, and an unknown typename
      // leaves all four null.
      return when (typename) {
        UPISetHandleSuccess.type.name -> UpiSetHandleMutation.UpiSetHandle(typename,
            UpiSetHandleMutation.OnUPISetHandleSuccess(readHandle(reader, customScalarAdapters)), null, null, null)
        // The lambda wraps the (typename, fragment) pair from readAlert into the alert type of
        // this branch: Alert, Alert1 or Alert2.
        UPIHandleValidationError.type.name -> UpiSetHandleMutation.UpiSetHandle(typename, null,
            readAlert(reader, customScalarAdapters) { t, a -> UpiSetHandleMutation.OnUPIHandleValidationError(t, a?.let { UpiSetHandleMutation.Alert(it.first, it.second) }) },
            null, null)
        UPIHandleModerationError.type.name -> UpiSetHandleMutation.UpiSetHandle(typename, null, null,
            readAlert(reader, customScalarAdapters) { t, a -> UpiSetHandleMutation.OnUPIHandleModerationError(t, a?.let { UpiSetHandleMutation.Alert1(it.first, it.second) }) },
            null)
        UPIHandleUnavailableError.type.name -> UpiSetHandleMutation.UpiSetHandle(typename, null, null, null,
            readAlert(reader, customScalarAdapters) { t, a -> UpiSetHandleMutation.OnUPIHandleUnavailableError(t, a?.let { UpiSetHandleMutation.Alert2(it.first, it.second) }) })
        else -> UpiSetHandleMutation.UpiSetHandle(typename, null, null, null, null)
      }
    }

    /** The success branch: `handle { __typename fullHandle }`. */
    private fun readHandle(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle? {
      // Only the handle key is selected, so __typename and other fields of the success object are
      // passed over; an absent or null handle returns null.
      var handle: UpiSetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(listOf("handle"))) {
          0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handle
    }

    /** An error branch: its `__typename` and its `alert`, the latter as (__typename, alertFields). */
    private fun <T> readAlert(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      make: (String, Pair<String, AlertFields>?) -> T,
    ): T {
      // Generic over the branch type: the caller's make builds the specific error object from the
      // branch's __typename and its optional alert.
      var typename: String? = null
      var alert: Pair<String, AlertFields>? = null
      while (true) {
        when (reader.selectName(listOf("__typename", "alert"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The alert is buffered because Alert rewinds it to read the same object twice.
          1 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The branch's own __typename is required; missingField throws if it was not read.
      return make(typename ?: missingField(reader, "__typename"), alert)
    }

    /**
     * Mirrors fromJson: __typename first, then the success handle or one error alert, each written
     * flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPISetHandleSuccess?.let {
        writer.name("handle")
        Handle.obj().nullable().toJson(writer, customScalarAdapters, it.handle)
      }
      // Takes the first alert found in the order validation, moderation, unavailable, as a
      // (__typename, fields) pair.
      val alert = value.onUPIHandleValidationError?.alert?.let { it.__typename to it.alertFields }
        ?: value.onUPIHandleModerationError?.alert?.let { it.__typename to it.alertFields }
        ?: value.onUPIHandleUnavailableError?.alert?.let { it.__typename to it.alertFields }
      // The alert key is left out when the success branch is set, and also when an error branch
      // has a null alert.
      if (value.onUPISetHandleSuccess == null && alert != null) {
        writer.name("alert")
        // No nullable() is needed here because alert was checked to be non-null above.
        Alert.obj(true).toJson(writer, customScalarAdapters, alert)
      }
    }
  }

  /**
   * Reads handle: __typename is required and fullHandle may be null.
   */
  object Handle : Adapter<UpiSetHandleMutation.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Handle(typename ?: missingField(reader, "__typename"), fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /** `alert { __typename ...alertFields }`: the __typename, then the same object again as the fragment. */
  object Alert : Adapter<Pair<String, AlertFields>> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass reads only __typename; after the rewind, AlertFieldsAdapter reads title, message
     * and the other fields from the same object. The rewind only works because callers use
     * obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Pair<String, AlertFields> {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked after the fragment is read, so a missing __typename still throws,
      // but only after that second pass.
      return (typename ?: missingField(reader, "__typename")) to alertFields
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Pair<String, AlertFields>) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.first)
      // The fragment fields are written into the same object as __typename, not nested, matching
      // how fromJson reads them.
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.second)
    }
  }

  /** The `alertFields` fragment, read from the fields of the alert object it is spread in. */
  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * The indices 0 to 4 here are what the when branches below match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
      var title: AlertFields.Title? = null
      var message: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The LocalizedString result is wrapped in Title together with its own __typename; a
          // null title stays null.
          0 -> title = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)?.let { AlertFields.Title(it.__typename, it) }
          1 -> message = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)?.let { AlertFields.Message(it.__typename, it) }
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ActionLabel is wrapped twice, first in Label and then in DismissAction;
          // secondaryAction uses Label1 in the same way.
          3 -> dismissAction = ActionLabel.obj().nullable().fromJson(reader, customScalarAdapters)
              ?.let { AlertFields.DismissAction(AlertFields.Label(it.__typename, it)) }
          4 -> secondaryAction = ActionLabel.obj().nullable().fromJson(reader, customScalarAdapters)
              ?.let { AlertFields.SecondaryAction(AlertFields.Label1(it.__typename, it)) }
          else -> break
        }
      }
      // Every fragment field is nullable, so absent keys simply leave null values.
      return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
    }

    /**
     * All five keys are always written, with null for any absent part; the wrappers are unwrapped
     * back to their localizedStringFields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, value.title?.localizedStringFields)
      writer.name("message")
      LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, value.message?.localizedStringFields)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      ActionLabel.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction?.label?.localizedStringFields)
      writer.name("secondaryAction")
      ActionLabel.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction?.label?.localizedStringFields)
    }
  }
}
