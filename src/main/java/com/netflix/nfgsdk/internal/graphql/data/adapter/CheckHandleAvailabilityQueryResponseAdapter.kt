/*
 * Reads the handle availability query's reply: upiHandleAvailability is read buffered so its
 * __typename picks the unavailable branch, whose alert is the `alertFields` fragment (title,
 * message, error code and the labels of its two actions, each a `localizedStringFields`).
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
import com.netflix.nfgsdk.internal.graphql.data.CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import com.netflix.nfgsdk.internal.graphql.data.type.CheckHandleUnavailable

/**
 * The adapters nest: Data reads the root, Availability the union object, Alert the alert fragment,
 * and ActionLabel and LocalizedString the string wrappers inside it. Each toJson walks the same
 * chain the other way.
 */
object CheckHandleAvailabilityQueryResponseAdapter {
    object Data : Adapter<CheckHandleAvailabilityQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("upiHandleAvailability")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckHandleAvailabilityQuery.Data {
            var result: CheckHandleAvailabilityQuery.CheckHandleAvailability? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole availability object, which is what lets
                    // Availability call rewind after it has found __typename.
                    0 -> result = Availability.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If upiHandleAvailability is absent or null, result stays null.
            return CheckHandleAvailabilityQuery.Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckHandleAvailabilityQuery.Data) {
            writer.name("upiHandleAvailability")
            Availability.obj(true).nullable().toJson(writer, customScalarAdapters, value.checkHandleAvailability)
        }
    }

    object Availability : Adapter<CheckHandleAvailabilityQuery.CheckHandleAvailability> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reads in two passes over the buffered object: first for __typename only, then, for the
         * unavailable type alone, again from the start for alert.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckHandleAvailabilityQuery.CheckHandleAvailability {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws, so typename is non-null after this line.
            if (typename == null) missingField(reader, "__typename")
            var unavailable: CheckHandleAvailabilityQuery.OnCheckHandleUnavailable? = null
            // For any other typename, unavailable stays null and only the typename is kept.
            if (typename == CheckHandleUnavailable.type.name) {
                // The first pass ran to the object's end and may already have skipped past alert,
                // so the reader must return to the start.
                reader.rewind()
                var alert: CheckHandleAvailabilityQuery.Alert? = null
                while (true) {
                    // Only "alert" is matched in this pass; __typename and any other key are
                    // skipped.
                    when (reader.selectName(listOf("alert"))) {
                        0 -> alert = Alert.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // An unavailable result with no alert key still gets an OnCheckHandleUnavailable,
                // with alert null.
                unavailable = CheckHandleAvailabilityQuery.OnCheckHandleUnavailable(alert)
            }
            return CheckHandleAvailabilityQuery.CheckHandleAvailability(typename, unavailable)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckHandleAvailabilityQuery.CheckHandleAvailability) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // alert is written only when the value carries the unavailable branch, matching how
            // fromJson fills it.
            value.onCheckHandleUnavailable?.let {
                writer.name("alert")
                Alert.obj().nullable().toJson(writer, customScalarAdapters, it.alert)
            }
        }
    }

    object Alert : Adapter<CheckHandleAvailabilityQuery.Alert> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "message", "errorCode", "dismissAction", "secondaryAction")

        /**
         * Reads all six keys in one flat pass, in any order. Only __typename is required; every
         * other field may be absent or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckHandleAvailabilityQuery.Alert {
            var typename: String? = null
            var title: LocalizedStringFields? = null
            var message: LocalizedStringFields? = null
            var errorCode: String? = null
            var dismiss: LocalizedStringFields? = null
            var secondary: LocalizedStringFields? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // title and message are localized strings read directly. dismissAction and
                    // secondaryAction are action objects whose label ActionLabel unwraps.
                    1 -> title = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> message = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> dismiss = ActionLabel.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> secondary = ActionLabel.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each non-null localized string is wrapped in its AlertFields holder, reusing its own
            // __typename; a null one stays null.
            val fields = AlertFields(
                title = title?.let { AlertFields.Title(it.__typename, it) },
                message = message?.let { AlertFields.Message(it.__typename, it) },
                errorCode = errorCode,
                dismissAction = dismiss?.let { AlertFields.DismissAction(AlertFields.Label(it.__typename, it)) },
                secondaryAction = secondary?.let { AlertFields.SecondaryAction(AlertFields.Label1(it.__typename, it)) },
            )
            // A missing alert __typename throws here, after all the other fields have been read.
            return CheckHandleAvailabilityQuery.Alert(typename ?: missingField(reader, "__typename"), fields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckHandleAvailabilityQuery.Alert) {
            val fields = value.alertFields
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("title")
            LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, fields.title?.localizedStringFields)
            writer.name("message")
            LocalizedString.obj().nullable().toJson(writer, customScalarAdapters, fields.message?.localizedStringFields)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, fields.errorCode)
            writer.name("dismissAction")
            // ActionLabel puts the label back inside an action object, so the output keeps the
            // shape dismissAction { label { ... } }.
            ActionLabel.obj().nullable().toJson(writer, customScalarAdapters, fields.dismissAction?.label?.localizedStringFields)
            writer.name("secondaryAction")
            ActionLabel.obj().nullable().toJson(writer, customScalarAdapters, fields.secondaryAction?.label?.localizedStringFields)
        }
    }

    /** An action object `{ label { ...localizedStringFields } }`, read as its label. */
    object ActionLabel : Adapter<LocalizedStringFields> {
        /**
         * Reads only the "label" key and skips everything else in the action object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
            var label: LocalizedStringFields? = null
            while (true) {
                when (reader.selectName(listOf("label"))) {
                    0 -> label = LocalizedString.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An action with no label, or a null label, gives a LocalizedStringFields with
            // __typename "LocalizedString" and a null value instead of null. So
            // {"dismissAction":{}} written back becomes
            // {"dismissAction":{"label":{"__typename":"LocalizedString","value":null}}}.
            return label ?: LocalizedStringFields("LocalizedString", null)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringFields) {
            writer.name("label")
            // No nullable() here, since fromJson never yields a null label.
            LocalizedString.obj().toJson(writer, customScalarAdapters, value)
        }
    }

    /** The `localizedStringFields` fragment. */
    object LocalizedString : Adapter<LocalizedStringFields> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
            var typename: String? = null
            var text: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // value may be null or absent, but __typename is required.
                    1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LocalizedStringFields(typename ?: missingField(reader, "__typename"), text)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringFields) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
