/*
 * The QoE settings QoeManager uses when navigation is sampled.
 */
package com.netflix.nfgsdk.internal.qoe.impl.settings

import com.netflix.nfgsdk.internal.qoe.api.settings.QoeSettings

internal class DefaultSettings : QoeSettings
