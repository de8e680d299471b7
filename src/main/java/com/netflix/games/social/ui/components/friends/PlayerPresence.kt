/*
 * Renders one player row: the avatar, an 8dp gap, then a column of up to three text lines. Each
 * text composable decides on its own whether to show anything and returns early if not, so the
 * column may hold only the name or nothing at all. The game line and the same-account line can
 * never both appear, because one needs a CONNECTED relationship and the other a SUGGESTED one.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.avatar.PlayerAvatar
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsRichText
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.nfgsdk.R

/** Displays a player's avatar next to their name, current game and same-account evidence. */
@Composable
fun PlayerPresence(metric: SocialPlayer, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the row always spans the width it is
    // given, with 3dp padding inside that width.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(3.dp)
    ) {
        PlayerAvatar(metric)
        Spacer(modifier = Modifier.size(8.dp))
        // The column adds its own 3dp end padding, so text keeps 6dp in total from the row's right
        // edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(end = 3.dp),
        ) {
            // The call order fixes the line order: name, then game, then evidence.
            PresenceName(metric)
            PresenceGame(metric)
            PresenceSameAccount(metric)
        }
    }
}

@Composable
private fun PresenceName(metric: SocialPlayer) {
    // A null name shows no text at all, but a blank name is still shown, unlike the game name
    // below.
    val name = metric.displayName ?: return
    HawkinsText(
        name,
        modifier = Modifier.padding(vertical = 2.dp),
        color = TextTokens.Color.Primary,
        style = TextTokens.Style.Title,
        maxLines = 1,
    )
}

@Composable
private fun PresenceGame(metric: SocialPlayer, modifier: Modifier = Modifier) {
    // Both conditions must hold: an Available player who is SUGGESTED shows no game line.
    if (metric.presenceStatus != PresenceStatus.Available ||
        metric.relationship != SocialRelationship.CONNECTED
    ) return
    // A blank value such as "  " is treated like null and shows nothing.
    val name = metric.gameName?.takeIf(String::isNotBlank) ?: return
    HawkinsRichText(
        TextContent.Plain(stringResource(R.string.social_friends_screen_player_presence_game, name)),
        modifier = modifier,
        color = TextTokens.Color.Secondary,
        style = TextTokens.Style.Body,
        maxLines = 2,
    )
}

@Composable
private fun PresenceSameAccount(metric: SocialPlayer, modifier: Modifier = Modifier) {
    if (metric.relationship != SocialRelationship.SUGGESTED) return
    // firstOrNull is used only as a presence check and its result is thrown away, so an empty
    // evidence list also returns early.
    metric.evidence.firstOrNull {
            it == SocialEvidence.SAME_ACCOUNT
        } ?: return
    HawkinsRichText(
        TextContent.Plain(
            stringResource(
                R.string.social_add_friends_screen_suggest_friends_same_account_evidence
            )
        ),
        modifier = modifier,
        color = TextTokens.Color.Secondary,
        style = TextTokens.Style.Body,
        maxLines = 1,
    )
}
