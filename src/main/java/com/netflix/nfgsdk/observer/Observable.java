/*
 * Declares a readiness check and a listener hook that receives enabled and disabled callbacks.
 */
package com.netflix.nfgsdk.observer;

public interface Observable {

  void setListener(Listener listener);

  boolean isReady();

  interface Listener {

    void onEnabled();

    void onDisabled();
  }
}
