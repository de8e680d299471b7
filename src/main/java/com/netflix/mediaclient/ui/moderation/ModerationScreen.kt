/*
 * The moderation notice: a title and body for the ban, suspension (with its end date when
 * known) or warning (with the server's message), a link to the community guidelines, and the
 * buttons that leave the screen or, for a suspension, check access again.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import java.text.DateFormat

@Composable
fun ModerationScreen(viewModel: ModerationViewModel) {
    // collectAsState recomposes the screen whenever setMessage replaces the message, so the title,
    // body and buttons always follow the newest message.
    val message by viewModel.message.collectAsState()
    // The when covers the sealed ModerationMessage with no else branch, so a new subtype will not
    // compile until it gets a title and body here. A Suspend with an endDate formats it in the
    // default locale's date style, and a null endDate falls back to the generic suspension body. A
    // Warning shows the server's text, or the stock body when that text is null.
    val (title, body) = when (val m = message) {
        is ModerationMessage.Ban ->
            stringResource(R.string.moderation_ban_title) to stringResource(R.string.moderation_ban_body)
        is ModerationMessage.Suspend ->
            stringResource(R.string.moderation_suspension_title) to
                (m.endDate?.let { stringResource(R.string.moderation_suspension_until, DateFormat.getDateInstance().format(it)) }
                    ?: stringResource(R.string.moderation_suspension_body))
        is ModerationMessage.Warning ->
            stringResource(R.string.moderation_warning_title) to (m.message ?: stringResource(R.string.moderation_warning_body))
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = Color.White, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(body, color = Color.White, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        // The view model logs this tap against the current screen, then opens the guidelines with
        // the current profile's gamer profile id, which is null when there is no user agent or
        // profile.
        TextButton(onClick = viewModel::onCommunityGuidelinesClicked) {
            Text(stringResource(R.string.g2g_discovery_game_community_guidelines), color = Color.White)
        }
        // Only a suspension can end, so only a suspension offers a new access check, which goes to
        // ModerationActionHandler.checkPlayerAccess.
        if (message is ModerationMessage.Suspend) {
            OutlinedButton(onClick = viewModel::onCheckAccessClicked) {
                Text(stringResource(R.string.moderation_check_again))
            }
        }
        Button(onClick = viewModel::onDismissClicked) {
            // A Warning gets the OK label because dismissing it only closes the screen. A ban or
            // suspension gets Leave because onDismissClicked then also moves the game task to the
            // back.
            Text(stringResource(if (message is ModerationMessage.Warning) R.string.label_ok else R.string.moderation_leave))
        }
    }
}
