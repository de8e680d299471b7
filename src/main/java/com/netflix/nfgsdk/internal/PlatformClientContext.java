/*
 * Read-only view of app-wide values (context, version, package, start time, Gson, SDK UI) that
 * GameAppContext implements.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

public interface PlatformClientContext {
  Context getAppContext();

  Integer getAppVersion();

  String getPackageName();

  long getStartTime();

  Gson getGson();

  SdkUiApi getSdkUi();

  /** The shared-store classes read the context and Gson under these names. */
  default Context context() { return getAppContext(); }

  default Gson gson() { return getGson(); }

  /** The agents read the application context under this name. */
  default Context getAndroidContext() { return getAppContext(); }

  /** The diagnostics agent reads the application context under this name. */
  default Context appContext() { return getAppContext(); }

  /** The client's package and version, which help pages read as URL parameters. */
  default java.util.Map<String, String> clientInfo() {
    java.util.Map<String, String> info = new java.util.LinkedHashMap<>();
    info.put("package", getPackageName());
    info.put("appVersion", String.valueOf(getAppVersion()));
    return info;
  }

  /** The service agents and the endpoint resolver read the application context under this name. */
  default Context getContext() { return getAppContext(); }
}
