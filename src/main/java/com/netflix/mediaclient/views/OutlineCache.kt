/*
 * Hands out shared outline providers, reusing one instance per string key built from the shape's
 * parameters, and sets them on views.
 */
package com.netflix.mediaclient.views

import android.view.View
import android.view.ViewOutlineProvider

object OutlineCache {
    private val cache = mutableMapOf<String, ViewOutlineProvider>()

    // Use a hash map to create only a single instance of a provider so all views with the same geometry can share
    // a single instance.
    @JvmStatic
    fun setRoundedOutline(view: View, radiusPx: Int) {
        // A radius of zero or less gives a null provider, which clears the outline but leaves
        // clipToOutline unchanged; a radius of 8 uses the key "8|false|null".
        val provider = if (radiusPx > 0) {
            val key = cacheKey(radiusPx, false)
            cache.getOrPut(key) { RoundedOutlineProvider(canGrowUp = false, offset = radiusPx, canGrowDown = false) }
        } else {
            null
        }

        // Clipping is turned on only when a provider was found or created.
        if (provider != null) {
            view.clipToOutline = true
        }
        view.outlineProvider = provider
    }

    @JvmStatic
    fun setDefaultOutline(view: View) {
        // The default shape always maps to the key "null|null|true".
        val key = cacheKey(null, null, true)
        val provider = cache.getOrPut(key) { DefaultOutlineProvider() }
        view.clipToOutline = true
        view.outlineProvider = provider
    }

    private fun cacheKey(radiusPx: Int?, canGrowUp: Boolean? = null, canGrowDown: Boolean? = null): String =
        "${radiusPx}|$canGrowUp|$canGrowDown"
}
