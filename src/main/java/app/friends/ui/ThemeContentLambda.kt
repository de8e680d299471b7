/*
 * Shows BottomNavigation with NavigationIcons, passing true first and a tab handler that does
 * nothing.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme

// Tab selection is ignored here.
private fun ignoreIndex(i: Int) {
}

@Composable
private fun ThemeContent(it: Theme) {
  BottomNavigation(
    true,
    onTabSelect = ::ignoreIndex,
    items = NavigationIcons,
  )
}
