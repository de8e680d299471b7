/*
 * Converts the signup flow state model to and from GraphQL JSON, with one adapter object per
 * nested selection. Reading starts at SignupFlowStateAdapter, which hands the mode to ModeAdapter
 * and the reason and alert to ReasonAndAlertAdapter. The alert then fans out to title, text,
 * dismiss and secondary action adapters. The label, text, title and mode adapters read __typename,
 * rewind the reader and read their shared fragment from the same JSON object. Two adapters build
 * one field name at run time with a private decode routine, and the same name must be used when
 * reading and writing for a round trip to work.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.state.DecodeCursor
import com.cipher.state.DecodeState
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupFlowReasonAdapter
import java.lang.reflect.Method

/**
 * Groups the adapters. Each nested object has a read/write pair, and fromJson/toJson only forward
 * to that pair, so callers can use either the Adapter interface or the direct methods.
 */
public object SignupFlowStateAdapters {

    /**
     * Maps an alert object with five fields, all optional, so a missing field never fails a read.
     */
    public object AlertAdapter : Adapter<SignupFlowState.Alert> {
        /**
         * Character table that decode copies its working window from, after each entry is passed
         * through a resolved method.
         */
        private val keyChars: CharArray? = charArrayOf()

        /**
         * The position of each name is the index that selectName returns, so the order here must
         * match the branches in read.
         */
        public val responseNames: List<kotlin.String>

