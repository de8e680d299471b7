/*
 * Builds a pager screen's header: a transparent centered top app bar, then an optional header
 * title, then PagerTabs bound to the shared PagerState and tab titles. Content emits these as
 * siblings and leaves their arrangement to the caller's layout. The class only holds its
 * constructor values and does no work until Content is composed. The nested NavigationIcon carries
 * the same handler into its button, so a click sends BaseUiEvent.NavigationBack through it.
 */
package app.friends.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designtokens.TextStyle2
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import app.designsystem.ListItemText
import app.tabs.PagerTabs

class PagerScreenContent(private val title: String?,
                         private val pagerState: PagerState,
                         private val titles: List<String>,
                         private val uiEventHandler: UiEventHandler) {
    @Composable
    fun Content(){
        CenterAlignedTopAppBar(
            title = icons.title(),
            navigationIcon = {
                NavigationIcon(uiEventHandler).Content()
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )
        // A null title skips the text entirely, so only the bar and the tabs are emitted.
        title?.let { ListItemText(text = it, style = TextStyle2.HeaderStandard) }
        // The tabs fill the available width, with 12 dp of padding on every side.
        PagerTabs.show(
            pagerState,
            titles,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp)
        )
    }

    class NavigationIcon(private val uiEventHandler: UiEventHandler) {
        @Composable
        fun Content(){
            IconButton(onClick = { navigateBack(uiEventHandler) }, content = icons.backIcon())
        }

        private fun navigateBack(uiEventHandler: UiEventHandler) {
            uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
        }
    }
}
