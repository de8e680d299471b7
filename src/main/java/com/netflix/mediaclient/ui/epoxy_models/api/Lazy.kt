package com.netflix.mediaclient.ui.epoxy_models.api

import app.platform.agent.ConnectionListener
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Computes the value on first access and caches it afterwards.
internal class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    object EMPTY

    companion object {
        // The generated models of this package read their hidden strings through the tree's reader.
        @JvmStatic
        fun resolve(encoded: String): String = ConnectionListener.decrypt(encoded)

        @JvmStatic
        fun decode(encoded: String): String = ConnectionListener.decrypt(encoded)
    }
}
