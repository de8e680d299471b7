/*
 * Builds the DeepLinksApi by wrapping a CompositeApi in a MetricsDecorator, so callers hold the
 * decorator and every call passes through it before reaching CompositeApi.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.core.ServiceLocator
import com.netflix.games.messaging.decorators.MetricsDecorator
import com.netflix.mediaclient.service.user.UserAgent

internal object DeepLinksApiFactory {
    @JvmStatic
    fun create(
        serviceLocator: ServiceLocator,
        userAgent: UserAgent,
    ): DeepLinksApi {
        val api = CompositeApi(
            serviceLocator = serviceLocator,
            userAgent = userAgent,
        )
        return MetricsDecorator(api, serviceLocator)
    }
}
