/*
 * A FrameLayout that holds notifications and lets children draw outside its bounds and padding.
 */
package com.netflix.nfgsdk.internal.b.e.d.e

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NotificationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Lets a notification translated outside the container during its slide animation still be
        // drawn.
        clipChildren = false
        clipToPadding = false
    }
}
