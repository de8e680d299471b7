/*
 * Describes the selections for a player's profile icon as Apollo compiled selections. The public
 * list requests an optional public identity with a nested handle and its fullHandle, plus a
 * profileIcon result fetched with a size argument. That result selects __typename and two
 * type-condition fragments. One returns a required url, and the other returns one required string
 * whose field name decode produces while the object initializes. Each private list is read by a
 * later initializer, so their declaration order must be kept.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.cipher.text.CipherState
import com.netflix.mediaclient.reflection.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandle
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconResult
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.UrlScalar

import java.lang.reflect.Method

public object ProfileIconFragment {

    /**
     * Key shared by decode: it is combined with a fixed mask to seed CipherState.prepare and is
     * passed unchanged to every transform call.
     */
    private const val CIPHER_KEY: Long = -2394535249965368235L

    private val fullHandleFields: List<CompiledSelection> = buildList {
        add(
            CompiledField.Builder(
                name = "fullHandle",
                type = GraphQLString.type
            ).build()
        )
    }

    private val handleFields: List<CompiledSelection> = buildList {
        add(
            CompiledField.Builder(
                name = "handle",
                type = PlayerHandle.type
            ).selections(fullHandleFields).build()
        )
    }

    private val urlFields: List<CompiledSelection> = buildList {
        add(
            CompiledField.Builder(
                name = "url",
                type = UrlScalar.type.notNull()
            ).build()
        )
    }

    /**
     * The field name is computed by decode into a one-slot array, then cast to String and
     * interned. The length argument depends on the process id: for any pid below 2^22 the shift
     * gives 0, so the length is 1.
     */
    private val decodedFields: List<CompiledSelection> = buildList {
        val decoded = arrayOfNulls<Any?>(1)
        decode("", (Process.myPid() shr 22) + 1, decoded)
        add(
            CompiledField.Builder(
                name = (decoded[0] as String).intern(),
                type = GraphQLString.type.notNull()
            ).build()
        )
    }

    private val fragments: List<CompiledSelection> = buildList {
        add(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build()
        )

        // Apollo applies a fragment when the response's __typename is in its possibleTypes. Here
        // each list holds only its own type condition.
        add(
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_ProfileIcon",
                possibleTypes = listOf("NGPPlayer_ProfileIcon")
            ).selections(urlFields).build()
        )

        // Applies to the error variant and selects the single decoded field.
        add(
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_ProfileIconUnavailableError",
                possibleTypes = listOf("NGPPlayer_ProfileIconUnavailableError")
            ).selections(decodedFields).build()
        )
    }

    val fields: List<CompiledSelection> = buildList {
        add(
            CompiledField.Builder(
                name = "",
                type = GraphQLID.type.notNull()
            ).build()
        )

        add(
            CompiledField.Builder(
                name = "publicIdentity",
                type = PublicIdentity.type
            ).selections(handleFields).build()
        )

        // profileIcon takes one argument built from Player.profileIconSize, whose value is the map
        // size → SQUARE_320, and then branches on type through the fragments list.
        add(
            CompiledField.Builder(
                name = "profileIcon",
                type = ProfileIconResult.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        Player.profileIconSize
                    ).value(mapOf("size" to "SQUARE_320")).build()
                )
            ).selections(fragments).build()
        )
    }

    // Decodes an obfuscated string: every character after the four-character header is
    // transformed by a reflectively resolved helper, which then advances the cipher state.
    private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
        val chars = encoded?.toCharArray()
        val state = CipherState()
        // prepare receives the masked key, the chars (null when encoded is null) and length, and
        // returns the buffer that decode rewrites in place. Its first four chars act as a header
        // that is mixed into later chars and dropped from the output.
        val buffer = CipherState.prepare(CIPHER_KEY xor 0x9ff5ff2b89ec8d3aUL.toLong(), chars, length)
        // Starts after the four-char header. offset counts from zero at the first output char, so
        // position 4 gives offset 0 and position 7 gives offset 3.
        state.position = 4
        while (state.position < buffer.size) {
            state.offset = state.position - 4
            val index = state.position
            // Each char is first XORed with a header char chosen cyclically by position % 4.
            // Position 5 uses header char 1, and position 8 uses header char 0.
            val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = CIPHER_KEY
            try {
                // The transform method is resolved only when the registry lookup by id misses. It
                // takes three longs (mixed value, offset, key), and its Char result overwrites the
                // current buffer slot.
                var transform = MethodRegistry.lookup(1829082009)
                if (transform == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    transform = MethodRegistry.resolve(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 127,
                        (30189 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                        TextUtils.indexOf("", "") + 53, -915173546, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                buffer[index] = (transform as Method).invoke(null, mixed, offset, key) as Char

                // Nothing else in the loop changes state.position, so the loop ends only if this
                // call, which gets the state object twice, moves it forward.
                var advance = MethodRegistry.lookup(1488083306)
                if (advance == null) {
                    advance = MethodRegistry.resolve(
                        127 - View.MeasureSpec.getMode(0),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30189).toChar(),
                        53 - TextUtils.getTrimmedLength(""), -54245979, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // and throwables with no cause pass through unchanged.
                throw e.cause ?: e
            }
        }
        // Drops the four header chars. For a buffer of size 9, the result is chars 4 to 8, which
        // is five characters.
        out[0] = String(buffer, 4, buffer.size - 4)
    }
}
