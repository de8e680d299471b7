/*
 * Entity authentication policy bound to one identifier given at construction, which must not be
 * null or blank. checkScheme accepts ANONYMOUS and PROVISIONED for any presented identifier. It
 * accepts IDENTITY and ESN only when the presented identifier equals the configured one, and it
 * rejects every other scheme.
 */
package com.netflix.msl.client.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslError;
import com.netflix.msl.auth.EntityAuthPolicy;
import com.netflix.msl.entityauth.DeviceAuthScheme;
import com.netflix.msl.entityauth.EntityAuthScheme;

public final class EsnEntityAuth implements EntityAuthPolicy {

	private final String esn;

	public EsnEntityAuth(final String esn) {
		if (esn == null || "".equals(esn.trim())) 
			throw new IllegalArgumentException("ESN missing!");
		this.esn = esn;
	}
	
	@Override
	public void checkScheme(final String esn, EntityAuthScheme scheme) throws MslEntityAuthException {
		// ESN-bound schemes must match the configured ESN; the other listed schemes are accepted as is.
		if (((scheme != EntityAuthScheme.IDENTITY)&&(scheme != DeviceAuthScheme.ESN))
				? ((scheme != DeviceAuthScheme.ANONYMOUS)&&(scheme != DeviceAuthScheme.PROVISIONED))
				: !this.esn.equals(esn)) {
			// The message carries the presented identifier and scheme name, not the configured
			// identifier.
			throw new MslEntityAuthException(MslError.ENTITYAUTH_SCHEME_NOT_SUPPORTED,
					"Authentication Scheme for Device Type Not Supported " + esn + ":" + scheme
							.getName());
		}
	}

}
