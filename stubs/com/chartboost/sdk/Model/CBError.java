// Stand-in for Chartboost's error types (outside code, an ad service not rebuilt).
package com.chartboost.sdk.Model;

public class CBError {

	public enum CBImpressionError {
		/**
		 * Only one value here; the SDK's enum has many more.
		 */
		NO_AD_FOUND
	}

	public enum CBClickError {
		URI_INVALID
	}
}
