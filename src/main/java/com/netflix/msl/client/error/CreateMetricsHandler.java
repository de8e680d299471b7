/*
 * Handles error code 106030 by reinitializing the client context; nothing in the message is
 * inspected or reported.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClientContext;
import com.netflix.msl.message.ErrorMessage;

final class CreateMetricsHandler extends BaseErrorHandler {

	static int CREATE_METRICS_CODE = 106030;
	
	CreateMetricsHandler(ErrorMessage mslError, MslClientContext context) {
		super(mslError, context);
	}
	
	@Override
	int getErrorCode() {
		return CREATE_METRICS_CODE;
	}

	@Override
	public void handle() {
		context.reinitialize();
	}
}
