/*
 * Status that rejects a null code and carries a settable message and validity flag alongside the
 * code and cause from AbstractStatus. valid starts false until setValid(true) is called. toString
 * prints only the code, not the message.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Status with a mutable message and validity flag.
 */
public final class NetflixStatus extends AbstractStatus {
    /** True when this status object is valid. **/
    private boolean valid;
    /** Message describing this status. **/
    private String message;
    private boolean showMessage;
    /** Error object. **/
    private transient com.netflix.cl.model.Error error;

    public NetflixStatus(StatusCode code) {
        // Rejecting null here means isSuccess and isError never dereference a null code for this
        // class.
        if (code == null) {
            throw new java.lang.IllegalArgumentException("Status code can not be null!");
        }
        this.mCode = code;
    }

    /**
     * Nothing in this class assigns error, so it remains null unless something else sets the
     * field.
     */
    public final com.netflix.cl.model.Error getError() {
        return error;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatusMessage(String message) {
        setMessage(message);
    }

    /** Whether the message is one to show to the user, as a server's display message is. */
    public final boolean getShowMessage() {
        return showMessage;
    }

    public final void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetflixStatus, ");
        sb.append(mCode);

        return sb.toString();
    }
}
