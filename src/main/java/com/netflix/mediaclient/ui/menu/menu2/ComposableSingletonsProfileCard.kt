package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.IconComponent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.IconTokens

// Shown in place of the image when loading fails: a centered utilities icon.
internal val profileCardErrorContent: @Composable (BoxScope, Throwable) -> Unit = { scope: BoxScope, _: Throwable ->
    IconComponent.Icon(
        iconType = (HawkinsIcon.Utilities),
        contentDescription = (""),
        modifier = (with(scope) { Modifier.align(Alignment.Center) }),
        variant = (IconTokens.Variant.Standard),
    )
}
