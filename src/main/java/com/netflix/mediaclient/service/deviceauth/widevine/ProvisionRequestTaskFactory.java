/*
 * Picks the provisioning task for a provider. The embedded Netflix provider is refused with
 * IllegalArgumentException, and any other provider is wrapped with the callback.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.mediadrm.EmbeddedWidevine;
import com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper;

public final class ProvisionRequestTaskFactory {
	public static ProvisionRequestTask create(MediaDrmWrapper.ProvisionProvider provider, ProvisionCallback provisioncallback) {
		// The embedded provisioning provider is rejected here.
		if (provider instanceof EmbeddedWidevine.NetflixProvisionProvider) {
			Log.debug("nf_net", "Netflix Embedded Widevine provisioning request");
			throw new IllegalArgumentException("WidevineCDMProvisionRequestTaskFactory:: netflixProvisionProvider is null!");
		}
		// A null provider also reaches here, since instanceof is false for null.
		return new WidevineProvisionRequestTask(provider, provisioncallback);
	}
}
