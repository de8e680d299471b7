/*
 * Maps the growthPlayerSupportUrl response between JSON and two nested types.
 * CompositeMetricsAdapter handles the outer object and hands the inner one to UrlAdapter, wrapped
 * with obj() and nullable(). Both adapters' read and write methods assume the surrounding object
 * is already open. obj() supplies the begin and end calls for the inner level, and nullable() lets
 * JSON null stand for an absent url object. Neither level rejects missing data.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlQuery.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlQuery.GrowthPlayerSupportUrl

object CompositeMetricsAdapters {
    object CompositeMetricsAdapter: Adapter<CompositeMetrics> {
        val RESPONSE_NAMES = listOf("growthPlayerSupportUrl")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters
        ): CompositeMetrics {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: CompositeMetrics) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): CompositeMetrics {
            var url: GrowthPlayerSupportUrl? = null

            // If the field never appears, url stays null and CompositeMetrics is built with null
            // instead of failing.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested object around UrlAdapter.read, and
                    // nullable() returns null for a JSON null without calling it. The same chain
                    // is used on the write side.
                    0 -> url = UrlAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return CompositeMetrics(
                url
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: CompositeMetrics) {
            writer.name("growthPlayerSupportUrl")
            UrlAdapter.obj().nullable().toJson(writer, adapters, value.growthPlayerSupportUrl)
        }
    }

    object UrlAdapter: Adapter<GrowthPlayerSupportUrl> {
        val RESPONSE_NAMES = listOf("url")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters): GrowthPlayerSupportUrl {
            return read(reader, adapters)
        }

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrl) {
            write(writer, adapters, value)
        }

        fun read(reader: JsonReader, adapters: CustomScalarAdapters): GrowthPlayerSupportUrl {
            var url: Any? = null

            // NullableAnyAdapter takes whatever JSON value the field holds (string, number,
            // object, array or null), so url is untyped and may stay null when the field is
            // missing.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableAnyAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return GrowthPlayerSupportUrl(
                url
            )
        }

        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: GrowthPlayerSupportUrl) {
            writer.name("url")
            NullableAnyAdapter.toJson(writer, adapters, value.url)
        }
    }
}
