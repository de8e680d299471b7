/*
 * Routes the logging library's local debug and error calls to the app Log under one fixed tag, and
 * reports debug as always on.
 */
package app.logging;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;

class LocalLoggerAdapter implements Platform.LocalLogger {
  static String localLogTag;
  final DeviceInfo platform;

  static {
    initStrings(false);
  }

  @Override
  public void debug(String message) {
    Log.debug(localLogTag, message);
  }

  @Override
  public void debug(String format, Object... args) {
    Log.debugFormat(localLogTag, format, args);
  }

  @Override
  public boolean isDebug() {
    // Always true, independent of the Log.enabled flag that gates debug output elsewhere in this
    // package.
    return true;
  }

  @Override
  public void error(final String message) {
    Log.error(localLogTag, message);
  }

  @Override
  public void error(final String format, final Object... args) {
    Log.errorFormat(localLogTag, format, args);
  }

  public LocalLoggerAdapter(final DeviceInfo thiz) {
    platform = thiz;
  }

  /**
   * Fills in the string constants used by this class.
   */
  public static void initStrings(boolean repeat) {
    if (repeat) {
      initStrings(false);
    }
    localLogTag = ResultHandler.decodeString("");
  }
}
