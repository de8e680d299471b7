/*
 * Holds shared composable lambdas as single instances: a 6dp-tall Box that can serve as a lazy
 * list spacer item, and a content lambda that emits nothing.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas: a 6dp spacer list item and empty content.
 */
internal object SectionLambdas {
    val spacerItem: @Composable LazyItemScope.() -> Unit = { Box(modifier = Modifier.height(6.dp)) }
    val emptyContent: @Composable () -> Unit = {}
}
