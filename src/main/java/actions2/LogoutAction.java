/*
 * Handles response code 106030 by logging the client out at most once. The first execute sets the
 * client's initialized flag, clears client state, asks the MSL handler for a logout and logs an
 * event; later calls return at once.
 */
package actions2;

import app.config.MslClient;

import message.ResponseMessage;

import service.ServiceContext;

public final class LogoutAction extends AbstractRequestAction {
    static String logoutEvent;

    static {
        initStrings(false);
    }

    @Override
    public final int getCode() {
        return 106030;
    }

    @Override
    public final void execute() {
        MslClient client = this.owner;
        // The check and the set happen under the flag object's lock, so two concurrent executes
        // cannot both go on. This code never resets the flag.
        synchronized (client.initialized) {
            if (!client.initialized.get()) {
                client.initialized.set(true);
            } else {
                return;
            }
        }
        client.clearState();
        ((ServiceContext) client.eventSink).mslHandler.requestMslLogout();
        ((ServiceContext) client.eventSink).logEvent(logoutEvent, null, null);
    }

    public LogoutAction(ResponseMessage response, MslClient client) {
        super(response, client);
    }

    public static void initStrings(boolean init) {
        if (init) {
            initStrings(false);
        }
        logoutEvent = ReportStatusAction.xorDecode("");
    }
}
