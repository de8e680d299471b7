/*
 * The plain layout the social list screens share: a back arrow and a title, an optional button
 * under them, then each player's handle, or a message when there is none.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.nfgsdk.R

@Composable
fun SocialPlayerList(
    title: String,
    players: List<SocialUser>,
    emptyText: String,
    onBack: () -> Unit,
    buttonText: String? = null,
    onButton: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The buttons' words take the screen's text colour, so they read on its dark background.
        val buttonColors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current)
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, colors = buttonColors) { Text(stringResource(R.string.back_arrow_content_description)) }
            Text(title)
        }
        buttonText?.let { TextButton(onClick = onButton, colors = buttonColors) { Text(it) } }
        if (players.isEmpty()) {
            Text(emptyText, modifier = Modifier.padding(top = 16.dp))
        } else {
            LazyColumn {
                items(players, key = { it.id }) { player ->
                    Text(player.handle ?: player.id, modifier = Modifier.padding(vertical = 8.dp))
                }
            }
        }
    }
}