        init {
            // decode writes its result into slot 0 of this one-element array, not into a return
            // value.
            val decoded = arrayOfNulls<Any>(1)
            decode("", false, intArrayOf(), decoded)
            // The decoded name sits at index 1, so its value is read by branch 1 in read; the
            // write method must emit the same string.
            responseNames = listOf("title", (decoded[0] as String).intern(), "errorCode", "dismissAction",
                    "secondaryAction")
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Alert,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Fields may arrive in any order. Each recognised name sets its local, and a repeated name
         * overwrites the earlier value, so the last one wins.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
            var title: SignupFlowState.Title? = null
            var alertText: SignupFlowState.AlertText? = null
            var errorCode: String? = null
            var dismissAction: SignupFlowState.DismissAction? = null
            var secondaryAction: SignupFlowState.SecondaryAction? = null
            // Any selectName result outside 0..4 ends the loop, and the alert is built from
            // whatever was collected so far.
            while (true) {
                when (reader.selectName(responseNames)) {
                    // Wrapped with obj(true) because TitleAdapter rewinds the reader to read its
                    // fragment a second time.
                    0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> alertText = AlertTextAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    // errorCode is a plain scalar, so no object wrapper is needed and a JSON null
                    // becomes a Kotlin null.
                    2 -> errorCode = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    // Plain obj() is enough here: DismissActionAdapter reads its fields in a
                    // single pass and never rewinds.
                    3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // No missingField check is made, so an empty alert object yields an Alert whose five
            // properties are all null.
            return SignupFlowState.Alert(
                title = title,
                alertText = alertText,
                errorCode = errorCode,
                dismissAction = dismissAction,
                secondaryAction = secondaryAction
            )
        }

        /**
         * Writes all five names in the same order as responseNames. Null properties go through the
         * nullable wrappers and are still emitted under their name.
         */
        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Alert,
        ) {
            writer.name("title")
            TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.title)
            // The name is decoded again on every write, with the same arguments the init block
            // used, so it matches responseNames[1].
            val decoded = arrayOfNulls<Any>(1)
            decode("", false, intArrayOf(), decoded)
            writer.name((decoded[0] as String).intern())
            AlertTextAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.alertText)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("dismissAction")
            DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.dismissAction)
            writer.name("secondaryAction")
            SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.secondaryAction)
        }

        // Decodes an obfuscated string into out[0]; params hold offset, length, shift and rotation.
        private fun decode(input: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // ISO-8859-1 encodes one byte per char, so bytes[i] lines up with position i of the
            // working window.
            val bytes = input?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // params layout: [0] start in the table, [1] number of chars, [2] amount subtracted at
            // the end, [3] left rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = keyChars
            // When a table is present, every entry is mapped through the resolved single-int
            // method before the window is cut from it.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        // A cached Method is used when one exists; otherwise resolve builds one
                        // from these arguments.
                        val method = MethodResolver.cached(648505340)
                            ?: MethodResolver.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127,
                                (30189 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 53,
                                -2100200653, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // Copies table[offset until offset + length] into the working buffer; the offset plus
            // the length must not run past the table.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // When input is given, each of its bytes selects which of two resolved methods
            // transforms the char at that position.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A byte equal to 1 picks the first method and any other value picks the
                    // second. Both receive the current char and the char produced just before it.
                    if (bytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val method = MethodResolver.cached(1000810990)
                                ?: MethodResolver.resolve(
                                    -16777089 - Color.rgb(0, 0, 0),
                                    (30190 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout())).toChar(),
                                    53 - TextUtils.getCapsMode("", 0, 0),
                                    -1613679327, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val method = MethodResolver.cached(1888314671)
                                ?: run {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    MethodResolver.resolve(
                                        TextUtils.getOffsetBefore("", 0) + 127,
                                        ((ViewConfiguration.getTouchSlop() shr 8) + 30189).toChar(),
                                        53 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                        -721716768, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                    )
                                }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[cursor.index]
                    try {
                        // Nothing else in this loop changes cursor.index, so the loop advances
                        // only through this call, which receives the cursor as both arguments.
                        val method = MethodResolver.cached(823363185)
                            ?: MethodResolver.resolve(
                                128 - java.lang.Long.signum(android.os.Process.getElapsedCpuTime()),
                                (KeyEvent.normalizeMetaState(0) + 30189).toChar(),
                                Color.red(0) + 53,
                                -1788503362, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Left rotation by rotation places. For example, "abcde" with rotation 2 copies "ab"
            // to positions 3..4 and "cde" to positions 0..2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the buffer after rotating, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every char. For example, 'd' with a shift of 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            // The finished buffer is published through out[0]; callers cast it to String and
            // intern it.
            out[0] = String(chars)
        }
    }

    /**
     * Maps an action holding an optional label.
     */
    public object DismissActionAdapter : Adapter<SignupFlowState.DismissAction> {
        public val responseNames: List<kotlin.String> = listOf("label")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissAction {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.DismissAction,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The label is the only field read, and it is null when absent.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissAction {
            var label: SignupFlowState.DismissLabel? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // Wrapped with obj(true) because DismissLabelAdapter rewinds the reader.
                    0 -> label = DismissLabelAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return SignupFlowState.DismissAction(
                label = label
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.DismissAction,
        ) {
            // Writes the label name even when the value is null.
            writer.name("label")
            DismissLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.label)
        }
    }

    /**
     * Pairs a required reason with an optional alert.
     */
    public object ReasonAndAlertAdapter : Adapter<SignupFlowState.ReasonAndAlert> {
        public val responseNames: List<kotlin.String> = listOf("reason", "alert")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.ReasonAndAlert {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.ReasonAndAlert,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Both fields may arrive in either order. A later duplicate replaces the earlier value.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.ReasonAndAlert {
            var reason: SignupFlowReason? = null
            var alert: SignupFlowState.Alert? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // The reason adapter is called directly, without a nullable wrapper, because
                    // the field is non-null.
                    0 -> reason = SignupFlowReasonAdapter.read(reader, customScalarAdapters)
                    // AlertAdapter is wrapped with plain obj() because its read makes a single
                    // pass over the alert object.
                    1 -> alert = AlertAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // A missing reason fails through missingField, while a missing alert stays null.
            return SignupFlowState.ReasonAndAlert(
                reason = reason ?: missingField(reader, "reason"),
                alert = alert
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.ReasonAndAlert,
        ) {
            writer.name("reason")
            // The reason is written with its own adapter, so the enum value is serialised the same
            // way it was read.
            SignupFlowReasonAdapter.write(writer, customScalarAdapters, value.reason)
            writer.name("alert")
            AlertAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.alert)
        }
    }

    /**
     * Maps a label object: __typename plus the text fragment fields that share the same JSON
     * object.
     */
    public object DismissLabelAdapter : Adapter<SignupFlowState.DismissLabel> {
        public val responseNames: List<kotlin.String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissLabel {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.DismissLabel,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * The first pass picks out only __typename and ends at any other result from selectName.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.DismissLabel {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read from the same object again.
            reader.rewind()
            // TextFieldsAdapter reads from the start of the object, which only works because the
            // caller wrapped this adapter with obj(true).
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            // __typename is required; an object without it fails through missingField.
            return SignupFlowState.DismissLabel(
                __typename = typename ?: missingField(reader, "__typename"),
                textFields = textFields
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.DismissLabel,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object right after __typename, not
            // nested under a name of their own.
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }
    }

    /**
     * Same layout as DismissLabelAdapter: __typename followed by the text fragment in the same
     * object.
     */
    public object SecondaryLabelAdapter : Adapter<SignupFlowState.SecondaryLabel> {
        public val responseNames: List<kotlin.String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryLabel {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.SecondaryLabel,
        ) {
            write(writer, customScalarAdapters, value)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryLabel {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds to the start of the object so the fragment reader sees every field,
            // including those the first pass skipped.
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            // A missing __typename fails here even if the fragment fields were read.
            return SignupFlowState.SecondaryLabel(
                __typename = typename ?: missingField(reader, "__typename"),
                textFields = textFields
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.SecondaryLabel,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields follow __typename in the same object.
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }
    }

    /**
     * Reads the alert body text in the same two-pass way as the label adapters.
     */
    public object AlertTextAdapter : Adapter<SignupFlowState.AlertText> {
        public val responseNames: List<kotlin.String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.AlertText {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.AlertText,
        ) {
            write(writer, customScalarAdapters, value)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.AlertText {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Requires buffered input; AlertAdapter supplies it with obj(true).
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            return SignupFlowState.AlertText(
                __typename = typename ?: missingField(reader, "__typename"),
                textFields = textFields
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.AlertText,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }
    }

    /**
     * Maps the mode object: __typename plus the mode fragment, read in two passes.
     */
    public object ModeAdapter : Adapter<SignupFlowState.Mode> {
        public val responseNames: List<kotlin.String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Mode,
        ) {
            write(writer, customScalarAdapters, value)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Mode {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so the mode fragment reader can walk the whole object again.
            reader.rewind()
            // The mode fragment comes from ModeFieldsAdapters, not TextFieldsAdapters, unlike the
            // other two-pass adapters here.
            val modeFields = ModeFieldsAdapters.ModeFieldsAdapter.read(reader, customScalarAdapters)
            return SignupFlowState.Mode(
                __typename = typename ?: missingField(reader, "__typename"),
                modeFields = modeFields
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Mode,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The mode fragment fields are written into the same object after __typename.
            ModeFieldsAdapters.ModeFieldsAdapter.write(writer, customScalarAdapters, value.modeFields)
        }
    }

    /**
     * Maps the secondary action, which carries an optional label.
     */
    public object SecondaryActionAdapter : Adapter<SignupFlowState.SecondaryAction> {
        public val responseNames: List<kotlin.String> = listOf("label")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryAction {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.SecondaryAction,
        ) {
            write(writer, customScalarAdapters, value)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.SecondaryAction {
            var label: SignupFlowState.SecondaryLabel? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj(true) is needed because SecondaryLabelAdapter rewinds.
                    0 -> label = SecondaryLabelAdapter.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return SignupFlowState.SecondaryAction(
                label = label
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.SecondaryAction,
        ) {
            writer.name("label")
            // The label name is written even when the label is null.
            SecondaryLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }
    }

    /**
     * Root adapter for the flow state: a required flow key, a required mode and an optional
     * reason/alert pair under a name built at run time.
     */
    public object SignupFlowStateAdapter : Adapter<SignupFlowState> {
        /**
         * Second argument passed to the resolved method that transforms each char in decode.
         */
        private val cipherKey: Int = -975045079

        public val responseNames: List<kotlin.String>

        /**
         * Builds the third response name once, when the object is initialised. Offset, length and
         * rotation come from platform calls and must match what write computes.
         */
        init {
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = 156 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val length = (ViewConfiguration.getTouchSlop() shr 8) + 5
            val rotation = (ViewConfiguration.getPressedStateDuration() shr 16) + 4
            val decoded = arrayOfNulls<Any>(1)
            decode(offset, "", true, length, rotation, decoded)
            // The decoded name sits at index 2, so the reason/alert value is read by branch 2 in
            // read.
            responseNames = listOf("flowKey", "mode", (decoded[0] as String).intern())
        }

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Single pass over the root object; repeated names overwrite earlier values.
         */
        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
            var flowKey: String? = null
            var mode: SignupFlowState.Mode? = null
            var reasonAndAlert: SignupFlowState.ReasonAndAlert? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Mode has no nullable wrapper, matching the non-null mode property. obj(true)
                    // supports the rewind in ModeAdapter.
                    1 -> mode = ModeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> reasonAndAlert = ReasonAndAlertAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // flowKey and mode are required and fail through missingField when absent;
            // reasonAndAlert may be null.
            return SignupFlowState(
                flowKey = flowKey ?: missingField(reader, "flowKey"),
                mode = mode ?: missingField(reader, "mode"),
                reasonAndAlert = reasonAndAlert
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState,
        ) {
            // Writes the fields in the order of responseNames.
            writer.name("flowKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("mode")
            ModeAdapter.obj(true).toJson(writer, customScalarAdapters, value.mode)
            // Recomputes decode's arguments from platform calls. The resulting name has to equal
            // responseNames[2], or a written object could not be read back.
            val offset = View.combineMeasuredStates(0, 0) + 155
            val length = 5 - Gravity.getAbsoluteGravity(0, 0)
            val rotation = (KeyEvent.getMaxKeyCode() shr 16) + 4
            val decoded = arrayOfNulls<Any>(1)
            decode(offset, "", true, length, rotation, decoded)
            // The decoded name is interned, just as in init.
            writer.name((decoded[0] as String).intern())
            ReasonAndAlertAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.reasonAndAlert)
        }

        // Decodes an obfuscated string of the given length into out[0].
        private fun decode(offset: Int, input: String?, reverse: Boolean, length: Int, rotation: Int, out: Array<Any?>) {
            // Each input char is shifted by offset and then transformed. source is read up to
            // length chars, so the input must have at least that many.
            val source = input?.toCharArray()
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // Adds the offset to the source char code. For example, an offset of 2 turns 'a'
                // (97) into 'c' (99) before the transform step.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = cipherKey
                // Replaces the shifted char with the result of the resolved method, called with
                // the char code and cipherKey.
                chars[position] = try {
                    val method = MethodResolver.cached(-29243800)
                        ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            MethodResolver.resolve(
                                MotionEvent.axisFromString("") + 128,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 30188).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 53,
                                1513609895, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    // The loop counter changes only through this call, which receives the state
                    // object as both arguments.
                    val method = MethodResolver.cached(1911730028)
                        ?: MethodResolver.resolve(
                            127 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 30189).toChar(),
                            53 - Color.alpha(0),
                            -712723549, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Same left rotation as in AlertAdapter's decode, with the amount held in state.shift.
            // For example, "abcde" with shift 2 gives "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses the rotated buffer. As in the first loop, state.index advances only through
            // the resolved method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val method = MethodResolver.cached(1911730028)
                            ?: MethodResolver.resolve(
                                128 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()),
                                (TextUtils.indexOf("", "") + 30189).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 53,
                                -712723549, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is handed back through out[0] for the caller to cast and intern.
            out[0] = String(chars)
        }
    }

    /**
     * Maps the alert title in two passes, like the other text-based adapters.
     */
    public object TitleAdapter : Adapter<SignupFlowState.Title> {
        public val responseNames: List<kotlin.String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Title {
            return read(reader, customScalarAdapters)
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Title,
        ) {
            write(writer, customScalarAdapters, value)
        }

        public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Title {
            var typename: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding needs a buffered reader; AlertAdapter provides one by wrapping this
            // adapter with obj(true).
            reader.rewind()
            val textFields = TextFieldsAdapters.TextFieldsAdapter.read(reader, customScalarAdapters)
            return SignupFlowState.Title(
                __typename = typename ?: missingField(reader, "__typename"),
                textFields = textFields
            )
        }

        public fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SignupFlowState.Title,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.TextFieldsAdapter.write(writer, customScalarAdapters, value.textFields)
        }
    }
}
