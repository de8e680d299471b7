/*
 * The kind of device the SDK runs on, as DeviceUtils' checks decide it; PHONE when none matches.
 */
package com.netflix.mediaclient.util

enum class DeviceCategory {
    ANDROID_STB,
    ANDROID_TV,
    CHROME_OS,
    SMART_DISPLAY,
    TABLET,
    PHONE
}
