/*
 * The public DeepLinksApi over a deep-link service: DeepLinksClientImpl runs each call off the
 * caller's thread and logs every failure through the service locator's logger.
 */
package com.netflix.games.messaging.decorators

import com.netflix.games.core.ServiceLocator
import com.netflix.games.messaging.api.DeepLinksService
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.handling.DeepLinksClientImpl

internal fun MetricsDecorator(api: DeepLinksService, serviceLocator: ServiceLocator): DeepLinksApi =
    DeepLinksClientImpl(api, serviceLocator.logger)
