/*
 * Contract for looking up agents by name or by class, waiting for an agent of a class to become
 * ready, and reaching the shared handler thread, status, platform provider and store API.
 */
package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.mediaclient.android.app.AppStatus;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public interface ServiceManager {

    <T extends Agent> void registerAgentReadyListener(Class<T> clazz, AgentReadyListener<? super T> listener);

    AppStatus getStatus();

    HandlerThread getHandlerThread();

    Agent getAgent(String agentName);

    <T extends Agent> T getAgent(Class<T> clazz);

    PlatformClientContextProvider getPlatformClientContextProvider();

    NgpStoreApi getNgpStoreApi();
}
