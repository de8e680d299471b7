/*
 * Converts an owner's profiles response between JSON and AuthFailureError objects.
 * OwnerProfilesAdapter reads the ownerGuid string and a profiles list, and ProfileAdapter reads
 * each element of that list. ProfileAdapter reads __typename, rewinds, and passes the whole object
 * to VolleyError.Request.JSONException_3.AuthFailureError for its fragment data. Its toJson writes
 * __typename and then the fragment fields through the matching NetworkError writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class OwnerProfilesResponseAdapter {
    object OwnerProfilesAdapter : Adapter<AuthFailureError> {
        private val responseNames = listOf<String>(
            "ownerGuid",
            "profiles"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AuthFailureError {
            var ownerGuid_1: String? = null
            var profiles_1: List<AuthFailureError.NoConnectionError>? = null

            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    0 -> ownerGuid_1 = Adapters.StringAdapter.fromJson(reader, adapters)
                    // Profiles use the true flag, as every adapter here that rewinds does; an
                    // empty array gives an empty list.
                    1 -> profiles_1 = Adapters._list(Adapters._obj(ProfileAdapter, true)).fromJson(reader, adapters)
                    else -> break
                }
            }

            // The arguments are positional, ownerGuid first and then profiles; if either is
            // missing, !! throws NullPointerException.
            return AuthFailureError(
                ownerGuid_1!!,
                profiles_1!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("ownerGuid")
            // value.NetworkError() supplies the string written as ownerGuid, and
            // value.AuthFailureError() below supplies the profiles list.
            Adapters.StringAdapter.toJson(writer, adapters, value.NetworkError())

            writer.name("profiles")
            Adapters._list(Adapters._obj(ProfileAdapter, true)).toJson(writer, adapters, value.AuthFailureError())
        }
    }

    object ProfileAdapter : Adapter<AuthFailureError.NoConnectionError> {
        private val responseNames = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AuthFailureError.NoConnectionError {
            var __typename_1: String? = null

            while (true) {
                val selectName = reader.selectName(responseNames)
                when (selectName) {
                    0 -> __typename_1 = Adapters.StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // A profile object without __typename fails here, before the reader is rewound.
            val __typename: String = __typename_1 ?: throw IllegalStateException("__typename was not found".toString())

            // The fragment adapter reads the same object again from its start
            reader.rewind()
            val fragmentData = VolleyError.Request.JSONException_3.AuthFailureError(reader, adapters)

            return AuthFailureError.NoConnectionError(__typename, fragmentData)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AuthFailureError.NoConnectionError) {
            writer.name("__typename")
            // value.AuthFailureError() gives the __typename, and value.ParseError() gives the
            // fragment data, which is written right after it with no name of its own.
            Adapters.StringAdapter.toJson(writer, adapters, value.AuthFailureError())

            VolleyError.Request.JSONException_3.NetworkError(writer, adapters, value.ParseError())
        }
    }
}
