/*
 * Wraps a Status, which is passed with the tag message to checkNotNull before being stored; the
 * agent argument may be null and adds nothing to the stored state.
 */
package app.platform.agent;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.LeaderboardDetails2;

public final class AgentStatus {
    static String tag;
    public final Status status;

    static {
        initStrings(false);
    }

    public AgentStatus(Status status, Agent agent) {
        LeaderboardDetails2.checkNotNull(status, tag);
        this.status = status;
        if (agent != null) {
            agent.getAgentName();
        }
    }

    public static void initStrings(boolean viaReflection) {
        if (viaReflection) {
            initStrings(false);
        }
        tag = ConnectionListener.decrypt("");
    }
}
