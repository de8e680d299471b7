package com.netflix.mediaclient.service.logging;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lifecycle contract for logging: start receives the ScheduledExecutorService to use, stop and
 * release end the lifecycle, and flush, refresh and validate are further operations; it also
 * reports whether its composite metrics collector is built.
 */
public abstract interface LoggingController
{
  public abstract void flush();
  
  public abstract boolean isCompositeMetricsCollectorBuilt();
  
  public abstract void refresh();
  
  public abstract void start(ScheduledExecutorService executor);
  
  public abstract void stop();
  
  public abstract void validate();
  
  public abstract void release();
}
