/*
 * Singleton holding the prize-frame entry points as no-ops: getInstance ignores its Activity and
 * returns the one eagerly built instance, the setters return that instance for chaining without
 * storing anything, and the getters return null.
 */
package com.zennoza.promote.prize;

import android.app.Activity;

public class JoyPrizeFrame {
    private final static String sdktestma = "-887966956";
	
	private static JoyPrizeFrame mInstance = new JoyPrizeFrame();
	
	public static JoyPrizeFrame getInstance(Activity adAct){
		
		return mInstance;
	}
	
	private JoyPrizeFrame(){
    }
	
	public static Activity getActivity(){
		return null;
	}
	
	public void show(int position,JoyPrizeCallback prizeCallback ,boolean enableDrag){
	}
	
	public void show(){
	}
	
	public void destroy(){
	}

	public JoyPrizeCallback getJoyPrizeCallback() {
		return null;
	}

	public JoyPrizeFrame setDragable(boolean dragable) {
		return mInstance;
	}
	
	public JoyPrizeFrame setPrizeCallback(JoyPrizeCallback prizeCallback) {
		return mInstance;
	}

	public JoyPrizeFrame setPosition(int position) {
		return mInstance;
	}
}
