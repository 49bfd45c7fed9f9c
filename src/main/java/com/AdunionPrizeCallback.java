/*
 * Prize callback that hands each coin award to native code through AdunionIn.nativePaySuccess.
 */
package com;

import com.zennoza.promote.prize.JoyPrizeCallback;

class AdunionPrizeCallback extends JoyPrizeCallback
{
	final AdunionIn outer;
	
	AdunionPrizeCallback(AdunionIn out)
	{
		super();
		this.outer = out;
	}
	 
	@Override
	public void addCoin(int value) {
		AdunionIn.nativePaySuccess(value);
	}
}
