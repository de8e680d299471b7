/*
 * Draws a 44 dp square icon that sends BaseUiEvent.BackToGame to the given UiEventHandler when
 * tapped. In inspection mode the bitmap comes from a bundled drawable resource; otherwise it comes
 * from ConnectionState.loadIcon. Either way it is converted to an ImageBitmap before drawing. One
 * decoded string serves as both the accessibility description and the click label.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.ConnectionState
import com.netflix.nfgsdk.R

// Used both as the image description and as the click label.
private val contentDescription = EmptyUiEventHandler.decode("")

/**
 * The suppression covers the whole function body, so any deprecated API used inside it still
 * compiles.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun BackToGameButton(handler: UiEventHandler, modifier: Modifier = Modifier) {
  // Previews cannot load the real icon, so they show a bundled placeholder.
  val image = if (LocalInspectionMode.current) {
    // The !! throws if the resource cannot be resolved, and toBitmap draws the drawable at its
    // intrinsic size.
    AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_hawkins_apple_jumbo)!!.toBitmap()
  } else {
    // The result is not remembered, so the icon is loaded again on every recomposition.
    ConnectionState.loadIcon(LocalContext.current).toBitmap()
  }.asImageBitmap()
  // ContentScale.Fit keeps the bitmap's aspect ratio inside the 44 dp box. rememberRipple(false)
  // requests an unbounded ripple, so the ripple is not clipped to that box.
  Image(
    bitmap = image,
    contentDescription = contentDescription,
    modifier =
      modifier
        .size(44.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = rememberRipple(false),
          onClickLabel = contentDescription,
          role = Role.Button,
          onClick = { handler.onUiEvent(BaseUiEvent.BackToGame) },
        ),
    contentScale = ContentScale.Fit,
  )
}
