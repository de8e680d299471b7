package com.netflix.android.api.netflixsdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netflix.android.api.common.CrashReporterConfig;
import com.netflix.games.events.InGameEvent;

import java.util.Locale;

/**
 * Entry point handed out by NetflixSdkComponents.getNetflixSdk(), which is declared never to
 * return null.
 */
public interface NetflixSdk {
    /**
     * Declared non-null, so callers can use the result without checking for null.
     */
    @NonNull String getSdkVersion();

    /**
     * Method used to check current Netflix user authentication status for this application.
     * Before game starts, this API checks whether any user is actively logged in, and, if yes,
     * whether that user can play games.
     */
    void checkUserAuth(Activity activity);

    /**
     * Method to set the locale that the SDK will use.
     *
     * @param locale The selected locale
     */
    void setLocale(Locale locale);

    /**
     * Sends a CL event to Netflix API server to record an event for analytics purpose.
     *
     * @deprecated Event optics through the SDK has been deprecated.
     *
     * @param eventId - Name of the valid CL event.
     * @param reason - Reason for CL event submission.
     */
    @Deprecated
    void sendCLEvent(String eventId, String reason);

    /**
     * Activity triggers popup UI for the in-game menu.
     *
     * @deprecated This menu has been deprecated. Please use
     * {@link NetflixSdk#showNetflixAccessButton(Activity)}
     * to open the new menu.
     *
     * @param activity the current Activity that is being display to the screen
     * @param theme a window style resource Id to style the themed PopupWindow in case you wish to present it as a popup
     */
    @Deprecated
    void showNetflixMenu(Activity activity, int theme);

    /**
     * Hide the previously opened Netflix In-game menu when using the deprecated menu.
     *
     * @deprecated Use hideNetflixAccessButton();
     *
     * @param activity the current Activity that is being display to the screen
     */
    @Deprecated
    void hideNetflixMenu(Activity activity);

    /**
     * Replacement for the deprecated showNetflixMenu; pass the Activity currently on screen.
     */
    void showNetflixAccessButton(Activity activity);

    /**
     * Counterpart of showNetflixAccessButton and replacement for the deprecated hideNetflixMenu;
     * pass the same on-screen Activity.
     */
    void hideNetflixAccessButton(Activity activity);

    /**
     * Send a {@link InGameEvent} to Netflix.
     *
     * @param event {@link InGameEvent} to send to Netflix
     */
    void logInGameEvent(@NonNull InGameEvent event);

    /**
     * Leaves breadcrumb to be reported along with next crash event. Programmers can use this
     * API to pass current status of variables to help with debugging crash events.
     *
     * @param message arbitrary breadcrumb
     */
    void leaveBreadcrumb(@NonNull String message);

    /**
     * Captures stack trace to be reported as crash event to Netflix API server.
     *
     * @param throwable user reported exception
     */
    void logHandledException(@NonNull Throwable throwable);

    /**
     * @return the {@link CrashReporterConfig} for the current game.
     */
    CrashReporterConfig getCrashReporterConfig();
}
