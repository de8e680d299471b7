/*
 * Implements navigation logging by sending every call on to the shared Logger and ExtLogger
 * singletons. Each method first checks Logger.INSTANCE.isDisabled() and does nothing when logging
 * is off, so callers never need to check it themselves. Debug messages are written only when
 * Log.isLoggable() is true. Session ids returned by startNavigationLevelSession are the ones
 * to pass back to stopNavigationLevelSession or cancelNavigationLevelSession.
 */
package com.netflix.nfgsdk.internal.qoe.b.c;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.LogTag;

public final class NavigationLoggerImpl implements NavigationLogger {
    @Override
    public void startNavigateAction(AppView button, CommandValue command, TrackingInfo trackingInfo) {
        // When the logger is disabled, neither the debug line nor the session start happens.
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isLoggable()) {
                LogTag logSource = (LogTag) LogHolder.logSource;
                // A null command is logged as null instead of calling name() on it.
                String commandName = command != null ? command.name() : null;
                String str = "startNavigateAction button=" + button + " command=" + commandName;
                if (str == null) {
                    str = "null";
                }
                Log.d(logSource.getLogTag(), str);
            }
            // The Navigate event is built with a null parent view; only the button, command and
            // tracking info are recorded.
            Logger.INSTANCE.startSession(new Navigate(button, null, command, trackingInfo));
        }
    }

    @Override
    public long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo) {
        // A disabled logger or a null appView both yield -1 and start no session, but only the
        // null view writes an error log.
        if (Logger.INSTANCE.isDisabled() || appView == null) {
            if (appView == null) {
                Log.e(((LogTag) LogHolder.logSource).getLogTag(), "appView is null");
            }
            return -1L;
        }
        Logger logger = Logger.INSTANCE;
        Number sessionId = logger.startSession(new NavigationLevel(appView, trackingInfo));
        // -1 also stands for "no id" when startSession returns null, so callers cannot tell that
        // case apart from a disabled logger or a null view.
        long longValue = sessionId != null ? sessionId.longValue() : -1L;
        if (Log.isLoggable()) {
            LogTag logSource = (LogTag) LogHolder.logSource;
            String str = "startNavigationLevelSession appView: " + appView + " sessionId: " + longValue + " trackingInfo: " + trackingInfo;
            if (str == null) {
                str = "null";
            }
            Log.d(logSource.getLogTag(), str);
        }
        return longValue;
    }

    @Override
    public void stopNavigationLevelSession(Long sessionId) {
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isLoggable()) {
                LogTag logSource = (LogTag) LogHolder.logSource;
                String str = "stopNavigationLevelSession sessionId: " + sessionId + " :";
                if (str == null) {
                    str = "null";
                }
                Log.d(logSource.getLogTag(), str);
            }
            // The id is handed on as given, including null or the -1 returned by a failed start.
            Logger.INSTANCE.endSession(sessionId);
        }
    }

    @Override
    public void cancelNavigationLevelSession(Long sessionId) {
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isLoggable()) {
                LogTag logSource = (LogTag) LogHolder.logSource;
                String str = "cancelNavigationLevelSession sessionId: " + sessionId + " :";
                if (str == null) {
                    str = "null";
                }
                Log.d(logSource.getLogTag(), str);
            }
            // Same guard as stop, but the session is cancelled rather than ended.
            Logger.INSTANCE.cancelSession(sessionId);
        }
    }

    @Override
    public void stopNavigateAction() {
        if (!Logger.INSTANCE.isDisabled()) {
            if (Log.isLoggable()) {
                Logger logger = Logger.INSTANCE;
                // The exclusive Navigate session is looked up only to build the debug message, and
                // each of its fields falls back to null when no session exists.
                Navigate exclusiveSession = (Navigate) logger.getExclusiveSession("Navigate");
                LogTag logSource = (LogTag) LogHolder.logSource;
                AppView view = exclusiveSession != null ? exclusiveSession.getView() : null;
                AppView appView = exclusiveSession != null ? exclusiveSession.getParentView() : null;
                CommandValue command = exclusiveSession != null ? exclusiveSession.getCommand() : null;
                String str = "stopNavigateAction view=" + view + " parentView=" + appView + " command=" + command;
                if (str == null) {
                    str = "null";
                }
                Log.d(logSource.getLogTag(), str);
            }
            // Ends the exclusive action through ExtLogger by the name "Navigate", the same name
            // used for the lookup above.
            ExtLogger.INSTANCE.endExclusiveAction("Navigate");
        }
    }

    @Override
    public Session getExclusiveSession(String type) {
        // Returns null while logging is disabled, so callers must handle null even when a session
        // would otherwise exist.
        if (Logger.INSTANCE.isDisabled()) {
            return null;
        }
        return Logger.INSTANCE.getExclusiveSession(type);
    }
}
