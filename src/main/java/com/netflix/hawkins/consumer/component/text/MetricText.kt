/*
 * Renders text in the metric typography, taking the text style from a MetricSet (from
 * LocalMetricSet unless one is passed) and usually the color from a MetricStyle token resolved
 * against a Theme. MetricText resolves that color and hands off to MetricLabel, which runs the
 * string through annotate with the current Context and draws it with a material3 Text.
 * MetricContentView dispatches on MetricContent: Annotated values go through MetricText, while
 * Plain values go through MetricWithConfig. MetricWithConfig builds an AnnotatedString with
 * annotateMarkup, wiring in click and error callbacks, and renders it through MetricAnnotated.
 * Every layout argument is forwarded unchanged along each path.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnit.Companion.Unspecified
import com.netflix.hawkins.consumer.component.emphasis.Emphasis
import com.netflix.hawkins.consumer.component.markup.MetricConfig
import com.netflix.hawkins.consumer.component.markup.MetricConfigDefaults
import com.netflix.hawkins.consumer.component.markup.annotateMarkup
import com.netflix.hawkins.consumer.tokens.TextTokens.MetricSet
import com.netflix.hawkins.consumer.tokens.TextTokens.MetricStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.lookup.LocalTheme
import com.netflix.hawkins.consumer.tokens.lookup.annotate
import com.netflix.hawkins.consumer.tokens.lookup.resolveAnnotations
import com.netflix.hawkins.consumer.tokens.lookup.resolveColor
import com.netflix.hawkins.consumer.tokens.lookup.resolveTextStyle

// Typography token used by the text composables when none is passed explicitly
public val LocalMetricSet: ProvidableCompositionLocal<MetricSet> =
  compositionLocalOf(structuralEqualityPolicy()) { MetricSet.Default }

/**
 * The size token is what resolveColor receives, so it sets the color here, while the typography
 * comes from set; callers that already have a Color can call MetricLabel directly.
 */
@Composable
public fun MetricText(
  text: String,
  modifier: Modifier = Modifier,
  size: MetricStyle = MetricStyle.Default,
  theme: Theme = LocalTheme.current,
  set: MetricSet =
    LocalMetricSet
      .current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  // Resolve the text color from the color token and theme
  val metricColor = resolveColor(size, theme)
  // set is passed explicitly, so MetricLabel's own LocalMetricSet default never applies on this
  // path.
  MetricLabel(
    text = text,
    color = metricColor,
    modifier = modifier,
    set = set,
    letterSpacing = letterSpacing,
    decoration = decoration,
    align = align,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = onTextLayout,
  )
}

/**
 * overflow defaults to Ellipsis, so text cut off by maxLines ends in an ellipsis; with the default
 * maxLines of Int.MAX_VALUE, no text is cut by line count.
 */
@Composable
public fun MetricLabel(
  text: String,
  color: Color,
  modifier: Modifier = Modifier,
  set: MetricSet =
    LocalMetricSet
      .current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  // Context is read during composition and passed to annotate, which turns the plain String into
  // the AnnotatedString that Text receives.
  val context = LocalContext.current
  // Values passed directly to material3 Text override the matching fields of style only when
  // specified: a lineHeight left as TextUnit.Unspecified uses the line height from
  // resolveTextStyle(set), while an explicit value replaces it.
  Text(
    modifier = modifier,
    text = annotate(text, context),
    color = color,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    style = resolveTextStyle(set),
    textAlign = align,
    textDecoration = decoration,
    maxLines = maxLines,
    minLines = minLines,
    onTextLayout = onTextLayout,
  )
}

/**
 * Same pipeline as MetricText, but for text that is already an AnnotatedString: it goes through
 * resolveAnnotations instead of annotate, and the color is resolved inside.
 */
@Composable
private fun MetricAnnotated(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  size: MetricStyle = MetricStyle.Default,
  theme: Theme = LocalTheme.current,
  set: MetricSet =
    LocalMetricSet
      .current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  lineHeight: TextUnit = Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  val context = LocalContext.current
  // Resolve the text color from the color token and theme
  val metricColor = resolveColor(size, theme)
  // Text requires minLines and maxLines to be at least 1 and minLines to be no greater than
  // maxLines; for example, minLines = 3 with maxLines = 2 throws IllegalArgumentException.
  Text(
    modifier = modifier,
    text = resolveAnnotations(text, context),
    color = metricColor,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    style = resolveTextStyle(set),
    textAlign = align,
    maxLines = maxLines,
    minLines = minLines,
    textDecoration = decoration,
    onTextLayout = onTextLayout,
  )
}

/**
 * The default config is built from the theme and emphasis parameters declared before it, so
 * changing only emphasis changes the markup config unless config is passed explicitly.
 */
@Composable
private fun MetricWithConfig(
  text: String,
  onClick: (url: String) -> Unit,
  modifier: Modifier = Modifier,
  size: MetricStyle = MetricStyle.Default,
  theme: Theme = LocalTheme.current,
  set: MetricSet =
    LocalMetricSet
      .current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  emphasis: Emphasis = Emphasis.Secondary,
  config: MetricConfig =
    MetricConfigDefaults.defaultConfig(
      theme,
      emphasis,
    ),
  onError: (error: Exception) -> Boolean = { true },
) {
  // Parses text against config into an AnnotatedString; onClick receives a url string and onError
  // receives any Exception, both passed to annotateMarkup as given.
  val configuredString =
    annotateMarkup(
      text,
      config,
      onClick,
      onError,
    )
  // The color is resolved again inside MetricAnnotated from size and theme, and the markup-built
  // string goes through resolveAnnotations there.
  MetricAnnotated(
    modifier = modifier,
    text = configuredString,
    size = size,
    theme = theme,
    set = set,
    letterSpacing = letterSpacing,
    decoration = decoration,
    align = align,
    lineHeight = lineHeight,
    overflow = overflow,
    softWrap = softWrap,
    minLines = minLines,
    maxLines = maxLines,
    onTextLayout = { onTextLayout(it) },
  )
}

/**
 * onClick is only used by the Plain branch; Annotated content ignores it. MetricWithConfig is
 * called without emphasis, config or onError, so Plain content always uses Emphasis.Secondary, the
 * default config for the theme, and the default error handler.
 */
@Composable
public fun MetricContentView(
  content: MetricContent,
  modifier: Modifier = Modifier,
  size: MetricStyle = MetricStyle.Default,
  theme: Theme = LocalTheme.current,
  set: MetricSet =
    LocalMetricSet
      .current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  lineHeight: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onClick: ((ref: String) -> Unit)? = null,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  when (content) {
    is MetricContent.Annotated -> {
      MetricText(
        modifier = modifier,
        text = content.value,
        size = size,
        theme = theme,
        set = set,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
      )
    }

    is MetricContent.Plain -> {
      // A null onClick becomes a no-op lambda to satisfy MetricWithConfig's non-null parameter, so
      // clicks on Plain content then do nothing.
      MetricWithConfig(
        modifier = modifier,
        text = content.value,
        size = size,
        theme = theme,
        set = set,
        letterSpacing = letterSpacing,
        decoration = decoration,
        align = align,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onClick = onClick ?: { _ ->
        },
        onTextLayout = onTextLayout,
      )
    }
  }
}
