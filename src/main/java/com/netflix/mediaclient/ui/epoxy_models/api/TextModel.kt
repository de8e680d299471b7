/*
 * Binds either a string resource or a raw CharSequence into a NetflixTextView, and exposes a
 * sticky flag through StickyHeader. Subclasses that override bind or unbind must call super, so
 * that the text, the click listener and the link handling stay set on every pass.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.CallSuper
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute
    var text: CharSequence? = null

    @EpoxyAttribute
    var stringId: Int = -1

    @EpoxyAttribute
    var linksClickable: Boolean = false

    @EpoxyAttribute
    override var isSticky: Boolean = false

    @CallSuper
    override fun bind(holder: Holder) {
        // Any stringId above zero wins over text. The default of -1, or 0, falls back to text:
        // stringId -1 with text "Hi" shows "Hi".
        holder.textView.text = if (stringId > 0) holder.textView.resources.getString(stringId) else text
        holder.textView.setOnClickListener(onClick)
        holder.textView.setFocusable(true)
        // LinkMovementMethod makes link spans clickable. Null removes it, so a recycled view does
        // not keep link handling.
        holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
    }

    @CallSuper
    override fun unbind(holder: Holder) {
        // Only the listener is cleared. The text stays until the next bind replaces it.
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_text_model
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView
            private set

        override fun onViewBound(view: View) {
            // The layout root may itself be the text view.
            textView = view.findViewById<NetflixTextView>(R.id.text) ?: view as NetflixTextView
        }
    }
}
