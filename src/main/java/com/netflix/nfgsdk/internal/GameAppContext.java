/*
 * Process-wide holder of the application Context, start time, Gson instance, SDK UI object, app
 * version and event manager, exposed through PlatformClientContext. getInstance creates the single
 * instance on its first call and returns it afterwards. The app version and event manager are
 * filled in later by setters, and EventManager's constructor calls setEventManager itself.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.JsonMapper;

public class GameAppContext implements PlatformClientContext {
  @Override
  public final Context getAppContext() {
    return appContext;
  }

  @Override
  public final SdkUiApi getSdkUi() { return sdkUi; }

  @Override
  public final long getStartTime() {
    return this.startTime;
  }

  @Override
  public final String getPackageName() {
    return appContext.getPackageName();
  }

  @Override
  public final Integer getAppVersion() {
    return appVersion;
  }

  private GameAppContext(final Context appContext, final Gson gson) {
    this.appContext = appContext;
    // The check runs after assignment, but a null application context still fails construction
    // before any other field is set.
    if(appContext == null) {
      throw new IllegalArgumentException("appContext can't be null");
    }
    this.startTime = com.netflix.games.internal.Clocks.INSTANCE.getClock().now();
    this.gson = gson;

    // This hands out this before construction finishes, and it is the last step so every other
    // field is already assigned.
    this.sdkUi = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
  }

  @Override
  public final Gson getGson() {
    return gson;
  }

  private Integer appVersion;
  private final Context appContext;
  private final long startTime;
  private final Gson gson;
  private EventManager eventManager;
  private final SdkUiImpl sdkUi;

  public final void setAppVersion(final Integer appVersion) {
    this.appVersion = appVersion;
  }

  public final void setEventManager(final EventManager eventManager) {
    this.eventManager = eventManager;
  }

  /**
   * Null until an EventManager has been created for this context.
   */
  public final EventManager getEventManager() {
    return eventManager;
  }

  public static synchronized GameAppContext getInstance(final Context appContext) {
    // Only the first caller's context is used; later calls never touch their argument.
    if (instance == null) {
      instance = new GameAppContext(
          appContext.getApplicationContext(),
          JsonMapper.getGson());
    }
    return instance;
  }

  private static GameAppContext instance;
}
