package com.netflix.depp.impl.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.colors.colorOf
import com.netflix.image.NetworkImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.CpuMetricsCollector
import com.netflix.nfgsdk.R

/**
 * The image and its border both use this shape, so the border follows the rounded corners exactly.
 */
val cardShape = RoundedCornerShape(16.dp)

/**
 * The top corners match cardShape, so the image's rounded top lines up with the card edge. The
 * smaller bottom radius rounds the corners below the text.
 */
private val imageShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomEnd = 6.dp,
    bottomStart = 6.dp,
)

private val placeholderShape = RoundedCornerShape(6.dp)

/**
 * With no subtitle the title comes back unchanged. Otherwise the title and subtitle are passed in
 * that order as format arguments to the string resource, which decides how they are joined.
 */
@Composable
fun subtitleOrTitle(subtitle: String?, title: String): String =
    subtitle?.let { stringResource(R.string.game_title_with_sub_game, title, it) } ?: title

@Composable
fun GameCard(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own size or padding is applied before the clip,
    // the fixed width and the click handler.
    val cardModifier = modifier
        .clip(shape = imageShape)
        .width(gameCardWidth())
        .clickable(onClick = { onClick() })

    // The card has no fixed height. It wraps its children, so the tallest chain of constraints
    // below the image sets the height.
    ConstraintLayout(modifier = cardModifier) {
        val (imageRef, titleRef, subtitleRef, genreRef) = createRefs()

        // The content description is null, so screen readers skip the image. The aspect ratio of 1
        // makes the image as tall as the card is wide. Crop fills that square without stretching.
        NetworkImage(
            imageUrl,
            null,
            CpuMetricsCollector.withTag(
                Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .aspectRatio(ratio = 1f)
                    .clip(cardShape)
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                        shape = cardShape,
                    ),
                "game_card_image",
            ),
            placeholder = GameCardPlaceholders.Image.placeholder(),
            contentScale = ContentScale.Crop,
        )

        // This text is empty but takes exactly three lines. It starts at the same top as the
        // subtitle, so the space below the image is always at least three lines tall, even when
        // the subtitle or genre is short.
        HawkinsText(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(imageRef.bottom, margin = 5.dp)
                start.linkTo(parent.start)
            },
            text = "",
            typography = HawkinsTokens.Typography.Primary,
            minLines = 3,
            maxLines = 3,
        )

        // Bias 0 between the parent's start and end keeps the text at the start edge while letting
        // it wrap to the card width. After two lines it is cut off with an ellipsis.
        HawkinsText(
            modifier = CpuMetricsCollector.withTag(
                Modifier.constrainAs(subtitleRef) {
                    top.linkTo(imageRef.bottom, margin = 5.dp)
                    linkTo(start = parent.start, end = parent.end, bias = 0f)
                },
                "game_card_title",
            ),
            text = subtitleOrTitle(subtitle, title),
            typography = HawkinsTokens.Typography.Primary,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )

        // When genre is null, nothing is placed. The card's height then comes from the image and
        // the three-line spacer.
        genre?.let { genre ->
            HawkinsText(
                genre,
                colorOf(HawkinsTokens.Colors.Secondary),
                CpuMetricsCollector.withTag(
                    Modifier.constrainAs(genreRef) {
                        linkTo(start = parent.start, end = parent.end, bias = 0f)
                        // This line sits 2dp under the subtitle. Bias 0 keeps it against the
                        // subtitle rather than centered in the space left before the parent's
                        // bottom.
                        linkTo(top = subtitleRef.bottom, bottom = parent.bottom, topMargin = 2.dp, bias = 0f)
                    },
                    "game_card_genre",
                ),
                HawkinsTokens.Typography.Secondary,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun GameCardShimmer(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the inner Column, not on this Box.
    Box {
        Column(
            modifier = modifier
                .clip(shape = imageShape)
                .width(gameCardWidth()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = CpuMetricsCollector.withTag(
                    Modifier
                        .aspectRatio(ratio = 1f)
                        .clip(cardShape)
                        .border(
                            width = 1.dp,
                            color = colorOf(HawkinsTokens.Colors.Border),
                            shape = cardShape,
                        ),
                    "game_card_image",
                ).shimmerBrush(),
            )

            // The 5dp top padding matches the card's 5dp text margin.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clip(placeholderShape)
                    .border(
                        width = 1.dp,
                        color = colorOf(HawkinsTokens.Colors.Border),
                        shape = placeholderShape,
                    )
                    .shimmerBrush(),
            ) {
                // The string "\n\n" holds three lines, but maxLines 2 cuts it to two. The
                // placeholder is therefore as tall as a two-line subtitle, and fillMaxWidth
                // stretches it across the card.
                HawkinsText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "\n\n",
                    typography = HawkinsTokens.Typography.Primary,
                    minLines = 1,
                    maxLines = 2,
                )
            }
        }
    }
}
