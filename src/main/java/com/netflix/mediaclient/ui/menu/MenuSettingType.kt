/*
 * Which menu screen the SDK opens: the discovery home before or after play starts, or the
 * profile gate before play. Passed in a Bundle under "MenuSettingType" (Serializable). path is the
 * page that the discovery page request asks the server for.
 */
package com.netflix.mediaclient.ui.menu

enum class MenuSettingType(val path: String) {
    DISCOVERY_HOME_PRE_PLAY("/home/pre-play"),
    DISCOVERY_HOME_POST_PLAY("/home/post-play"),
    DISCOVERY_PROFILE_GATE_PRE_PLAY("/profile-gate/pre-play")
}
