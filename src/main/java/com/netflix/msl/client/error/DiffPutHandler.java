/*
 * Handles error code 106046 by passing control to the context's error reporter; the error message
 * itself is not forwarded.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClientContext;
import com.netflix.msl.message.ErrorMessage;

final class DiffPutHandler extends BaseErrorHandler {

	static int DIFF_PUT_CODE = 106046;
	
	DiffPutHandler(ErrorMessage mslError, MslClientContext context) {
		super(mslError, context);
	}
	
	@Override
	int getErrorCode() {
		return DIFF_PUT_CODE;
	}

	@Override
	public void handle() {
		context.getErrorReporter().handleError();
	}

}
