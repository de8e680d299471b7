/*
 * Common base for the error handlers: its constructor rejects any message whose code differs from
 * the subclass's getErrorCode(), then keeps the message and context for handle().
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.MslClientContext;
import com.netflix.msl.message.ErrorMessage;

abstract class BaseErrorHandler implements ErrorHandler {
	private ErrorMessage error;
	protected MslClientContext context;
	
	BaseErrorHandler(ErrorMessage mslError, MslClientContext context) {
		if(mslError.getErrorCode() != getErrorCode()) {
			throw new IllegalArgumentException("This class handle error code "+getErrorCode()+ " and not "+ mslError.getErrorCode());
		}
		 mslError.getErrorCode();
		 mslError.getErrorText();
		 mslError.getResponseCode();
		 mslError.getResponseCode().getValue();
		this.error = mslError;
		this.context = context;
	}
	
	/**
	 * Called from the base constructor, so implementations must not depend on subclass instance
	 * fields.
	 */
	abstract int getErrorCode();

}
