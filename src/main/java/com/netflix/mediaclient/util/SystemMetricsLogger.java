/*
 * The image resolution class that DeviceUtils.getImageResolutionClass gives for a screen density:
 * MEDIUM up to 240 dpi, HIGH above. The image requests read it as their device tier (DeviceTier),
 * whose artwork sizes also name LOW.
 */
package com.netflix.mediaclient.util;

public enum SystemMetricsLogger {
    LOW,
    MEDIUM,
    HIGH
}
