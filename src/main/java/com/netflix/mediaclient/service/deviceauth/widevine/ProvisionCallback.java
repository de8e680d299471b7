/*
 * Callback for a finished provisioning, either with no payload or with the response bytes.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

public interface ProvisionCallback {
	void onComplete();
	void onComplete(byte response[]);
}
