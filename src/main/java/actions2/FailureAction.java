/*
 * Handles response code 106046. It first stores a true flag in shared preferences. Then it either
 * restarts the device app context when the activity tracker reports no started activities, or
 * reports an MSL failure status to the status callback. The owner's event sink must be a
 * ServiceContext, and the matching fields must be the cast types, or execute throws
 * ClassCastException.
 */
package actions2;

import app.config.MslClient;
import app.lifecycle.ActivityTracker;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.DeviceUtils;
import com.netflix.mediaclient.util.SharedPrefs;

import drm.widevine.HttpClientFactory;

import message.ResponseMessage;

import service.ServiceContext;

public final class FailureAction extends AbstractRequestAction {
    static String settingKey;
    static String errorMessage;
    static String fallbackMessage;
    static String logTag;

    static {
        initStrings(false);
    }

    @Override
    public final int getCode() {
        return 106046;
    }

    @Override
    public final void execute() {
        ServiceContext ctx = (ServiceContext) this.owner.eventSink;
        // The flag is written before the branch, so it is stored on both the restart path and the
        // notify path.
        SharedPrefs.putBoolean(ctx.context, settingKey, true);

        // A null tracker counts as not idle, so execution falls through to the failure
        // notification rather than restarting.
        boolean noStartedActivities = ctx.activityTracker != null
                && !((ActivityTracker) ctx.activityTracker).hasStartedActivities();
        if (noStartedActivities) {
            Log.debug(logTag, errorMessage);
            // Returning here keeps the failure status from also being sent after the restart is
            // requested.
            DeviceUtils.restart(ctx.context);
            return;
        }

        Log.debug(logTag, fallbackMessage);
        ((HttpClientFactory) ctx.statusCallback)
                .notifyStatus(StatusCode.MSL_FAILURE, null);
    }

    public FailureAction(ResponseMessage response, MslClient client) {
        super(response, client);
    }

    public static void initStrings(boolean init) {
        if (init) {
            initStrings(false);
        }
        errorMessage = ReportStatusAction.xorDecode("");
        settingKey = ReportStatusAction.xorDecode("");
        logTag = ReportStatusAction.xorDecode("");
        fallbackMessage = ReportStatusAction.xorDecode("");
    }
}
