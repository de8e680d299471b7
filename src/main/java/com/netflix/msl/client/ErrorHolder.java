package com.netflix.msl.client;

public final class ErrorHolder {

	/**
	 * Null until setError stores a capture; setError(null) clears it again.
	 */
	private CapturedError error;

	public final boolean hasError() {
		return (this.error != null);
	}

	public final void setError(CapturedError error) {
		this.error = error;
	}

	/**
	 * Pairs a caught throwable with whether the failed operation may be retried.
	 */
	public static class CapturedError {

		private final Throwable throwable;

		private boolean retryable;

		public CapturedError(Throwable throwable, boolean retryable) {
			super();
			this.throwable = throwable;
			this.retryable = retryable;
		}
	}
}
