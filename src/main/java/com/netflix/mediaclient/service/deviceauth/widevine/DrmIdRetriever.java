/*
 * Checks that the device supports the Widevine scheme and opens a MediaDrm wrapper from
 * Utilities.DRM_UUID. When the level is WIDEVINE_L3 it applies L3 to that wrapper, then reads the
 * system id and device unique id into the public fields and closes the wrapper. Callers build it
 * with a level, call retrieveDrmIds, then read systemId and deviceId. Those fields stay null until
 * the reads run.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.drm.MediaDrmFactory;
import com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper;
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException;
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.Utilities;

public final class DrmIdRetriever implements com.netflix.mediaclient.service.deviceauth.provider.EsnProvider {
	private static String TAG = "nf_esn_widevineSupport";
	public byte[] deviceId;
	public String systemId;
	public DrmSecurityLevel level;

	public DrmIdRetriever(DrmSecurityLevel level) {
		this.level = level;
	}

	/**
	 * Any Throwable from the property read is rethrown as IllegalStateException, so callers see
	 * one unchecked type; the timing is only logged.
	 */
	private static byte[] fetchDeviceId(MediaDrmWrapper drm) throws IllegalStateException {
		byte id[];
		try {
			long start = com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis();
			id = drm.getPropertyByteArray("deviceUniqueId");
			Log.debugf(TAG, "MediaDrm deviceId:took: %s ms ", new Object[] { com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis() - start });
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		}

		return id;
	}

	private static String fetchSystemId(MediaDrmWrapper drm) throws IllegalStateException {
		String s;
		try {
			long start = com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis();
			s = drm.getPropertyString("systemId");
			Log.debugf(TAG, "MediaDrm systemId: %s, took: %s ms ", new Object[] { s, com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis() - start });
		} catch (Throwable e) {
			throw new IllegalStateException(e);
		}
		return s;
	}

	public final void retrieveDrmIds() throws UnsupportedSchemeException, IllegalStateException, WidevineNotSupportedException, WidevinePluginBadStateException {
		try {
			if (!MediaDrm.isCryptoSchemeSupported(com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper.WIDEVINE_SCHEME)) {
				throw new WidevineNotSupportedException("not supported");
			}
		} catch (Exception exception) {
			throw new WidevineNotSupportedException("error checking MediaDrm.isCryptoSchemeSupported ");
		}
		long start = com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis();

		MediaDrmWrapper mediadrm = MediaDrmFactory.create(Utilities.DRM_UUID);
		try {
		
		// L3 is applied before both reads so that they run on the wrapper after this setting; for
		// any other level the wrapper is used as created.
		if (level == DrmSecurityLevel.WIDEVINE_L3)
			Utilities.forceL3SecurityLevel(mediadrm);
		systemId = fetchSystemId(mediadrm);
		deviceId = fetchDeviceId(mediadrm);
		} finally {
		// The wrapper is released whether or not the reads succeed; the checks below only use
		// the fields.
		mediadrm.close();
		}
		
		Log.debugf(TAG, "retrieveDrmIds, took: %s ms", com.netflix.games.internal.Clocks.INSTANCE.getSource().currentTimeMillis() - start);
		// Checks run in a fixed order: empty system id, then an empty device id array, then the
		// failure marker string; the first match throws WidevinePluginBadStateException.
		if (StringUtils.isEmpty(systemId))
			throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmSystemId null");
		if (deviceId.length <= 0)
			throw new WidevinePluginBadStateException("verifyDrmPluginState:: mDrmDeviceId.length <= 0");
		// A plugin can return the literal "SYSTEMID_GET_FAILURE" as its system id; that passes the
		// emptiness check, so it is caught here as a bad plugin state.
		if ("SYSTEMID_GET_FAILURE".equals(systemId))
			throw new WidevinePluginBadStateException("isPluginInBadState:: SYSTEM_ID_FAILURE_TO_RETRIEVE.");
		else
			return;
	}	
		
}
