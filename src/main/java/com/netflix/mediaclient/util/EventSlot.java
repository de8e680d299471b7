/*
 * Holds one pending Event with a position and hands the event out once through consume. offer
 * stores both, then calls onRunComplete(true) when the inherited checkListeners returns true.
 * onRunComplete reports to the subclass through onComplete, restarts the inherited start time and
 * resets the position. The log messages are static strings that init5 assigns when the class
 * loads.
 */
package com.netflix.mediaclient.util;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.model.event.Event;
import com.netflix.mediaclient.Log;

import condition.CheckRunner;
import condition.TokenProvider;

public abstract class EventSlot extends CheckRunner implements TokenProvider {
    private int position;
    @Nullable
    private Event pendingEvent;

    public synchronized boolean offer(@NonNull Event event, int pos) {
        position = pos;

        pendingEvent = event;
        Log.debugFormat(tag, offerLogMessage, pos);

        // A completion here resets the position to 0, so getCount reads 0 after a successful offer
        // unless the runner is disabled.
        if (checkListeners() == true) {
            onRunComplete(true);
            return true;
        }

        return false;
    }

    /*
        Token Provider implementation
     */
    @Override
    @Nullable
    public synchronized Event consume() {
        // Clears the slot after reading, so each offered event is handed out at most once and a
        // second call returns null.
        Event buf = pendingEvent;

        pendingEvent = null;
        return buf;
    }

    /*
        Overrides
     */

    @Override
    public void onRunComplete(boolean success) {
        // When disabled, onComplete is skipped and the position is kept, so getCount still shows
        // the offered position.
        if (enabled.get() == false) {
            Log.warn(tag, notReadyMessage);
            return;
        }

        Log.debugFormat(tag, completeLogMessage, position, success);
        onComplete(success);

        startTime = SystemClock.elapsedRealtime();

        position = 0;
    }

    @Override
    public int getCount() {
        return position;
    }

    /*
        Derivable
     */

    public abstract void onComplete(boolean success);

    static String offerLogMessage = "";
    static String completeLogMessage = "";
    static String notReadyMessage = "";

    static {
        init5(false);
    }

    public static void init5(boolean force) {
        if (force) init5(false);

        offerLogMessage = StringDecoder.decode("");
        completeLogMessage = StringDecoder.decode("");
        notReadyMessage = StringDecoder.decode("");
    }
}
