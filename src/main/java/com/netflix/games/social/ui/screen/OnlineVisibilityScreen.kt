/*
 * The online visibility screen: the two choices, the current one selected.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.visibility.OnlineVisibilityEvent
import com.netflix.games.social.ui.visibility.OnlineVisibilityViewModel
import com.netflix.nfgsdk.R

/**
 * Shows a back button, the title and one radio row for each OnlineVisibilitySetting entry, in the
 * enum's order. The selected row is the one equal to the view model's visibility. Tapping a row
 * calls select with that setting, but the mark moves only when the visibility flow emits, not on
 * the tap itself. ONLY_YOU gets its own label and every other entry gets the only-friends label.
 * Back sends NavigateBack as an event.
 */
@Composable
fun OnlineVisibilityScreen(viewModel: OnlineVisibilityViewModel) {
    val current by viewModel.visibility.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(
                onClick = { viewModel.onEvent(OnlineVisibilityEvent.NavigateBack) },
                // The button's word takes the screen's text colour, so it reads on its dark background.
                colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
            ) {
                Text(stringResource(R.string.back_arrow_content_description))
            }
            Text(stringResource(R.string.g2g_discovery_online_visibility))
        }
        OnlineVisibilitySetting.entries.forEach { setting ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = current == setting, onClick = { viewModel.select(setting) })
                Text(
                    stringResource(
                        if (setting == OnlineVisibilitySetting.ONLY_YOU) R.string.social_visibility_only_you
                        else R.string.social_visibility_only_friends
                    )
                )
            }
        }
    }
}
