/*
 * Abstract receiver for a prize grant; the coin count arrives through its single method.
 */
package com.zennoza.promote.prize;

/**
 * Told how many coins a prize grants.
 */
public abstract class JoyPrizeCallback {
	public abstract void addCoin(int value);
}
