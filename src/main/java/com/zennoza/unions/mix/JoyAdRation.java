/*
 * Weighted random choice over platform names. The LinkedHashMap keeps insertion order, so each
 * name owns a fixed slice of the cumulative range. Adding a name again replaces its weight.
 */
package com.zennoza.unions.mix;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Platform names with weights; getAd picks one at random in proportion to its weight.
 */
public class JoyAdRation {
	private final Map<String, Integer> mWeights = new LinkedHashMap<String, Integer>();
	private final Random mRandom = new Random();

	public JoyAdRation() {
	}

	public JoyAdRation(String ad, int weight) {
		addAd(ad, weight);
	}

	public void addAd(String ad, int weight) {
		mWeights.put(ad, weight);
	}

	/**
	 * Null when no platform has a weight above 0.
	 */
	public String getAd() {
		int total = 0;
		for (int weight : mWeights.values()) {
			total += weight;
		}
		// Also covers an empty map.
		if (total <= 0) {
			return null;
		}
		// Example: with weights a=2 and b=3 the total is 5. Picks 0 and 1 drop below zero at a,
		// and picks 2 to 4 reach b, so a wins 2 times in 5.
		int pick = mRandom.nextInt(total);
		for (Map.Entry<String, Integer> entry : mWeights.entrySet()) {
			pick -= entry.getValue();
			if (pick < 0) {
				return entry.getKey();
			}
		}
		return null;
	}

	public void destoryAd() {
		mWeights.clear();
	}
}
