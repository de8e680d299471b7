/*
 * The device kind under the name DeviceResolver reads it by.
 */
package com.netflix.mediaclient.util

typealias DeviceType = DeviceCategory
