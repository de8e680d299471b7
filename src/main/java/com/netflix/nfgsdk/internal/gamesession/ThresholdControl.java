/*
 * Sets a threshold given as a ratio and reports whether one is set.
 */
package com.netflix.nfgsdk.internal.gamesession;

public interface ThresholdControl {

    void setThreshold(double ratio);

    boolean isThresholdSet();
}
