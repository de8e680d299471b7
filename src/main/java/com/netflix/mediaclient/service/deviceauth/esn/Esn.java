/*
 * Read-only view of an ESN as string, bytes, device form, metrics and prefix.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

public interface Esn extends EsnProvider {

    String getEsn();

    byte[] getEsnBytes();

    String getDeviceEsn();

    String getMetrics();

    String getEsnPrefix();
}
