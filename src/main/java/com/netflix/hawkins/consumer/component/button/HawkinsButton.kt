/*
 * Renders a design-system button on top of the Material3 Button. The public entry points pick the
 * token set and any leading content, then hand off to HawkinsButtonContent. That function turns
 * the button type into a ButtonColors and ripple pair and the size into a text style, and it adds
 * a border only for Supplemental. HawkinsButtonBody then resolves the dimension values into a
 * ButtonLayout, chooses padding by size and draws the Material Button. ButtonRowContent and
 * ButtonContentIcon lay out the leading content, the text, the trailing content and the loader
 * shown while isDark is set. The only state is the interaction source, remembered once per call.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.ripple.ColorSnapshot
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.compose.button.ButtonTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveString

/**
 * The Hawkins Button component.
 *
 * @param type One of the Hawkins Button types. The colors and apperance changes depending on type.
 * @param size One of the Hawkins Button sizes - small, standard (default), and large. The dimensions of
 * the button, padding, text style (except for font color), and icon size change depending on size.
 * @param enabled Boolean indicating whether the button is enabled or disabled.
 * @param isDark Boolean indicating whether the button shows a loading indicator in place of its content.
 */
@Composable
fun HawkinsButton(
  type: HawkinsButtonType,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  metric: ButtonTokens = ButtonTokens.from(ThemeLocals.localTheme().current),
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
  isDark: Boolean = false,
) {
  // Both metrics and metrics1 are passed as null, so the row holds only the text and the text is
  // centered.
  HawkinsButtonContent(
    type = type,
    text = text,
    onClick = onClick,
    modifier = modifier,
    metric = metric,
    size = size,
    enabled = enabled,
    isDark = isDark,
    metrics = null,
    metrics1 = null,
  )
}

/**
 * Internal content shared by [HawkinsButton] overloads.
 *
 * @param type One of the Hawkins Button types. The colors and apperance changes depending on type.
 * @param metrics Content rendered before [text].
 * @param metrics1 Content rendered after [text].
 * @param isDark Boolean indicating whether the button shows a loading indicator in place of its content.
 */
