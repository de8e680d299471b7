/*
 * The device tier that sizes requested artwork is the image resolution class DeviceUtils gives.
 */
package com.netflix.mediaclient.util

typealias DeviceTier = SystemMetricsLogger
