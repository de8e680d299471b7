/*
 * Abstract base for components that need an Android Context and a device identity. A static
 * initializer sets the two message strings before any instance exists. The constructor passes each
 * argument with its message to LeaderboardDetails2.checkNotNull, stores both, and then calls the
 * subclass's initialize. Because initialize runs inside this constructor, subclass field
 * initializers have not yet run when it executes.
 */
package app.crypto2;

import android.content.Context;

import app.device.identity.DeviceIdentity;
import app.device.identity.DeviceTagBuilder;

import com.netflix.mediaclient.util.LeaderboardDetails2;

import org.json.JSONException;

public abstract class CryptoComponent {
	static  {
		CryptoComponent.initStrings(false);
	}

	/**
	 * With either argument, both message strings end up reassigned from EncryptedPrefs.decode2.
	 */
	public static void initStrings(final boolean b) {
		if (b) {
			CryptoComponent.initStrings(false);
		}
		keyName = EncryptedPrefs.decode2("");
		contextName = EncryptedPrefs.decode2("");
	}

	public final DeviceIdentity key;
	public final Context context;

	static String contextName;
	static String keyName;


	public CryptoComponent(final Context context, final DeviceTagBuilder key) throws JSONException {
		super();
		LeaderboardDetails2.checkNotNull(context, CryptoComponent.contextName);
		LeaderboardDetails2.checkNotNull( key, CryptoComponent.keyName);
		this.key = key;
		this.context = context;
		this.initialize();
	}

	public abstract void initialize() throws JSONException;


}
