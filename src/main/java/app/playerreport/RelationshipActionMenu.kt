/*
 * Draws a dropdown of relationship actions whose open state lives in a caller-owned MutableState.
 * Each action becomes a menu item, with a divider before every item but the first and a test tag
 * fixed by its position. A click may first notify onDismissClicked, then always sends the action's
 * event to uiEventHandler and closes the menu.
 */
package app.playerreport

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import color.colorOf
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import compose.ui.RelationshipAction
import typography.ListItemText
import app.social.events.RelationshipEvent
import divider.DividerComponent
import divider.DividerStyle
import icon.IconPainter
import icon.TextSize

@Composable
private fun RelationshipActionMenu(
    optionMenuExpanded: MutableState<Boolean>,
    actions: List<RelationshipAction>,
    onDismissClicked: (Boolean, RelationshipEvent?) -> Unit,
    uiEventHandler: UiEventHandler,
) {
    // The same 8dp rounded shape clips the background and shapes the border, so the fill and the
    // 1dp outline share their corners.
    val container =
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Token.Color.Gray800.colorOf())
            .border(
                width = 1.dp,
                color = Token.Color.Gray600.colorOf(),
                shape = RoundedCornerShape(8.dp),
            )
    DropdownMenu(
        expanded = optionMenuExpanded.value,
        onDismissRequest = { optionMenuExpanded.value = false },
        modifier = container,
    ) {
        actions.forEachIndexed { index, action ->
            if (index != 0) {
                DividerComponent(
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = DividerStyle.Low,
                )
            }

            // Only up to three menu items have a test tag.
            val testTag =
                when (index) {
                    // An index of 3 or more throws IllegalArgumentException while composing, so
                    // callers must pass at most three actions.
                    0 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
                    1 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
                    2 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
                    else -> throw IllegalArgumentException("Invalid index: $index")
                }

            DropdownMenuItem(
                text = {
                    ListItemText(action.text)
                },
                onClick = {
                    if (action.shouldShowDialogConfirmation) {
                        // Only confirming actions notify the caller, passing their dismiss flag
                        // and no event; for example, shouldShowDialogConfirmation true with
                        // shouldDismissDialog false gives onDismissClicked(false, null).
                        onDismissClicked(action.shouldDismissDialog, null)
                    }
                    uiEventHandler.onUiEvent(action.uiEvent)
                    optionMenuExpanded.value = false
                },
                modifier = Modifier.padding(horizontal = 8.dp).withTestTag(testTag),
                trailingIcon = {
                    IconPainter(action.startIconHawkins, null, size = TextSize.Small)
                },
            )
        }
    }
}
