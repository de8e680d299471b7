/*
 * Holds one process-wide device information object: callers first run init with a context and an
 * ESN provider, then read the object back through getDeviceInfo.
 */
package com.netflix.mediaclient.b;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import org.json.JSONException;

/**
 * ESN Manager.
 *
 * The manager should be initialized by calling {@link #init(Context, EsnProvider)}.
 * The device information may be retrieved at later time by
 * invoking {@link #getDeviceInfo()} API.
 */
public enum EsnManager {
    /**
    * Unique singleton instance.
    */
   INSTANCE;

   /**
    * Device information.
    */
   private DefaultDeviceInfo deviceInfo;

   /**
    * Initialize the ESN Manager with context.
    * @param context
    * @throws JSONException
    */
   public final void init(final Context context, final EsnProvider esnProvider) throws JSONException {
       // Each call builds a fresh DefaultDeviceInfo and replaces the earlier one; if construction
       // throws, the previous value stays in place.
       deviceInfo = new DefaultDeviceInfo(context, esnProvider);
   }

   /**
    * @return Device information.
    */
   public final DeviceInfo getDeviceInfo() {
       // Returns null until init has completed.
       return deviceInfo;
   }
}
