package com.netflix.mediaclient.service.logging.error;

/**
 * Reports uncaught exception.
 */
public interface UncaughtExceptionReporter {
  /**
   * Report uncaught exception.
   * @param thread Thread
   * @param ex Throwable
   * @param existingHandler existing handler if any
   */
  void reportException(Thread thread, Throwable ex, Thread.UncaughtExceptionHandler existingHandler);
}
