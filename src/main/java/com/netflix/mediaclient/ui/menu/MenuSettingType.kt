/*
 * Which menu screen the SDK opens: the discovery home before or after play starts, or the
 * profile gate before play. Passed in a Bundle under "MenuSettingType" (Serializable).
 */
package com.netflix.mediaclient.ui.menu

enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY
}
