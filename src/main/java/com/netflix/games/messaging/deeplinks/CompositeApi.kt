/*
 * The deep-link service that DeepLinksApiFactory wraps: a DeepLinksServiceImpl for the user agent,
 * logging through the service locator's logger.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.core.ServiceLocator
import com.netflix.games.messaging.api.DeepLinksService
import com.netflix.mediaclient.service.user.UserAgent

internal fun CompositeApi(serviceLocator: ServiceLocator, userAgent: UserAgent): DeepLinksService =
    DeepLinksServiceImpl(logger = serviceLocator.logger, userAgent = userAgent)
