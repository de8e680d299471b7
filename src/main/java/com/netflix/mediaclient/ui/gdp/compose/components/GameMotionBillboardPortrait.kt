/*
 * Renders a portrait game billboard: a full-width square poster with a button over it, and under
 * the poster a centered column holding a thumbnail, the title, an optional subtitle, and a row
 * with the tagline and content rating. Constraint references pin the column's top to the poster's
 * bottom edge, so the column's position follows the poster's height. The rating icon resource is
 * looked up once per advisory value and reused across recompositions.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.image.RemoteImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * The caller's modifier goes to the outer ConstraintLayout, so the caller sets the size and
 * placement of the whole billboard, and onClick is wired only to the button.
 */
@Composable
fun GameMotionBillboardPortrait(
    imageUrl: String,
    thumbnailUrl: String,
    title: String,
    subtitle: String?,
    tagline: String?,
    enabled: Boolean,
    advisory: ContentAdvisory,
    ratingLabel: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // Each reference ties one child to its constraints, and billboardRef is also read by the
        // content column's top link, so removing or renaming it breaks that link.
        val (buttonRef, billboardRef, contentRef) = createRefs()

        // The button is declared before the poster, but the poster's zIndex of -1 draws it
        // underneath, so the button stays visible on top.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            onClick = onClick,
            icon = HawkinsIcon.ButtonIcon,
            label = null,
            modifier = Modifier.constrainAs(buttonRef) {
            },
        )

        // Poster art
        RemoteImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(billboardRef) {
                }
                .zIndex(-1f)
                .drawWithCache {
                    onDrawBehind {
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(contentRef) {
                    // Because the poster uses fillMaxWidth with aspectRatio(1f), its height equals
                    // its width: a 360dp wide layout starts the column 360dp down, and the 12dp
                    // vertical padding then adds space above the thumbnail.
                    top.linkTo(billboardRef.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The thumbnail is a fixed 96dp square, clipped with a 16dp corner radius, which is
            // rounder than the poster's 6dp.
            RemoteImage(
                url = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .aspectRatio(ratio = 1f)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
            HawkinsText(
                text = title,
                color = HawkinsTokens.Color.Primary,
                textStyle = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center,
            )
            // isNullOrBlank skips both null and whitespace-only subtitles, so no empty line takes
            // up height. After the check, subtitle is smart-cast to non-null.
            if (!subtitle.isNullOrBlank()) {
                HawkinsText(
                    text = subtitle,
                    color = HawkinsTokens.Color.Primary,
                    textStyle = HawkinsTokens.Typography.Subtitle,
                    textAlign = TextAlign.Center,
                )
            }
            val taglineTextStyle = HawkinsTokens.Typography.Tagline
            // The row fills the width and centers its children, so the tagline and rating group
            // sit together in the middle, and with no tagline only the rating group is centered.
            Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only null is checked here, unlike subtitle, so a blank tagline still renders
                // along with its 12dp gap.
                tagline?.let {
                    HawkinsText(
                        text = it,
                        color = HawkinsTokens.Color.Secondary,
                        textStyle = taglineTextStyle,
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }

                val context = LocalContext.current
                // Keyed on advisory, the lookup reruns only when advisory changes by equality. The
                // provider is chosen from advisory.advisoryBoard, and a null result is handled
                // below.
                val ratingDetails = remember(advisory) {
                    ContentAdvisoryProvider.getProvider(advisory.advisoryBoard)
                        .getRatingIconResource(context, advisory, true)
                }

                // Rating icon and label sit inside the tagline row
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole rating group, icon included, appears only when ratingLabel is
                    // non-null, so an icon without a label is never drawn.
                    ratingLabel?.let {
                        ratingDetails?.let { details ->
                            Image(
                                painter = painterResource(details),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp),
                            )
                        }

                        // Kept to one line with an ellipsis, so a long label is cut off instead of
                        // making the row taller.
                        HawkinsText(
                            text = ratingLabel,
                            color = HawkinsTokens.Color.Primary,
                            textStyle = HawkinsTokens.Typography.RatingLabel,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                        )
                        // In this horizontal row the spacer adds no width, and its 16dp height
                        // sets a minimum height for the inner row.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
