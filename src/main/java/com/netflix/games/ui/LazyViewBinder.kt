/*
 * Property delegates that look a child view up by id the first time it is read and keep it.
 */
package com.netflix.games.ui

import android.view.View
import kotlin.properties.ReadOnlyProperty

object LazyViewBinder {
    fun <V : View> bindView(parent: View, id: Int): ReadOnlyProperty<Any?, V> {
        var view: V? = null
        return ReadOnlyProperty { _, _ -> view ?: parent.findViewById<V>(id)!!.also { view = it } }
    }
}
