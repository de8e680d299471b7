package com.netflix.nfgsdk.internal;

import com.netflix.games.api.GameApi;
import com.netflix.games.cl.ClLogger;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.CompositeMetricsCollector;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.registry.InstanceRegistry;

/**
 * Factory for the games SDK instance.
 */
public interface SdkFactory {
  /**
   * Creates a games SDK instance.
   *
   * @param appContext
   *     context of the application using the SDK.
   * @param platformService
   *     {@link NetflixPlatform} instance.
   * @param userAgent
   *     {@link UserAgent} instance.
   * @return instance of {@link GamesSdk}.
   */
  GamesSdk create(
      GameAppContext appContext,
      NetflixPlatform platformService,
      UserAgent userAgent,
      ClLogger clLogger,
      CompositeMetricsCollector cms,
      InstanceRegistry instanceRegistry,
      String internalInstanceId,
      GameApi gameApi
      );
}
