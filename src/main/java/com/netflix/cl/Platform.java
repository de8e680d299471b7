/*
 * What client logging needs from the app it runs in: a local log, an error reporter, the clock,
 * and the source and schema that its envelopes name.
 */
package com.netflix.cl;

import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;

public interface Platform {
    LocalLogger getLocalLogger();

    ErrorReporter getErrorReporter();

    long getCurrentTimeInMs();

    LoggingSource getLoggingSource();

    LoggingSchema getLoggingSchema();

    String getSchemaVersion();

    interface LocalLogger {
        boolean isDebug();

        void debug(String msg);

        void debug(String msg, Object... args);

        void error(String msg);

        void error(String msg, Object... args);
    }

    interface ErrorReporter {
        void logHandledException(String msg);

        void logHandledException(String msg, Throwable throwable);
    }
}
