package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import progress.IndicatorStyle
import progress.ProgressIndicator

/**
 * A loading screen that covers the view
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
  Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    ProgressIndicator(
      modifier = Modifier
        .size(56.dp)
        .align(Alignment.Center),
      style = IndicatorStyle.Standard,
      strokeWidth = 2.dp,
    )
  }
}
