/*
 * Client-logging event PerformanceTraceReported: the event that a TraceFactory builds from a
 * performance trace's JSON.
 */
package com.netflix.cl.model.event.discrete;

public class PerformanceTraceReported extends DiscreteEvent {
    public PerformanceTraceReported() {
        addContextType("PerformanceTraceReported");
    }
}
