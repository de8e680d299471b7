/*
 * Hears when the SDK's own screens come to the front and when the last of them goes.
 */
package app.ui

interface UiListener {
    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}
