/*
 * Builds the display model for the copy-link screen from optional server text. Each text becomes a
 * FallbackString that pairs an explicit value with a string resource id. A null CopyLinkData still
 * yields a full model whose explicit values are all null and whose feature list is empty.
 */
@file:JvmName("SignUpCopyLinkViewModelKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureIcon
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList

internal val EIGHT_HOURS: Duration = 8.toDuration(DurationUnit.HOURS)

internal fun CopyLinkData?.toUiModel() = CopyLinkUiModel(
    title = FallbackString(
        explicitValue = this?.title,
        resId = R.string.copy_url_title,
    ),
    description = FallbackString(
        explicitValue = this?.description,
        resId = R.string.copy_url_description,
    ),
    signOut = FallbackString(
        explicitValue = this?.signOut,
        resId = R.string.menu_signout_action,
    ),
    features = (this?.features ?: emptyList())
        .mapNotNull {
            // Only the three known icons are kept, each mapped to a design icon and a label
            // resource; mapNotNull drops any other or null icon, so features [PLAY, null] give one
            // entry.
            val pair = when (it.first) {
                FeatureIcon.PLAY -> HawkinsIcon.PlayCircle to R.string.copy_url_feature_play
                FeatureIcon.JOYSTICK -> HawkinsIcon.Joystick to R.string.copy_url_feature_joystick
                FeatureIcon.CIRCLE_SLASH -> HawkinsIcon.CircleSlash to R.string.copy_url_feature_cancel_anytime
                else -> null
            }
            if (pair != null) {
                // The server label may be null; the resource chosen from the icon is carried with
                // it.
                pair.first to FallbackString(
                    explicitValue = it.second,
                    resId = pair.second,
                )
            } else {
                null
            }
        }.toImmutableList(),
    doItLater = FallbackString(
        explicitValue = this?.doItLater,
        resId = R.string.copy_url_do_it_later,
    ),
    copyLink = FallbackString(
        explicitValue = this?.copyLink,
        resId = R.string.copy_url_button,
    ),
    copyLinkSuccess = FallbackString(
        explicitValue = this?.copyLinkInstruction,
        resId = R.string.copy_url_instruction,
    ),
)
