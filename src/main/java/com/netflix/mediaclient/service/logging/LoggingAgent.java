package com.netflix.mediaclient.service.logging;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuth;

/**
 * Logging specialization of Agent: adds init, flush, refresh and validate, plus access to a
 * collector timestamp and the DeviceAuth instance.
 */
public abstract interface LoggingAgent
  extends Agent
{
  public abstract long getCollectorTimestamp();
  
  public abstract DeviceAuth getDeviceAuth();
  
  public abstract void flush();
  
  public abstract void refresh();
  
  public abstract void validate();
  
  public abstract void init();

  /** Before a profile switch: sends what the old profile logged and begins a new collection. */
  public default void onProfileSwitch() {
    refresh();
  }
}
