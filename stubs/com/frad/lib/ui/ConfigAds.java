// Stand-in for the frad ad SDK's config (outside code, not rebuilt): the Builder keeps each
// setting by name for AdSDK to log.
package com.frad.lib.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigAds {
	final Map<String, Object> settings;

	private ConfigAds(Map<String, Object> settings) {
		this.settings = settings;
	}

	public static class Builder {
		private final Map<String, Object> settings = new LinkedHashMap<String, Object>();

		public Builder(Context context) {
		}

		private Builder set(String name, Object value) {
			settings.put(name, value);
			return this;
		}

		public Builder addIdTestDevice(String id) { return set("idTestDevice", id); }
		public Builder enableBannerAd() { return set("bannerAd", true); }
		public Builder addGravityBanner(int gravity) { return set("gravityBanner", gravity); }
		public Builder addAdsizeBannerAdmob(com.google.android.gms.ads.AdSize size) { return set("adsizeBannerAdmob", size); }
		public Builder addUnitIdBannerAdmob(String id) { return set("unitIdBannerAdmob", id); }
		public Builder addUnitIdInterstitialAdmob(String id) { return set("unitIdInterstitialAdmob", id); }
		public Builder addIdBannerFacebook(String id) { return set("idBannerFacebook", id); }
		public Builder addIdInterstitalFacebook(String id) { return set("idInterstitalFacebook", id); }
		public Builder addIdNativeFacebook(String id) { return set("idNativeFacebook", id); }
		public Builder addAdSizeFacebook(com.facebook.ads.AdSize size) { return set("adSizeFacebook", size); }
		public Builder addIdAppStartapp(String id) { return set("idAppStartapp", id); }
		public Builder addDevhashMobileCore(String hash) { return set("devhashMobileCore", hash); }
		public Builder addIdUnityAd(String id) { return set("idUnityAd", id); }
		public Builder addAppIdAdcolony(String id) { return set("appIdAdcolony", id); }
		public Builder addZoneIdAdcolony(String id) { return set("zoneIdAdcolony", id); }
		public Builder addIdFlurryAPIKey(String key) { return set("idFlurryAPIKey", key); }

		public ConfigAds build() {
			return new ConfigAds(settings);
		}
	}
}
