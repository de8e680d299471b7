/*
 * Draws a server-driven section as an orientation-specific headline stacked above the caller's
 * section content. The orientation read from the current configuration picks the portrait or
 * landscape headline. Each headline pulls the multi-headline treatment from the section data and
 * finds the layout entry for its orientation, which only decides whether a background is painted.
 * It then lays the title and subtitle content over that background. No state is kept, so an
 * orientation change simply recomposes and reselects.
 */
package com.netflix.depp.impl.pinot.section.multiheadline

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.PinotTreatment
import com.netflix.depp.api.TreatmentFactory
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.MultiHeadlineTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.type.ScreenOrientation

/**
 * MultiHeadline pinot treatment.
 * Renders different headline layout for portrait vs landscape modes.
 */
@Composable
fun PinotMultiHeadlineSection(
    pinotTreatment: PinotTreatment,
    treatmentFactory: TreatmentFactory,
    sectionData: ServerElementSectionData,
    sectionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any orientation other than portrait, including undefined, takes the landscape path below.
    val isPortrait = LocalConfiguration.current.orientation ==
        Configuration.ORIENTATION_PORTRAIT

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline always comes before sectionContent in the column. If the data carries no
        // multi-headline treatment, the headline returns early and only the content is shown.
        if (isPortrait) PortraitHeadline(data = sectionData)
        else LandscapeHeadline(data = sectionData)
        sectionContent()
    }
}

@Composable
private fun PortraitHeadline(data: ServerElementSectionData) {
    // If any link in this null-safe chain is missing, nothing is drawn at all, not even the
    // background.
    val treatment = data.treatmentFragment().treatment()?.multiHeadlineTreatment() ?: return
    // The first matching entry wins, so later duplicates for the same orientation are ignored. A
    // null layouts list or no match leaves headline null, which means no background.
    val headline = treatment.layouts()?.firstOrNull {
        it?.orientation() == ScreenOrientation.PORTRAIT
    }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The background is emitted before the metric content because later Box children paint on
        // top of earlier ones.
        if (headline != null && headline.showBackground()) BackgroundImage()
        // Width is pinned to the full screen width in dp, not to the parent. The tag appends the
        // section id, so id "42" gives "PinotMultiHeadlineSectionTreatment_s:42".
        MetricContent(
            treatment,
            Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp)
                .withTag("PinotMultiHeadlineSectionTreatment_s:" + data.sectionId()),
        )
    }
}

@Composable
private fun LandscapeHeadline(data: ServerElementSectionData) {
    // This mirrors the portrait path but matches the LANDSCAPE entry. With the sample treatment,
    // both entries have showBackground true, so both orientations paint it.
    val treatment = data.treatmentFragment().treatment()?.multiHeadlineTreatment() ?: return
    val headline = treatment.layouts()?.firstOrNull {
        it?.orientation() == ScreenOrientation.LANDSCAPE
    }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        if (headline != null && headline.showBackground()) BackgroundImage()
        MetricContent(
            treatment,
            Modifier
                .width(LocalConfiguration.current.screenWidthDp.dp)
                .withTag("PinotMultiHeadlineSectionTreatment_s:" + data.sectionId()),
        )
    }
}

/**
 * The BoxScope receiver is required because matchParentSize and align exist only inside a Box.
 */
@Composable
private fun BoxScope.BackgroundImage() {
    val contentScale = ContentScale.FillWidth
    val imageHeight = 76.dp
    // matchParentSize takes the Box's size after the other children are measured. The solid fill
    // therefore covers the metric content's area without making the Box larger.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(resolveColor(Tokens.ColorToken.SectionBackground)),
    )
    // The artwork is scaled to the full width but capped at 76dp tall. For content taller than
    // that, the area below the artwork shows only the solid section color.
    Image(
        painter = painterResource(R.drawable.discovery_home_content_background),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopStart)
            .heightIn(max = imageHeight)
            .fillMaxWidth(),
        contentScale = contentScale,
    )
}

@Composable
private fun MetricContent(
    headline: MultiHeadlineTreatment,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title row is emitted only when a title exists. The subtitle is handled
        // independently, so either one can appear alone.
        headline.title()?.let { title ->
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both the icon and the text use CenterVertically, which overrides the Row's Top
                // alignment so they line up on their centers.
                Image(
                    painter = painterResource(R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                HawkinsText(
                    text = title,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    style = Tokens.TypographyToken.Title,
                )
            }
        }
        // The subtitle's top padding is 0, so the gap below the title comes from the title row's
        // 4dp bottom padding.
        headline.subtitle()?.let { body ->
            HawkinsText(
                text = body,
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                color = Tokens.ColorToken.SecondaryText,
                style = Tokens.TypographyToken.Body,
            )
        }
    }
}

// Sample treatment with a background in both orientations.
private val initializer = SectionTreatmentFragment.Treatment(
    "PinotMultiHeadlineSectionTreatment",
    null,
    MultiHeadlineTreatment(
        "1",
        "A tail of cat",
        "A dog will flatter you, but you have to flatter the cat.",
        listOf(
            MultiHeadlineTreatment.Layout(ScreenOrientation.PORTRAIT, true),
            MultiHeadlineTreatment.Layout(ScreenOrientation.LANDSCAPE, true),
        ),
        MultiHeadlineTreatment.Artwork(
            MultiHeadlineTreatment.Image("url"),
        ),
    ),
    null,
)
