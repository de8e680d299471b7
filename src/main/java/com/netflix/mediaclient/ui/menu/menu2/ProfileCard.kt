/*
 * Draws a profile summary card in Jetpack Compose: avatar, profile name, optional handle, an
 * online-visibility status line and a trailing more-options icon. ProfileCard lays out the row and
 * hands the name to ProfileName and the status line to VisibilityIndicator. VisibilityIndicator
 * animates in or out depending on whether a visibility wrapper is passed. The whole card carries
 * one accessibility description built from the name and handle, while the avatar and icon have
 * null descriptions so they are not announced separately. The test-tag constants let UI tests find
 * the card, the name and the two status dots, and getMockUserProfile builds a sample profile with
 * a handle set.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsContentText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.tokenColor
import com.netflix.image.NetflixImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dp2px
import androidx.compose.ui.platform.testTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFragment

/**
 * Test tags applied through testTag; the two indicator tags sit on the status circles, not on the
 * captions beside them.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"

const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"

const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"

const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = "test_tag_menu_2_screen_profile_name"

/**
 * A null profile still renders a card: the avatar gets a null source, and the name and handle are
 * skipped. A null wrapper hides the status line.
 */
@Composable
fun ProfileCard(
    profile: UserProfile?,
    wrapper: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier
) {
    val context : Context = LocalContext.current
    // remember is keyed on the profile, its name and its handle, so this text is recomputed
    // whenever any of them changes.
    val accessibilityText = remember(profile, profile?.profileName, profile?.fullHandle) {
        val fullHandle = profile?.fullHandle
        // The handle formatter is used only when both the profile and its fullHandle are non-null;
        // otherwise only the profile name, possibly null, is passed to the plain formatter.
        if (profile == null || fullHandle == null) {
            context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
        } else {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, fullHandle)
        }
    }

    // Modifier order matters here: clip comes before background so the fill follows the 8dp
    // rounded corners. padding comes after background so the padded area is also filled. semantics
    // attaches the single description to the whole row.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .testTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
                .background(tokenColor(HawkinsTokens.ColorToken.CardBackground))
                .padding(10.dp)
                .semantics { contentDescription = accessibilityText },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Fixed 70dp square avatar, cropped to fill and rounded. The empty Box placeholder fills
        // the slot while the image is not yet shown.
        NetflixImage(
            src = profile?.avatarUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .size(70.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .align(alignment = Alignment.CenterVertically),
            placeholder = { Box(modifier = Modifier.fillMaxSize()) },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width left between the avatar and the icon.
        // animateContentSize smooths height changes when the handle or status line appears or
        // disappears.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileName(profile = profile)
            // The handle row is emitted only when fullHandle is non-null.
            profile?.fullHandle?.let { HandleWithIcon(handle = it) }
            VisibilityIndicator(wrapper)
        }
        // Decorative trailing icon with no content description, vertically centred like the
        // avatar.
        HawkinsIconView(
            icon = HawkinsIcon.MoreVertical,
            contentDescription = null,
            modifier = Modifier.padding(8.dp).align(alignment = Alignment.CenterVertically),
            size = HawkinsIconSize.Small,
            tint = HawkinsTokens.ColorToken.IconSecondary
        )
    }

}

/**
 * Shown only while the wrapper is non-null; it enters by scaling up from 75% while fading in and
 * leaves the reverse way. Wrapper values other than OnlyMe and Friends render empty content.
 */
