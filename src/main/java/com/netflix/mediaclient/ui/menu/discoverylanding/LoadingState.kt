/*
 * Where the loading of a discovery page or section stands: not started, loading, done, or failed.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR
}
