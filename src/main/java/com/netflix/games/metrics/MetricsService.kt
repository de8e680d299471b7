/*
 * What metric recorders are built from: the settings that switch their reporting.
 */
package com.netflix.games.metrics

import com.netflix.games.settings.Settings

interface MetricsService {
    val settings: Settings
}
