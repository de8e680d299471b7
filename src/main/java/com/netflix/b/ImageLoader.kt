/*
 * Loads images through an ImageRepository for Compose UI and exposes each load as state that
 * starts as null and then holds a Result. rememberBitmap and rememberFetchedBitmap hand that state
 * to callers. ImageWithFallback reads the state itself and shows loading, image or error content.
 * In preview or inspection mode, no load runs: a placeholder with a drawn cross and a label is
 * shown instead.
 */
package com.netflix.b

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.text.TextColor
import com.netflix.hawkins.consumer.tokens.text.Typography
import kotlin.coroutines.cancellation.CancellationException

/**
 * A dummy `ImageRepository` implementation that's used in composable previews. All operations will throw
 * a `NotImplementedError`.
 */
private val previewRepository: ImageRepository = object : ImageRepository {
  // Calling any of these throws NotImplementedError, which the runCatching blocks below would turn
  // into a failed Result.
  override suspend fun loadDrawable(url: String): GifDrawable = TODO("Not yet implemented")
  override suspend fun fetchBitmap(url: String): Bitmap = TODO("Not yet implemented")
  override suspend fun loadBitmap(url: String): Bitmap = TODO("Not yet implemented")
}

/**
 * Returns the same shared instance on every call.
 */
fun previewImageRepository(): ImageRepository {
  return previewRepository
}

/**
 * Remembers a bitmap version of the image pointed at by the given `url`.
 * @return A `State` with `null` if loading is still happening, `Result` instance otherwise.
 */
@Composable
fun rememberBitmap(
  url: String?,
  repository: ImageRepository
): State<Result<Bitmap>?> =
  produceState<Result<Bitmap>?>(null, url) {
    // produceState restarts this block whenever url changes. Resetting to null first makes the
    // state report loading again, so the previous url's result does not stay visible while the new
    // load runs.
    value = null
    // A null url, which makes requireNotNull throw IllegalArgumentException, or any exception from
    // the repository but a cancellation becomes a failed Result instead of escaping into composition.
    value = runCatching {
      requireNotNull(url) { "url is null" }.let { repository.loadBitmap(it) }
    }.onFailure { if (it is CancellationException) throw it }
  }
/**
 * Remembers a bitmap version of the image pointed at by the given `url`.
 * @return A `State` with `null` if loading is still happening, `Result` instance otherwise.
 */
@Composable
fun rememberFetchedBitmap(
  url: String?,
  repository: ImageRepository
): State<Result<Bitmap>?> =
  produceState<Result<Bitmap>?>(null, url) {
    // This follows the same null-then-Result sequence as rememberBitmap, but the bitmap comes from
    // fetchBitmap instead of loadBitmap.
    value = null
    value = runCatching {
      requireNotNull(url) { "url is null" }.let { repository.fetchBitmap(it) }
    }.onFailure { if (it is CancellationException) throw it }
  }

/**
 * Loads and displays the image pointed at by `url`. Show the given UI content when loading and/or error
 * conditions are detected.
 *
 * @param repository The `ImageRepository` that will provide the image. If not given, an `ImageRepository`
 * should've been provided by using `ProvideLocalImageRepository`; within a composable preview, a repository
 * that throws a not implemented exception for every method call is used instead.
 */
@Composable
fun ImageWithFallback(
  url: String?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  repository: ImageRepository = if (LocalInspectionMode.current) previewRepository
  else LocalImageRepository.current
    ?: throw IllegalArgumentException("imageRepository is required if you're not using `ProvideLocalImageRepository`"),
  loading: @Composable BoxScope.() -> Unit = {},
  onLoaded: () -> Unit = {},
  error: @Composable BoxScope.(Throwable) -> Unit = {},
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1.0f,
  colorFilter: ColorFilter? = null,
  debugLabel: String? = "$contentDescription\n$url"
) {
  // In inspection mode the repository is never called. The placeholder shows debugLabel, which by
  // default is the description and the url on two lines.
  if (LocalInspectionMode.current) InspectionPlaceholder(modifier, debugLabel)
  else produceState<Result<Drawable>?>(null, url) {
    value = null
    value = runCatching {
      requireNotNull(url) { "url is null" }.let { repository.loadDrawable(it) }
    }.onFailure { if (it is CancellationException) throw it }
  }.value?.let {
    // onLoaded runs in an effect keyed on the result, so it is called once per successful load
    // and not again when this recomposes.
    if (it.isSuccess) {
      val painter = rememberDrawablePainter(drawable = it.getOrThrow())
      Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
      LaunchedEffect(it) { onLoaded() }
    }

    // A failed result puts the error content, given the throwable, in a Box that uses the same
    // modifier as the image.
    it.exceptionOrNull()?.let { throwable -> Box(modifier) { error(throwable) } }
    // Returning the non-null Result keeps the elvis branch from running, so the loading content
    // appears only while the state value is still null.
    it
  } ?: run { Box(modifier) { loading() } }
}

@Composable
private fun InspectionPlaceholder(modifier: Modifier = Modifier, label: String? = null) = Box(modifier) {
  Canvas(modifier = Modifier.fillMaxSize()) { drawCross() }
  if (label != null) Text(
    text = label,
    modifier = Modifier
      .align(Alignment.Center)
      .padding(8.dp),
    style = Typography.Label,
    color = TextColor.Default,
    textAlign = TextAlign.Center
  )
}

/**
 * Draws an outline oval and rectangle plus both diagonals to mark the bounds of a preview slot.
 */
private fun DrawScope.drawCross() {
  val stroke = Stroke(width = 2f)
  // Stroke lines are centred on the path, so insetting by half the width keeps the outline inside
  // the canvas. For example, a 100 by 60 canvas gets shapes at (1, 1) sized 98 by 58.
  val strokeHalf = stroke.width / 2

  val color = Color.Green
  drawOval(
    color = color,
    topLeft = Offset(strokeHalf, strokeHalf),
    size = Size(size.width - stroke.width, size.height - stroke.width),
    style = stroke
  )
  drawRect(
    color = color,
    topLeft = Offset(strokeHalf, strokeHalf),
    size = Size(size.width - stroke.width, size.height - stroke.width),
    style = stroke
  )
  // This diagonal runs from the top-left corner to the bottom-right corner with the 2-pixel width.
  drawLine(
    color = color,
    start = Offset.Zero,
    end = Offset(size.width, size.height),
    strokeWidth = stroke.width
  )
  // This diagonal runs from the bottom-left corner to the top-right corner and passes no
  // strokeWidth.
  drawLine(
    color = color,
    start = Offset(0f, size.height),
    end = Offset(size.width, 0f)
  )
}
