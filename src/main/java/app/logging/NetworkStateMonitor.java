/*
 * Mirrors the active network onto the logger's exclusive connection contexts for wired, Wi-Fi and
 * mobile. updateNetworkState reads the active NetworkInfo from the connectivity service. A missing
 * service or no active network removes all three contexts. A recognized type adds its own context
 * when connected or connecting, otherwise removes it, and in both cases removes the other two. An
 * unrecognized type only logs and leaves whatever context was set before.
 */
package app.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.mediaclient.Log;

/** Get network connectivity state and connected network type.
 */
public final class NetworkStateMonitor {
  static String connectedMessagePrefix;
  static String networkLogTag;
  static String connectivityServiceName;
  static String noActiveNetworkMessage;
  static String checkStartMessage;
  static String unknownTypePrefix;
  static String typeSeparator;
  static String noServiceMessage;

  static {
    initStrings(false);
  }

  public static void updateNetworkState(final Context context) {
    final Context appContext = context.getApplicationContext();
    Log.debug(networkLogTag, checkStartMessage);
    // Read data network info from connectivity manager.
    final ConnectivityManager conntivityManager =
        (ConnectivityManager) appContext.getApplicationContext().getSystemService(connectivityServiceName);
    // Without the service the connection is unknown, so every connection context is cleared.
    if (conntivityManager == null) {
      Log.warn(networkLogTag, noServiceMessage);
      Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
      Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
      Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
      return;
    }

    final NetworkInfo networkInfo = conntivityManager.getActiveNetworkInfo();
    // No active network means the device is offline, so all three contexts are cleared.
    if (networkInfo == null) {
      Log.warn(networkLogTag, noActiveNetworkMessage);
      Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
      Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
      Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
      return;
    }

    // isConnectedOrConnecting counts a network that is still connecting as connected. A context
    // can therefore be added before the link carries traffic.
    if (Log.enabled) {
      final boolean isConnected = networkInfo.isConnectedOrConnecting();
      final int type = networkInfo.getType();
      Log.debug(networkLogTag, connectedMessagePrefix + isConnected + typeSeparator + type);
    }

    // Ethernet, mobile, WiMAX and Wi-Fi are mapped to connection contexts; other types are only logged.
    switch (networkInfo.getType()) {
      // Example: an Ethernet network that is still connecting adds WiredConnection and removes
      // WifiConnection and MobileConnection.
      case ConnectivityManager.TYPE_ETHERNET:
        if (networkInfo.isConnectedOrConnecting()) {
          Logger.INSTANCE.addContext(new WiredConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        break;

      case ConnectivityManager.TYPE_MOBILE:
      // WiMAX falls through to the mobile branch and is reported as MobileConnection.
      case ConnectivityManager.TYPE_WIMAX:
        if (networkInfo.isConnectedOrConnecting()) {
          Logger.INSTANCE.addContext(new MobileConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        break;

      case ConnectivityManager.TYPE_WIFI:
        if (networkInfo.isConnectedOrConnecting()) {
          Logger.INSTANCE.addContext(new WifiConnection());
        } else {
          Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
        }
        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        break;

      // Types such as Bluetooth or VPN change no context, so the previous connection context stays
      // in place.
      default:
        Log.debug(networkLogTag, unknownTypePrefix + networkInfo.getType());
        break;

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
    connectedMessagePrefix = ResultHandler.decodeString("");
    networkLogTag = ResultHandler.decodeString("");
    connectivityServiceName = ResultHandler.decodeString("");
    noActiveNetworkMessage = ResultHandler.decodeString("");
    checkStartMessage = ResultHandler.decodeString("");
    unknownTypePrefix = ResultHandler.decodeString("");
    typeSeparator = ResultHandler.decodeString("");
    noServiceMessage = ResultHandler.decodeString("");
  }
}