@Composable
private fun HawkinsButtonContent(
  type: HawkinsButtonType,
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  metric: ButtonTokens = ButtonTokens.from(ThemeLocals.localTheme().current),
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
  isDark: Boolean = false,
  metrics: ButtonContentMetrics? = null,
  metrics1: ButtonContentMetrics? = null,
) {
  // Each branch builds a Pair that is destructured here. The four colors go positionally into
  // ButtonDefaults.buttonColors as container, content, disabled container and disabled content,
  // and the ripple color comes from the same token group. Because this when is an expression with
  // no else branch, adding a HawkinsButtonType value will not compile until it gets a branch.
  val (colors, ripple) =
    when (type) {
      HawkinsButtonType.Primary -> {
        ButtonDefaults.buttonColors(
          metric.colors().primaryContainer(),
          metric.colors().primaryContent(),
          metric.colors().primaryDisabledContainer(),
          metric.colors().primaryDisabledContent(),
        ) to ColorSnapshot(metric.colors().primaryRipple())
      }
      HawkinsButtonType.Secondary -> {
        ButtonDefaults.buttonColors(
          metric.colors().secondaryContainer(),
          metric.colors().secondaryContent(),
          metric.colors().secondaryDisabledContainer(),
          metric.colors().secondaryDisabledContent(),
        ) to ColorSnapshot(metric.colors().secondaryRipple())
      }
      HawkinsButtonType.Tertiary -> {
        ButtonDefaults.buttonColors(
          metric.colors().tertiaryContainer(),
          metric.colors().tertiaryContent(),
          metric.colors().tertiaryContainer(),
          metric.colors().tertiaryDisabledContent(),
        ) to ColorSnapshot(metric.colors().tertiaryRipple())
      }
      HawkinsButtonType.Supplemental -> {
        ButtonDefaults.buttonColors(
          metric.colors().supplementalContainer(),
          metric.colors().supplementalContent(),
          metric.colors().supplementalDisabledContainer(),
          metric.colors().supplementalDisabledContent(),
        ) to ColorSnapshot(metric.colors().supplementalRipple())
      }
      HawkinsButtonType.Brand -> {
        ButtonDefaults.buttonColors(
          metric.colors().brandContainer(),
          metric.colors().brandContent(),
          metric.colors().brandDisabledContainer(),
          metric.colors().brandDisabledContent(),
        ) to ColorSnapshot(metric.colors().brandRipple())
      }
    }
  // Only the typography varies with size at this point; padding is chosen by size later, in
  // HawkinsButtonBody.
  val style =
    when (size) {
      HawkinsButtonSize.Small -> metric.typography().small()
      HawkinsButtonSize.Standard -> metric.typography().standard()
      HawkinsButtonSize.Large -> metric.typography().large()
    }

  // remember keeps one MutableInteractionSource across recompositions, so the press and focus
  // interactions that drive the ripple are not reset when the button recomposes.
  val source = remember { MutableInteractionSource() }
  // Only Supplemental gets a border. Its color switches to supplementalDisabledBorder whenever the
  // button is disabled or isDark is set, which mirrors the enabled && !isDark check that disables
  // the Material Button, so border and fill change together. For example, enabled = true with
  // isDark = true gives the disabled border.
  val border =
    if (type == HawkinsButtonType.Supplemental) {
      val borderColor =
        if (enabled && !isDark) {
          metric.colors().supplementalBorder()
        } else {
          metric.colors().supplementalDisabledBorder()
        }
      BorderStroke(metric.dimensions().borderWidth(), borderColor)
    } else {
      null
    }

  // isBrand is worked out here because the body no longer sees the type, and it only decides the
  // loader's color mode. This path always passes Tokens, carrying the same metric that supplied
  // the colors and typography.
  HawkinsButtonBody(
    size = size,
    colors = colors,
    ripple = ripple,
    border = border,
    style = style,
    text = text,
    onClick = onClick,
    enabled = enabled,
    isDark = isDark,
    source = source,
    modifier = modifier,
    metrics = metrics,
    metrics1 = metrics1,
    isBrand = type == HawkinsButtonType.Brand,
    sizing = ButtonSizeSource.Tokens(metric),
  )
}

/**
 * The Hawkins Button component.
 *
 * @param type One of the Hawkins Button types. The colors and apperance changes depending on type.
 * @param size One of the Hawkins Button sizes - small, standard (default), and large. The dimensions of
 * the button, padding, text style (except for font color), and icon size change depending on size.
 * @param theme The Hawkins Theme. Defaults to the current [LocalTheme].
 * @param enabled Boolean indicating whether the button is enabled or disabled.
 */
@Deprecated("Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter instead")
@Composable
fun HawkinsButton(
  type: HawkinsButtonType,
  text: String,
  onClick: () -> Unit,
  icon: HawkinsIcon,
  modifier: Modifier = Modifier,
  theme: Theme = ThemeLocals.localTheme().current,
  size: HawkinsButtonSize = HawkinsButtonSize.Standard,
  enabled: Boolean = true,
) {
  // The icon becomes leading content through ButtonContentMetrics.Icon. isDark is fixed to false,
  // so this overload never shows the loader.
  val metric = ButtonTokens.from(theme)
  HawkinsButtonContent(
    type = type,
    text = text,
    onClick = onClick,
    modifier = modifier,
    metric = metric,
    size = size,
    enabled = enabled,
    isDark = false,
    metrics = ButtonContentMetrics.Icon(icon),
    metrics1 = null,
  )
}

/**
 * Draws the Material button with the resolved colors, ripple and layout values.
 * The button is disabled while [isDark] shows the loading indicator.
 */
