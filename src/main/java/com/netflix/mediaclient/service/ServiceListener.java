/*
 * Callback that receives a Status and, through a separate call, a UserAgent instance.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface ServiceListener {
    void onStatus(Status status);

    void onUserAgent(UserAgent userAgent);
}
