/*
 * A discrete event whose delivery the caller tracks (push and local notification events).
 */
package com.netflix.cl.model.event.discrete;

public abstract class DiscreteEventTracked extends DiscreteEvent {
    protected DiscreteEventTracked() {
        addContextType("DiscreteEventTracked");
    }
}