@Composable
private fun HawkinsButtonBody(
  size: HawkinsButtonSize,
  colors: ButtonColors,
  ripple: ColorSnapshot,
  border: BorderStroke?,
  style: TextStyle,
  text: String?,
  onClick: () -> Unit,
  enabled: Boolean,
  isDark: Boolean = false,
  source: MutableInteractionSource,
  modifier: Modifier = Modifier,
  metrics: ButtonContentMetrics? = null,
  metrics1: ButtonContentMetrics? = null,
  isBrand: Boolean = false,
  sizing: ButtonSizeSource,
) {
  // Both branches copy the same nine dimensions in the same positional order. That order must
  // match ButtonLayout's parameters, because the accessors used below, such as smallPaddingTop,
  // read the values back by name.
  val layout =
    when (sizing) {
      is ButtonSizeSource.Tokens ->
        ButtonLayout(
          sizing.tokens().dimensions().cornerRadius(),
          sizing.tokens().dimensions().itemSpacing(),
          sizing.tokens().dimensions().horizontalPadding(),
          sizing.tokens().dimensions().smallPaddingTop(),
          sizing.tokens().dimensions().smallPaddingBottom(),
          sizing.tokens().dimensions().standardPaddingTop(),
          sizing.tokens().dimensions().standardPaddingBottom(),
          sizing.tokens().dimensions().largePaddingTop(),
          sizing.tokens().dimensions().largePaddingBottom(),
        )
      is ButtonSizeSource.Custom ->
        ButtonLayout(
          sizing.spec().dimensions().cornerRadius(),
          sizing.spec().dimensions().itemSpacing(),
          sizing.spec().dimensions().horizontalPadding(),
          sizing.spec().dimensions().smallPaddingTop(),
          sizing.spec().dimensions().smallPaddingBottom(),
          sizing.spec().dimensions().standardPaddingTop(),
          sizing.spec().dimensions().standardPaddingBottom(),
          sizing.spec().dimensions().largePaddingTop(),
          sizing.spec().dimensions().largePaddingBottom(),
        )
    }

  // Providing Dp.Unspecified for LocalMinimumInteractiveComponentSize turns off Material's minimum
  // touch-target enlargement, so the button is only as large as its padding and content. The
  // ripple configuration built from the chosen HawkinsRipple applies to everything inside this
  // block, including the Material Button.
  CompositionLocalProvider(
    LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    LocalRippleConfiguration provides rippleConfiguration(ripple),
  ) {
    // Vertical padding is picked per size, while horizontal padding is the same for all sizes. For
    // example, Large yields the pair (largePaddingTop, largePaddingBottom), with horizontalPadding
    // on both sides.
    val sizePadding =
      when (size) {
        HawkinsButtonSize.Small ->
          layout.smallPaddingTop() to layout.smallPaddingBottom()
        HawkinsButtonSize.Standard ->
          layout.standardPaddingTop() to layout.standardPaddingBottom()
        HawkinsButtonSize.Large ->
          layout.largePaddingTop() to layout.largePaddingBottom()
      }

    val top: Dp = sizePadding.first
    val bottom: Dp = sizePadding.second
    val horizontal: Dp = layout.horizontalPadding()
    // This value sizes the loader. Small uses Small.iconSize(), while Standard and Large both use
    // Standard.iconSize(), so a Large button's loader is the same size as a Standard one.
    val height: Dp =
      if (size == HawkinsButtonSize.Small) HawkinsButtonSize.Small.iconSize() else HawkinsButtonSize.Standard.iconSize()

    val content: @Composable () -> Unit = {
      ButtonRowContent(
        metrics = metrics,
        metrics1 = metrics1,
        size = size,
        colors = colors,
        text = text,
        style = style,
        height = height,
        isDark = isDark,
        isBrand = isBrand,
        layout = layout,
      )
    }
    val shape = RoundedCornerShape(layout.cornerRadius())
    // PaddingValues takes start, top, end and bottom, so horizontal padding is applied to both
    // sides.
    val padding = PaddingValues(horizontal, top, horizontal, bottom)

    // enabled is forced false while isDark is set, so clicks are ignored and the disabled colors
    // apply during loading. Passing null for elevation leaves the button with no shadow.
    Button(
      onClick = onClick,
      modifier = modifier.heightIn(min = 1.dp),
      enabled = enabled && !isDark,
      shape = shape,
      colors = colors,
      elevation = null,
      border = border,
      contentPadding = padding,
      interactionSource = source,
    ) {
      content()
    }
  }
}

