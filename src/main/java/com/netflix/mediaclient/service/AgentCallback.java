/*
 * Callback with separate methods for delivering a Status and a UserAgent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface AgentCallback {

    void onStatus(Status status);

    void onUserAgent(UserAgent ua);

}
