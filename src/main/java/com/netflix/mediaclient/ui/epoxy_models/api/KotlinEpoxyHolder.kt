/*
 * Stores the bound root view in itemView and then calls onViewBound, so subclasses and the
 * delegated view lookups can read itemView.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    final override fun bindView(view: View) {
        itemView = view
        onViewBound(view)
    }

    open fun onViewBound(view: View) {
    }
}