/**
 * Lays out the optional leading content, the text and the optional trailing content in a row.
 * While [isDark] is set, a loader of size [height] is drawn and the row is kept invisible so
 * the button keeps its size.
 */
@Composable
private fun ButtonRowContent(
  metrics: ButtonContentMetrics?,
  metrics1: ButtonContentMetrics?,
  size: HawkinsButtonSize,
  colors: ButtonColors,
  text: String?,
  style: TextStyle,
  height: Dp,
  isDark: Boolean,
  isBrand: Boolean,
  layout: ButtonLayout,
) {
  // The Box centers the loader over the row. The loader is emitted first, so the row is drawn on
  // top of it, but the row is invisible while loading.
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.Center,
  ) {
      // Brand buttons force Theme.Dark for the loader; all other types inherit the surrounding
      // LocalColorMode.
      if (isDark) {
        val colorMode =
          if (isBrand) {
            Theme.Dark
          } else {
            ThemeLocals.localTheme().current
          }
        CompositionLocalProvider(ThemeLocals.localTheme() provides colorMode) {
          HawkinsCircularProgress(
            Modifier.size(height),
            strokeWidth = 2.dp,
          )
        }
      }
      // IntrinsicSize.Max sizes the row to its children's natural widths, which gives the weighted
      // text box a definite width. An alpha of 0 while isDark hides the content but still measures
      // it, so the button keeps its size when loading starts.
      Row(
        modifier =
          Modifier
            .width(IntrinsicSize.Max)
            .alpha(if (isDark) 0f else 1f),
        horizontalArrangement = Arrangement.spacedBy(layout.itemSpacing()),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        if (metrics != null) {
          ButtonContentIcon(metrics, size, colors)
        }

        // The text box takes weight(1f), so the width left over after the icons goes to the text.
        // The text wraps to at most three lines and is cut off with an ellipsis beyond that.
        if (text != null) {
          Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
          ) {
            // Color.Unspecified makes Text fall back to the style's color and then to the
            // LocalContentColor supplied by the Material Button from colors. The string passes
            // through resolveString with the current Context before it is shown. Text is centered
            // only when there is neither leading nor trailing content; otherwise null leaves the
            // style's alignment in place.
            Text(
              text = resolveString(text, LocalContext.current),
              color = Color.Unspecified,
              textAlign = if (metrics1 == null && metrics == null) TextAlign.Center else null,
              overflow = TextOverflow.Ellipsis,
              maxLines = 3,
              style = style,
            )
          }
        }

        // Trailing content goes through the same sizing and coloring as the leading content, after
        // the text.
        if (metrics1 != null) {
          ButtonContentIcon(metrics1, size, colors)
        }
      }
  }
}

/**
 * Draws one leading or trailing item. Icon content uses HawkinsIconSize.Small for Small buttons
 * and Standard for every other size. Custom content is placed, centered, in a square of
 * size.iconSize(), with colors.contentColor provided as LocalContentColor, so any content that
 * reads that local follows the button's content color.
 */
@Composable
private fun ButtonContentIcon(
  metrics: ButtonContentMetrics,
  size: HawkinsButtonSize,
  colors: ButtonColors,
) {
  when (metrics) {
    is ButtonContentMetrics.Icon -> {
      val iconSize = when (size) {
        HawkinsButtonSize.Small -> HawkinsIconSize.Small
        else -> HawkinsIconSize.Standard
      }
      HawkinsIconView(
        metrics.icon,
        null,
        size = iconSize,
      )
    }
    is ButtonContentMetrics.Custom -> {
      Box(
        modifier = Modifier.size(size.iconSize()),
        contentAlignment = Alignment.Center,
      ) {
        CompositionLocalProvider(
          LocalContentColor provides colors.contentColor,
        ) {
          metrics.content()
        }
      }
    }
  }
}
