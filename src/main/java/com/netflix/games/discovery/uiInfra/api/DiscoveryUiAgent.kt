/*
 * Exposes the user agent (null until bound) and the discovery data source that discovery UI code
 * needs.
 */
package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.mediaclient.service.user.UserAgent

interface DiscoveryUiAgent {

	fun userAgent(): UserAgent?

	fun dataSource(): DiscoveryDataSource
}
