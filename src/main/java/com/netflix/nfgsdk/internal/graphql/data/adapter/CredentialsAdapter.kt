/*
 * Serialises the login mutation's variables into the four JSON fields credentials,
 * recaptchaResult, avatarDimension and supportedLanguages, handing each value to a matching
 * input-type or String adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation

/** ログインミューテーションの変数を JSON に書き出す（読み込みには使えない） */
object CredentialsAdapter : Adapter<LoginMutation> {
    /**
     * Always throws IllegalStateException, so this adapter only ever serialises variables.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Only names and values are written, so the caller must already have opened the enclosing JSON
     * object and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation) {
        writer.name("credentials")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.CredentialsInputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
        writer.name("recaptchaResult")
        // With nullable(), a null recaptchaResult is written as JSON null. The same applies to
        // supportedLanguages, whose list is written element by element with StringAdapter.
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaResult)
        writer.name("avatarDimension")
        com.netflix.nfgsdk.internal.graphql.data.type.adapter.AvatarDimensionInputAdapter.obj().toJson(writer, customScalarAdapters, value.avatarDimension)
        writer.name("supportedLanguages")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.supportedLanguages)
    }
}
