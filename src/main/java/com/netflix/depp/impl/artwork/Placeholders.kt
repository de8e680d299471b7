/*
 * Draws card-shaped placeholders, a clickable show card and a bordered shimmer box, both sized
 * from the same provider width and ratio with 6dp rounded corners so they fill identical slots in
 * a row.
 */
package com.netflix.depp.impl.artwork

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.ui.ShowCard
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.colorFor
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * Clickable card in a rounded 3:4 frame, with its content cropped to fill it.
 */
@Composable
fun PlaceholderCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cardWidth = BrowseSizeVarsProvider.cardWidth()
    // Width over height, so height comes out as width / 0.75; a card 120dp wide would be 160dp
    // tall.
    val aspectRatio = 0.75f

    // Clip comes before clickable, so the click indication is also clipped to the rounded corners.
    ShowCard(
        subtitle,
        title,
        modifier
            .width(cardWidth)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}

/**
 * Bordered shimmer placeholder in the shape of a card.
 */
@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    val cardWidth = BrowseSizeVarsProvider.cardWidth()
    // Same ratio as the card above, so a shimmer can stand in for a card without changing the
    // layout.
    val aspectRatio = 0.75f

    // Clip is applied before the border and shimmer so whatever the shimmer draws stays inside the
    // rounded shape, and the border reuses the 6dp shape so its outline matches the clip.
    Box(
        modifier = modifier
            .width(cardWidth)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = colorFor(ColorTokens.Border.Default),
                shape = RoundedCornerShape(6.dp)
            )
            .shimmerBrush()
    )
}
