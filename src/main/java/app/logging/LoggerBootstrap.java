/*
 * Starts the client logger with a new DeviceInfo platform, attaches device and app contexts, and
 * turns a crash record saved by the previous run into a LastAppCrashed event. startLogger is
 * synchronized. It reads the stored JSON, removes the key, and only then logs the event, so a
 * stored record is reported at most once. addDeviceContexts adds OS, time zone, screen, app, SDK,
 * engagement, WebView and ESN contexts. It skips each optional context whose data is missing.
 */
package app.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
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
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ActivityIntentHelper;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;

import telratix.TelraTixWrapper;
import app.device.identity.DeviceIdentityBase;

import java.util.Date;

public abstract class LoggerBootstrap {
  static String bootstrapKey;
  static String sdkVersion;
  static String crashPrefsKey;
  static String crashReadErrorMessage;
  static String esnKey;
  static String lastCrashMessage;
  static String noCrashMessage;
  static String windowServiceName;
  static String webViewVersionSeparator;
  static String bootstrapTag;
  static String startMessage;
  static String webViewPrefix;
  static String bootstrapLogTag;
  static String crashSentMessage;

  static {
    initStrings(false);
  }

  /**
   * Starts the Logger, adds the device contexts and reports a crash stored by the previous run.
   */
  public static synchronized DeviceInfo startLogger(final Context context) {
    Log.debug(bootstrapLogTag, startMessage);
    final DeviceInfo platform = new DeviceInfo();
    // The logger is started first, because both addDeviceContexts and the crash event below go
    // through it.
    Logger.INSTANCE.start(platform);
    addDeviceContexts(context);

    TelraTixWrapper lastCrash = null;
    try {
      // A missing key yields null, meaning no crash was stored. Any failure while reading or
      // wrapping is caught and logged, and lastCrash stays null.
      final String json = SharedPrefs.getString2(context, crashPrefsKey, null);
      Log.debugFormat(bootstrapTag, crashSentMessage, json);
      if (json != null) {
        lastCrash = new TelraTixWrapper(json);
        Log.debugFormat(bootstrapTag, lastCrashMessage, lastCrash);
      }
    } catch (final Throwable t) {
      Log.errorWithThrowable(bootstrapTag, crashReadErrorMessage, t);
    }

    // The key is removed whether or not reading succeeded, so an unreadable record is discarded
    // instead of being retried on every start.
    SharedPrefs.remove(context, crashPrefsKey);

    if (lastCrash != null) {
      Log.debugFormat(bootstrapTag, bootstrapKey, lastCrash);
      // A wrapper whose json field is null is logged but sends no event.
      if (lastCrash.json != null) {
        Logger.INSTANCE.logEvent(new LastAppCrashed(lastCrash.toString()));
      } else {
        Log.debug(bootstrapTag, noCrashMessage);
      }
    }
    return platform;
  }

  public static void addDeviceContexts(final Context context) {
    final String prefix = webViewPrefix;
    final Logger logger = Logger.INSTANCE;

    logger.addContext(new Device(DeviceIdentityBase.getDevice()));
    logger.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
    // getOffset returns milliseconds at the current instant, including daylight saving. For
    // example, UTC+2 gives 7200000.
    logger.addContext(new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));

    // dm stays null when the window service or the default display is unavailable. In that case no
    // ScreenResolution context is added.
    DisplayMetrics dm = null; // optional data
    final WindowManager wm = (WindowManager) context.getSystemService(windowServiceName);
    if (wm != null) {
      final Display dp = wm.getDefaultDisplay();
      if (dp != null) {
        dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas such as system bars that
        // getMetrics can exclude.
        dp.getRealMetrics(dm);
      }
    }
    if (dm != null) {
      logger.addContext(new ScreenResolution((long) dm.widthPixels, (long) dm.heightPixels));
    }

    // Platform-Specific Properties
    logger.addContext(new GameAppVersion(ActivityIntentHelper.getVersionName(context), ActivityIntentHelper.getVersionCode(context)));
    logger.addContext(new GameSdkVersion(sdkVersion));
    logger.addContext(new EngagementState(EngagementType.active));

    try {
      // An exception here is sent as an ExceptionOccurred event carrying only its message, and the
      // ESN step below still runs.
      final PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
      if(packageInfo != null) {
        final String packageName = packageInfo.packageName;
        final String version = packageInfo.versionName;
        Log.debug(bootstrapLogTag, "" + prefix + packageName + webViewVersionSeparator + version);
        // The context is added only when both the package name and the version are non-null.
        if (packageName != null && version != null) {
          logger.addContext(new AndroidWebViewPackageInfo(packageName, version));
        }
      }
    } catch (final Exception any) {
      Logger.INSTANCE.logEvent(new ExceptionOccurred(false, any.getMessage()));
    }

    final String esn = SharedPrefs.getString2(context, esnKey, null);
    // A null or blank stored ESN adds no Esn context.
    if (!TextUtil.isBlank(esn)) {
      Logger.INSTANCE.addContext(new Esn(esn));
    }

  }

  /**
   * Fills in the string constants used by this class.
   */
  public static void initStrings(boolean repeat) {
    // With repeat true the assignments run twice. With false they run once.
    if (repeat) {
      initStrings(false);
    }
    bootstrapKey = ResultHandler.decodeString("");
    sdkVersion = ResultHandler.decodeString("");
    crashPrefsKey = ResultHandler.decodeString("");
    crashReadErrorMessage = ResultHandler.decodeString("");
    esnKey = ResultHandler.decodeString("");
    lastCrashMessage = ResultHandler.decodeString("");
    noCrashMessage = ResultHandler.decodeString("");
    windowServiceName = ResultHandler.decodeString("");
    webViewVersionSeparator = ResultHandler.decodeString("");
    bootstrapTag = ResultHandler.decodeString("");
    startMessage = ResultHandler.decodeString("");
    webViewPrefix = ResultHandler.decodeString("");
    bootstrapLogTag = ResultHandler.decodeString("");
    crashSentMessage = ResultHandler.decodeString("");
  }
}
