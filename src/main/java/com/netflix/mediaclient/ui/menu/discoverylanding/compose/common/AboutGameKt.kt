/*
 * Renders a game's version and device details, either as a compact two-line block or as a
 * selectable five-line block. The LiveData overload observes the source and passes the current
 * value to the second overload, which does the drawing. The second overload keeps a remembered
 * flag that chooses the layout. A long press on the compact block sets that flag, which makes the
 * next composition draw the expanded block, and also copies the full details to the clipboard.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import androidx.compose.ui.platform.testTag
import com.netflix.nfgsdk.R

@Composable
internal fun AboutGame(
    data: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
) {
    // Collected with a null initial value, this yields null until the LiveData holds a value, so
    // nothing is drawn before the first emission.
    val about = remember(data) { data.asFlow() }.collectAsStateWithLifecycle(null).value
    AboutGame(
        about = about,
        modifier = modifier,
    )
}

@Composable
internal fun AboutGame(
    about: MenuAboutGame?,
    modifier: Modifier = Modifier,
) {
    // Only the long press in the compact branch changes this flag. The expanded branch has no
    // gesture handler, so the view stays expanded as long as this call remains in the composition.
    var isDetailedShown by remember { mutableStateOf(false) }

    // The context and clipboard manager are read during composition so the long-press lambda can
    // use them. Composition locals cannot be read from inside the gesture coroutine.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current

    // A null value renders nothing at all, with no placeholder and no reserved space.
    if (about != null) {
        if (isDetailedShown) {
            // The caller's modifier is applied here rather than to the inner Column. The
            // SelectionContainer lets the user select and copy individual lines.
            SelectionContainer(
                modifier = modifier,
            ) {
                // The Column starts from a fresh Modifier because the caller's modifier is already
                // on the SelectionContainer.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag("AboutGame_expanded"),
                    horizontalAlignment = CenterHorizontally
                ) {
                    // Each string resource formats one field into a labelled line. The same five
                    // lines, in the same order, make up the clipboard text built in the long-press
                    // handler.
                    Text(
                        text = context.getString(R.string.label_help_sdk_version, about.sdkVersion),
                        style = TextTokens.Style.Default,
                        color = TextTokens.Color.Default,
                        modifier = Modifier
                            .wrapContentWidth(CenterHorizontally)
                            .testTag("AboutGame_ngp_version")
                    )
                    Text(
                        text = context.getString(R.string.label_help_game_app_version, about.gameVersion),
                        style = TextTokens.Style.Default,
                        color = TextTokens.Color.Default,
                        modifier = Modifier
                            .wrapContentWidth(CenterHorizontally)
                            .testTag("AboutGame_app_version")
                    )
                    Text(
                        text = context.getString(R.string.label_help_game_build_version, about.gameBuildVersion),
                        style = TextTokens.Style.Default,
                        color = TextTokens.Color.Default,
                        modifier = Modifier
                            .wrapContentWidth(CenterHorizontally)
                            .testTag("AboutGame_app_build_number")
                    )
                    Text(
                        text = context.getString(R.string.label_help_esn, about.esn),
                        style = TextTokens.Style.Default,
                        color = TextTokens.Color.Default,
                        modifier = Modifier
                            .wrapContentWidth(CenterHorizontally)
                            .testTag("AboutGame_esn")
                    )
                    // This line is shown as the raw field, with no resource label. It is also the
                    // last line of the clipboard text.
                    Text(
                        text = about.messagingOnboardingInfo,
                        style = TextTokens.Style.Default,
                        color = TextTokens.Color.Default,
                        modifier = Modifier
                            .wrapContentWidth(CenterHorizontally)
                            .testTag("AboutGame_messaging_info")
                    )
                }
            }
        } else {
            // In the compact branch, the caller's modifier comes first and the gesture handler is
            // chained onto it.
            Column(
                modifier = modifier
                    .pointerInput(about) {
                        // The flag is always false in this branch, so the toggle sets it to true.
                        // The copied text is five labelled lines joined by four newlines, with no
                        // trailing newline. The trailing lambda is the tap handler.
                        detectTapGestures(
                            // Long press toggles the detailed view and copies the details to the clipboard
                            onLongPress = {
                                isDetailedShown = !isDetailedShown
                                val details = context.getString(R.string.label_help_sdk_version, about.sdkVersion) + "\n" +
                                    context.getString(R.string.label_help_game_app_version, about.gameVersion) + "\n" +
                                    context.getString(R.string.label_help_game_build_version, about.gameBuildVersion) + "\n" +
                                    context.getString(R.string.label_help_esn, about.esn) + "\n" + about.messagingOnboardingInfo
                                clipboardManager.setText(
                                    AnnotatedString(details)
                                )
                            }
                        ) {
                            // Do nothing
                        }
                    }
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = CenterHorizontally
            ) {
                // The compact form shows only the first two fields. maxLines = 1 keeps each of
                // them to a single line however long the value is.
                Text(
                    text = context.getString(R.string.label_help_sdk_version, about.sdkVersion),
                    style = TextTokens.Style.Default,
                    color = TextTokens.Color.Default,
                    maxLines = 1,
                    modifier = Modifier
                        .wrapContentWidth(CenterHorizontally)
                        .testTag("AboutGame_ngp_version")
                )
                // This 4dp gap exists only in the compact form. The expanded Column stacks its
                // lines with no spacer.
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = context.getString(R.string.label_help_game_app_version, about.gameVersion),
                    style = TextTokens.Style.Default,
                    color = TextTokens.Color.Default,
                    maxLines = 1,
                    modifier = Modifier
                        .wrapContentWidth(CenterHorizontally)
                        .testTag("AboutGame_app_version")
                )
            }
        }
    }
}
