/*
 * The report waiting in the preferences for the signed-in profile. It goes out through client
 * logging, with the profile it concerns, only when a report is waiting, the profile has its access
 * token and the callback finds that the report has not gone out yet.
 */
package app.report

import app.diagnostics.PendingDeleteSyncer
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.service.user.UserAgent
import org.json.JSONObject

class ReportRequest(
    private val userAgent: UserAgent,
    private val report: String?,
    private val accessToken: String?,
) {
    fun send(callback: PendingDeleteSyncer) {
        if (report.isNullOrEmpty() || accessToken == null || !callback.begin(report)) return
        Logger.logEvent(DebugEvent(JSONObject().put("report", report).put("profileGuid", userAgent.currentProfileGuid)))
    }
}