@Composable
private fun VisibilityIndicator(onlineVisibilitySettingWrapper: OnlineVisibilitySettingWrapper?){
    AnimatedVisibility(
        visible = onlineVisibilitySettingWrapper != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut()
    ) {
        when (onlineVisibilitySettingWrapper) {
            OnlineVisibilitySettingWrapper.OnlyYou -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Circle and Ring are both 10dp, so stacking them in one Box draws the ring
                    // over the filled dot.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        Circle(
                            color = tokenColor(HawkinsTokens.ColorToken.StatusOffline),
                            modifier =
                            Modifier
                                .size(10.dp)
                                .align(alignment = Alignment.Center)
                                .testTag(TEST_TAG_ONLY_YOU_INDICATOR)
                        )
                        Ring(
                            color = tokenColor(HawkinsTokens.ColorToken.StatusRing),
                            width = 2.dp,
                            modifier = Modifier.size(10.dp)
                        )
                    }
                    Spacer(Modifier.size(4.dp))
                    HawkinsContentText(
                        text = TextContent.Raw(stringResource(id = R.string.social_profile_card_appearing_offline)),
                        color = HawkinsTokens.ColorToken.TextSecondary,
                        typography = HawkinsTokens.TypographyToken.Caption,
                        maxLines = 1
                    )
                }
            }
            is OnlineVisibilitySettingWrapper.Friends -> {
                // The Box is padded at its start by dot size plus margin (10dp + 4dp = 14dp),
                // which leaves room for the dot beside the text.
                val ringIndicatorSize = 10.dp
                val ringToTextMargin = 4.dp
                Box(modifier = Modifier.padding(start = ringIndicatorSize + ringToTextMargin), contentAlignment = Alignment.TopStart) {
                    // These locals start at zero and are overwritten by the onTextLayout callback
                    // with the first line's top, bottom and start offset.
                    var top by remember { mutableStateOf(0f) }
                    var bottom by remember { mutableStateOf(0f) }
                    var xOffset by remember { mutableStateOf(0) }
                    val indicatorSizePx = ringIndicatorSize.dp2px()
                    val remotePlaybackTitle = onlineVisibilitySettingWrapper.remotePlaybackTitle
                    // With a remote playback title, the formatted status string includes that
                    // title; without one, the generic playing string is used.
                    val eaActivityStatus = remotePlaybackTitle?.let { rpt -> stringResource(R.string.social_profile_card_playing_status, rpt) } ?: stringResource(R.string.social_profile_card_playing)
                    HawkinsText(
                        text = eaActivityStatus,
                        color = HawkinsTokens.ColorToken.TextActivity,
                        typography = HawkinsTokens.TypographyToken.Caption,
                        maxLines = 2,
                        onTextLayout = { textLayoutResult ->
                            top = textLayoutResult.getLineTop(0)
                            bottom = textLayoutResult.getLineBottom(0)
                            xOffset = textLayoutResult.getLineStart(0)
                        }
                    )
                    // Places the dot in the start padding, vertically centred on the first text line
                    val indicatorPosition = xOffset - indicatorSizePx - ringToTextMargin.dp2px()
                    // In RTL the start padding is on the right, so the horizontal offset is
                    // negated. With a line start of 0, a 20 px dot and an 8 px margin, the offset
                    // is -28, moving the dot back by its size plus margin. Vertically, a first
                    // line spanning 0 to 40 px with a 20 px dot gives -((40 - 0) / 2 - 20 / 2) =
                    // -10.
                    Circle(
                        color = tokenColor(HawkinsTokens.ColorToken.StatusOnline),
                        modifier =
                        Modifier
                            .size(ringIndicatorSize)
                            .testTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
                        horizontalOffsetInPx = if (LocalLayoutDirection.current == LayoutDirection.Rtl) -indicatorPosition else indicatorPosition,
                        verticalOffsetInPx = -(((bottom - top) / 2) - (indicatorSizePx / 2))
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Emits nothing when the profile or its name is null. Otherwise it shows a single-line, ellipsized
 * title at 15sp, tagged for tests.
 */
@Composable
private fun ProfileName(profile: UserProfile?){
    profile?.profileName?.also { pName ->
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            HawkinsText(
                text = pName,
                modifier = Modifier.testTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
                color = HawkinsTokens.ColorToken.TextPrimary,
                typography = HawkinsTokens.TypographyToken.Title,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                translatable = true,
                maxLines = 1
            )
        }
    }
}

/**
 * Builds a UserProfileImpl from a ProfileFragment that has three string fields and the rest null.
 * It then sets fullHandle so the handle row and handle-based accessibility text are exercised.
 */
internal fun getMockUserProfile(): UserProfileImpl {
    val mock =
        ProfileFragment(
            "tristique",
            "convallis",
            "name",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    val userProfile = UserProfileImpl(mock)
    // Without this assignment, ProfileCard would skip HandleWithIcon and use the name-only
    // accessibility formatter.
    userProfile.fullHandle = "fullHandle"
    return userProfile
}
