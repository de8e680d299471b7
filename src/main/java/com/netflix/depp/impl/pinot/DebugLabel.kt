/*
 * In debug builds, renders text naming the fragment data's class, followed by the label on a new
 * line prefixed with '>' when a label is given; otherwise it renders nothing.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.DeppHost
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.util.DebugUtils

/**
 * Shows the fragment's type name and an optional label when the debug flag is on.
 */
@Composable
public fun DebugLabel(
    host: DeppHost,
    data: Fragment.Data,
    label: String? = null,
) {
    if (DebugUtils.isDebugBuild()) {
        HawkinsText(
            listOfNotNull(data::class.java.simpleName, label)
                .joinToString(separator = "\n>")
        )
    }
}
