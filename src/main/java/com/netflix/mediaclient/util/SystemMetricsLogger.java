/*
 * The image resolution class that DeviceUtils.getImageResolutionClass gives for a screen density:
 * MEDIUM up to 240 dpi, HIGH above.
 */
package com.netflix.mediaclient.util;

public enum SystemMetricsLogger {
    MEDIUM,
    HIGH
}
