/*
 * Fills the available space and centers a 56 dp Hawkins circular progress indicator with a 2 dp
 * stroke, so it can cover other content while loading.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressVariant

/**
 * A loading screen that covers the view
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
  // fillMaxSize is chained after the caller's modifier, so the caller's padding or other
  // constraints apply first.
  Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    // The align call repeats the Box's own centre alignment.
    HawkinsCircularProgress(
      modifier = Modifier
        .size(56.dp)
        .align(Alignment.Center),
      metrics = HawkinsProgressVariant.Standard,
      strokeWidth = 2.dp,
    )
  }
}
