/*
 * Wraps a JsonWriter and forwards every write to it, except Upload values. Each Upload is set
 * aside in a map keyed by the delegate's current JSON path, and a null is written in its place.
 * After serialization, callers read uploads to pair each file with the path of its null
 * placeholder.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonNumber
import com.apollographql.apollo.api.json.JsonWriter

class UploadCollector internal constructor(
    private val delegate: JsonWriter,
) : JsonWriter {

    /**
     * Keys are JSON paths, so a second upload written at the same path replaces the first.
     */
    private val uploadMap = mutableMapOf<String, Upload>()

    override fun beginArray(): JsonWriter = apply {
        delegate.beginArray()
    }

    override fun beginObject(): JsonWriter = apply {
        delegate.beginObject()
    }

    override fun endArray(): JsonWriter = apply {
        delegate.endArray()
    }

    override fun endObject(): JsonWriter = apply {
        delegate.endObject()
    }

    override fun name(name: String): JsonWriter = apply {
        delegate.name(name)
    }

    override fun nullValue(): JsonWriter = apply {
        delegate.nullValue()
    }

    override fun value(value: Double): JsonWriter = apply {
        delegate.value(value)
    }

    override fun value(value: Int): JsonWriter = apply {
        delegate.value(value)
    }

    override fun value(value: Long): JsonWriter = apply {
        delegate.value(value)
    }

    // Uploads are collected by their JSON path and written as null
    override fun value(value: Upload): JsonWriter = apply {
        // The key is read from the delegate, so it reflects the names and array positions written
        // through this wrapper so far.
        uploadMap[delegate.path] = value
        delegate.nullValue()
    }

    override fun value(value: JsonNumber): JsonWriter = apply {
        delegate.value(value)
    }

    override fun value(value: String): JsonWriter = apply {
        delegate.value(value)
    }

    override fun value(value: Boolean): JsonWriter = apply {
        delegate.value(value)
    }

    /**
     * Exposes the same mutable map as a read-only view, so it also shows uploads added after it
     * was read.
     */
    val uploads: Map<String, Upload>
        get() = uploadMap

    /**
     * Delegated so callers see the same position that uploads are keyed by.
     */
    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }
}
