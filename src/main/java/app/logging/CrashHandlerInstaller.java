/*
 * Saves uncaught exceptions into shared preferences for a later run to report, and sends caught
 * exceptions as client-log events. installCrashHandler puts a new default handler in front of the
 * existing one. On a crash, handleUncaughtException converts the throwable into an Error model,
 * writes its JSON under crashPrefsKey, flushes, then forwards the exception to the earlier
 * handler. reportException logs an ExceptionOccurred event straight away instead of storing it.
 */
package app.logging;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Error;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash.ContextCrashReporter;

public abstract class CrashHandlerInstaller {
  static String uncaughtTag;
  static String crashLogTag;
  static String exceptionSource;
  static String exceptionReportMessage;
  static String handlerMessage;
  static String errorReportMessage;
  static String jsonErrorMessage;
  static String crashPrefsKey;
  static String crashLogTagFallback;

  static {
    initStrings(false);
  }

  /**
   * Installs a default uncaught exception handler that stores the exception before forwarding it to the
   * previous handler.
   */
  public static void
  installCrashHandler(final ContextCrashReporter reporter) {
    // the previous exception handler, that we'll forward to
    final Thread.UncaughtExceptionHandler oldUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    // record the crash, then pass the exception to the previous handler
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleUncaughtException(reporter, true, oldUncaughtExceptionHandler, thread, e));
  }

  /**
   * The write is flushed before forwarding, because the earlier handler may end the process and
   * leave buffered preferences unwritten.
   */
  private static void handleUncaughtException(final ContextCrashReporter reporter,
                                              final boolean qaCrash,
                                              final Thread.UncaughtExceptionHandler oldUncaughtExceptionHandler,
                                              Thread thread,
                                              final Throwable uncaughtException) {
    Log.debug(crashLogTag, handlerMessage);
    final Context applicationContext = reporter.context;
    Log.debug(crashLogTagFallback, handlerMessage);
    final Error notifyDataModel = ExtCLUtils.toError(uncaughtTag, null, uncaughtException);
    Log.debugFormat(crashLogTagFallback, errorReportMessage, notifyDataModel);
    // store the error so that it can be picked up later
    try {
      // A JSONException from toJSONObject is only logged, so forwarding to the earlier handler
      // still takes place.
      SharedPrefs.putString(applicationContext, crashPrefsKey, notifyDataModel.toJSONObject().toString());
      SharedPrefs.flushPreferences(applicationContext);
    } catch (JSONException jsone){
      Log.errorFormat(crashLogTagFallback, jsonErrorMessage, jsone);
    }

    // forward to the previous handler
    oldUncaughtExceptionHandler.uncaughtException(thread, uncaughtException);
  }

  public static void reportException(Throwable t) {
    try {
      // Only JSONException is caught here. The log line then carries the original throwable rather
      // than the JSON failure.
      final JSONObject json = ExtCLUtils.toError(exceptionSource, t).toJSONObject();
      Logger.INSTANCE.logEvent(new ExceptionOccurred(false, json.toString()));
    } catch (final JSONException je) {
      Log.errorFormat(crashLogTagFallback, exceptionReportMessage, t);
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
    uncaughtTag = com.netflix.mediaclient.util.StringDecoder.decode("");
    crashLogTag = com.netflix.mediaclient.util.StringDecoder.decode("");
    exceptionSource = com.netflix.mediaclient.util.StringDecoder.decode("");
    exceptionReportMessage = com.netflix.mediaclient.util.StringDecoder.decode("");
    handlerMessage = com.netflix.mediaclient.util.StringDecoder.decode("");
    errorReportMessage = com.netflix.mediaclient.util.StringDecoder.decode("");
    jsonErrorMessage = com.netflix.mediaclient.util.StringDecoder.decode("");
    crashPrefsKey = com.netflix.mediaclient.util.StringDecoder.decode("");
    crashLogTagFallback = com.netflix.mediaclient.util.StringDecoder.decode("");
  }
}
