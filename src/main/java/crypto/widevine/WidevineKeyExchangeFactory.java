/*
 * Covers the Widevine key exchange scheme only as far as building a crypto context. Both
 * response-creation methods throw MslInternalException, and getCryptoContext turns a Widevine
 * request and response into a WidevineCryptoContext that uses the service stored here.
 */
package crypto.widevine;

import com.netflix.msl.MslInternalException;

import app.session.SessionHost;
import context.ContextOption;
import context.SecurityContext;
import keyx.ExchangeScheme;
import keyx.KeyExchangeHandler;
import keyx.RequestData;
import keyx.ResponseData;
import keyx.WidevineRequestData;
import keyx.WidevineResponseData;
import msl.token.KeyToken;

public final class WidevineKeyExchangeFactory extends KeyExchangeHandler {

	static String internalErrorMessage;
	public final SessionHost cryptoFactory;

	static {
		initStrings(false);
	}

	public static void initStrings(boolean sendStrings) {
		if (sendStrings) {
			initStrings(false);
		}

		internalErrorMessage = StringDecoder.decode("");
	}


	public WidevineKeyExchangeFactory(SessionHost service) {

		super(ExchangeScheme.WIDEVINE);
		cryptoFactory = service;
	}

	@Override
	public final void createResponse() {

		throw new MslInternalException(internalErrorMessage);
	}

	@Override
	public final WidevineCryptoContext getCryptoContext(SecurityContext rng,
			RequestData crequest, ResponseData cdata, KeyToken keys) {

		// The casts assume the exchange delivered Widevine data; any other RequestData or
		// ResponseData type fails with ClassCastException.
		WidevineRequestData request = (WidevineRequestData) crequest;
		WidevineResponseData response	= (WidevineResponseData) cdata;

		// The auth data lookup and its check run before the context is built, so if the check
		// throws, no key work happens.
		rng.getAuthData((ContextOption) null).check();

		return new WidevineCryptoContext(cryptoFactory, rng, request, response);
	}

	@Override
	public final void createTokenResponse() {

		throw new MslInternalException(internalErrorMessage);
	}
}
