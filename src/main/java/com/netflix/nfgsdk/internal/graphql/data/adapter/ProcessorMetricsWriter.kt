/*
 * Writes the four variables of a LoginWithCredentials operation as name/value pairs into an object
 * the caller has already opened. credentials is written as an object through obj() with no
 * nullable() wrapper, so it is never emitted as JSON null. recaptchaResult and locale may be
 * written as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as LoginWithCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginCredentialsInputAdapter as InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultAdapter

object ProcessorMetricsWriter {
    @JvmStatic
    fun write(writer: JsonWriter, proc: LoginWithCredentials, adapters: CustomScalarAdapters) {
        writer.name("credentials")
        InterfaceProxyHelper.obj().toJson(writer, adapters, proc.credentials)

        writer.name("recaptchaResult")
        RecaptchaResultAdapter.obj().nullable().toJson(writer, adapters, proc.recaptchaResult)

        writer.name("profileIconSize")
        // profileIconSize is written by ProfileIconSizeAdapter.write directly, not through an obj()
        // wrapper.
        ProfileIconSizeAdapter.write(writer, adapters, proc.profileIconSize)

        writer.name("locale")
        NullableStringAdapter.toJson(writer, adapters, proc.locale)
    }
}
