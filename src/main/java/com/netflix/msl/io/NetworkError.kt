package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator

/**
 * Shared [CBORFactory] with strict duplicate detection and CBOR type headers.
 */
object NetworkError {

    /**
     * Every call returns the same factory instance; the holder object below builds it on first
     * call, not when the enclosing object loads.
     */
    @JvmStatic
    fun cborFactory(): CBORFactory = NoConnectionError.factory

    // Holder so the factory is only built on first use.
    private object NoConnectionError {
        val factory: CBORFactory = CBORFactory.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
            .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER)
            .build()
    }
}
