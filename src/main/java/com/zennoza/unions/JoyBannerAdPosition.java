/*
 * JoyBannerAdAdapter turns each ordinal into a gravity, so reordering the constants moves banners.
 */
package com.zennoza.unions;

/**
 * Banner places, row by row as in JoyPrizePosition: 0 left-top ... 8 right-bottom.
 */
public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_MID_TOP, POS_RIGHT_TOP,
	POS_LEFT_MID, POS_MID_MID, POS_RIGHT_MID,
	POS_LEFT_BOTTOM, POS_MID_BOTTOM, POS_RIGHT_BOTTOM
}
