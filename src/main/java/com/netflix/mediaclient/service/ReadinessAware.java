/*
 * Contract for objects that report through isReady whether they are ready.
 */
package com.netflix.mediaclient.service;

public interface ReadinessAware {

    boolean isReady();

}
