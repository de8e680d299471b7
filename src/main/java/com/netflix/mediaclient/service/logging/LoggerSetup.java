/*
 * Connects a new LoggingPlatform to the shared Logger singleton, then registers device, OS, time
 * zone, screen, app, SDK, engagement, WebView and ESN contexts on it. initialize is synchronized,
 * so concurrent callers cannot interleave starting the logger with registering contexts. It starts
 * the logger first, adds the contexts, then runs LoggingInitializer. Optional contexts are skipped
 * when their data is missing.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.mobile.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Date;

public final class LoggerSetup
{
  /**
   * Returns the LoggingPlatform it created, so the caller holds the instance that Logger was
   * started with.
   */
  public static synchronized LoggingPlatform initialize(Context context)
  {
    Log.d("nf_log_cl", "Set platform implementation to logger...");
    LoggingPlatform logger = new LoggingPlatform();
    // Runs before addContexts and LoggingInitializer, so both of them act on a Logger that already
    // has its platform.
    Logger.INSTANCE.start(logger);
    addContexts(context);
    LoggingInitializer.init(context);
    return logger;
  }
  
  public static void addContexts(Context context) {
    Logger.INSTANCE.addContext(new Device(app.device.identity.DeviceIdentityBase.buildDeviceModel()));
    Logger.INSTANCE.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
    // The offset is taken for the current instant, so it includes any daylight saving now in
    // force; for example, UTC+1 during DST gives 7200000 ms.
    Logger.INSTANCE.addContext(new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // When no display metrics are available, the screen resolution context is left out.
    if (metrics != null)
    {
      Logger.INSTANCE.addContext(new ScreenResolution((long) metrics.widthPixels, (long) metrics.heightPixels));
    }
    Logger.INSTANCE.addContext(new GameAppVersion(com.netflix.mediaclient.util.AppInfo.getVersionName(context), com.netflix.mediaclient.util.AppInfo.getVersionCode(context)));
    // The SDK version is a fixed string rather than a value read from the package.
    Logger.INSTANCE.addContext(new GameSdkVersion("1.9.0"));
    // The engagement state always starts as active at setup.
    Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
    PackageInfo webViewPackage;
    // A null package, name or version skips the WebView context. Any exception is logged as an
    // event instead of being thrown, so the ESN step below still runs.
    try
    {
      webViewPackage = WebView.getCurrentWebViewPackage();
      if (webViewPackage != null)
      {
        String packageName = webViewPackage.packageName;
        String versionName = webViewPackage.versionName;
        Log.d("nf_log_cl", "WebView package name: " + packageName + ", version: " + versionName);
        if ((packageName != null) && (versionName != null)) {
          Logger.INSTANCE.addContext(new AndroidWebViewPackageInfo(packageName, versionName));
        }
      }
    }
    catch (Exception e)
    {
      // Passes false as the first argument; e.getMessage() may itself be null.
      Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.valueOf(false), e.getMessage()));
    }
    // ESN stored in preferences, only added when present
    String esn = PreferenceUtils.getString(context, "nf_drm_esn", null);
    if (StringUtils.isNotEmpty(esn)) {
      
	    Logger.INSTANCE.addContext(new Esn(esn));
    }
  }
}
