/*
 * Picks the handler for an MSL error message by its code: 106046, 106030 or 204055. Any other code
 * yields null, so callers must check the result before calling handle().
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClientContext;
import com.netflix.msl.message.ErrorMessage;

public final class ErrorHandlerFactory {

	public static ErrorHandler create(ErrorMessage mslError, MslClientContext context) {
		 mslError.getErrorCode();
		 mslError.getErrorText();
		 mslError.getResponseCode();
		 mslError.getResponseCode().getValue();
		if (mslError.getErrorCode() == DiffPutHandler.DIFF_PUT_CODE) 
			return new DiffPutHandler(mslError, context);
		if (mslError.getErrorCode() == CreateMetricsHandler.CREATE_METRICS_CODE) 
			return new CreateMetricsHandler(mslError, context);
		if (mslError.getErrorCode() == RateLimitHandler.RATE_LIMIT_CODE) {
			return new RateLimitHandler(mslError, context);
		} 
		return null;
	}
}
