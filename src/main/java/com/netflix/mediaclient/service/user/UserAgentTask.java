/*
 * Holds the collaborators shared by user-agent task subclasses: a handler and MSL client passed
 * in, plus context, logger, server name and delegate taken from the owning agent.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.service.msl.MslClient;

abstract class UserAgentTask {

    @NonNull
    protected final UserAgentImpl userAgent;

    @NonNull
    protected final Context context;

    @NonNull
    protected final Handler handler;

    @NonNull
    protected final Logger logger;

    @NonNull
    protected final String serverName;

    @NonNull
    protected final MslClient mslClient;

    @NonNull
    protected final UserAgentDelegate userAgentDelegate;

    UserAgentTask(@NonNull Handler handler,
                  @NonNull UserAgentImpl userAgent,
                  @NonNull MslClient mslClient) {
        this.handler = handler;
        this.userAgent = userAgent;
        this.mslClient = mslClient;
        this.context = userAgent.getAppContext();
        this.logger = userAgent.getLogger();
        // Must follow the logger assignment, since the server name is read from that logger rather
        // than from the agent.
        this.serverName = logger.getServerName();
        this.userAgentDelegate = userAgent.getUserAgentDelegate();
    }
}
