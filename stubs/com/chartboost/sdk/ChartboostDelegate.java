// Stand-in for Chartboost's delegate (outside code, an ad service not rebuilt): the callbacks
// that the app answers.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	boolean shouldDisplayInterstitial(String location);
	boolean shouldRequestInterstitial(String location);
	void didCacheInterstitial(String location);
	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
	void didDismissInterstitial(String location);
	void didClickInterstitial(String location);
	void didCloseInterstitial(String location);
	void didShowInterstitial(String location);
	void didCacheMoreApps();
	void didClickMoreApps();
	void didCloseMoreApps();
	void didDismissMoreApps();
	void didFailToLoadMoreApps(CBError.CBImpressionError error);
	void didShowMoreApps();
	void didFailToRecordClick(String uri, CBError.CBClickError error);
	boolean shouldDisplayLoadingViewForMoreApps();
	boolean shouldRequestInterstitialsInFirstSession();
	boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation confirmation);
	boolean shouldDisplayMoreApps();
	boolean shouldRequestMoreApps();
}
