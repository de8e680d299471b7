/*
 * Exposes a BoxScope lambda taking a Throwable, which passes its receiver and the error to a
 * private composable that draws a painter of a placeholder color resource over the whole box.
 */
package com.netflix.depp.impl.artwork

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

object ImageErrorPlaceholder {
  val errorContent: @Composable BoxScope.(Throwable) -> Unit = { error ->
    errorPlaceholder(this, error)
  }

  @Composable
  private fun errorPlaceholder(scope: BoxScope, error: Throwable) {
    Image(ColorPainter(colorResource(R.color.lolomo_row_dark_placeholder)), null, with(scope) { Modifier.matchParentSize() })
  }
}
