/*
 * Adds a View extension that defers findViewById until first access; a missing view throws there.
 */
package com.netflix.games.util

import android.view.View

object LazyViews {
    @JvmStatic
    fun <T : View> View.lazyView(id: Int) = lazy { checkNotNull(findViewById<T>(id)) }
}
