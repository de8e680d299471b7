/*
 * Adapts the app to the logging SDK's platform interface, which calls the getters for a local
 * logger, an error reporter, the current time and fixed values for source, schema and schema
 * version. The logger and reporter are built once per instance in final fields, so every getter
 * call returns the same object.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.cl.NetflixAppPlatform$NetflixAppPlatformImpl;
import com.netflix.cl.Platform;
import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.PlatformClientContextProvider;

public final class LoggingPlatform implements NetflixAppPlatform$NetflixAppPlatformImpl {
    /**
     * Each message goes out under one fixed tag, so this SDK's output can be filtered apart from
     * the rest of the app's log. The varargs overloads pass the format string and arguments on as
     * given, without formatting them here.
     */
    private final Platform.LocalLogger localLogger = new Platform.LocalLogger() {
        @Override // com.netflix.cl.Platform.LocalLogger
        public boolean isDebug() {
            return com.netflix.mediaclient.util.DebugUtils.isDebug();
        }

        @Override // com.netflix.cl.Platform.LocalLogger
        public void debug(String msg) {
            Log.log("nf_log_clv2_SDKPlatform", msg);
        }

        @Override // com.netflix.cl.Platform.LocalLogger
        public void debug(String msg, Object... args) {
            Log.log("nf_log_clv2_SDKPlatform", msg, args);
        }

        @Override // com.netflix.cl.Platform.LocalLogger
        public void error(String msg) {
            Log.log("nf_log_clv2_SDKPlatform", msg);
        }

        @Override // com.netflix.cl.Platform.LocalLogger
        public void error(String msg, Object... args) {
            Log.log("nf_log_clv2_SDKPlatform", msg, args);
        }
    };
    private final Platform.ErrorReporter errorReporter = new Platform.ErrorReporter() {
        @Override // com.netflix.cl.Platform.ErrorReporter
        public void logHandledException(String msg) {
        }

        @Override // com.netflix.cl.Platform.ErrorReporter
        public void logHandledException(String msg, Throwable throwable) {
        }
    };

    @Override
    public Platform.LocalLogger getLocalLogger() {
        // Returns the shared instance created with this object, never a new logger per call.
        return this.localLogger;
    }

    @Override
    public Platform.ErrorReporter getErrorReporter() {
        return this.errorReporter;
    }

    @Override
    public long getCurrentTimeInMs() {
        return System.currentTimeMillis();
    }

    @Override
    public LoggingSource getLoggingSource() {
        return LoggingSource.androidGame;
    }

    @Override
    public LoggingSchema getLoggingSchema() {
        return LoggingSchema.netflixApp;
    }

    @Override
    public String getSchemaVersion() {
        // This is a constant, so the reported version changes only when this string is edited.
        return "4.0.7-1.844.0";
    }

    @Override
    public void reInit() {
        LoggerSetup.addContexts(PlatformClientContextProvider.getPlatformClientContext().getAppContext());
    }
}
