/*
 * Lets callers on any thread ask for toasts, vibration and SDK screens by posting Messages to a
 * Handler, so the work runs on the thread that built the CCDialog. Each public method packs its
 * arguments into a Bundle under fixed keys and sets a what code from 0 to 3, and handleMessage
 * switches on that code. The object must be constructed before use, because the static actInstance
 * and dlgInstance are set only in the constructor.
 */
package com;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.gamemenu.engine.SDK;

public class CCDialog {

	public static Activity actInstance = null;
	public static CCDialog dlgInstance = null;
	MyHandler myHandler;
	private static final String sdktestma="-887966956";
	
	public CCDialog(Activity activityInstance) {
		actInstance = activityInstance;
		dlgInstance = this;
		// The no-argument Handler binds to the looper of the constructing thread, which is the
		// Activity's onCreate thread, so toasts and vibration run there.
		myHandler =  new MyHandler();
	}
 
	public void showMessage(String text){
		Log.e("test","showMessage");
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("text",text);
		msg.setData(data);
		msg.what = 0;
		myHandler.sendMessage(msg);
	}
	
	public void showDialog(String title,String mess){
		Log.e("test","showDialog");
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("title",title);
		data.putString("message",mess);
		msg.setData(data);
		msg.what = 1;
		myHandler.sendMessage(msg);
	}
	
	public void runVibrator(int milliseconds){
		Log.e("test",String.valueOf(milliseconds));
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("milliseconds",String.valueOf(milliseconds));		
		msg.setData(data);
		msg.what = 2;
		myHandler.sendMessage(msg);
	}
	
	public void showWeb(String url){
		Log.e("test","showMessage");
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("url",url);
		msg.setData(data);
		msg.what = 3;
		myHandler.sendMessage(msg);
	}
	
	class MyHandler extends Handler {
		public MyHandler() {
		}

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The cases are separate ifs, not else-ifs, so each message matches at most one of
			// codes 0 to 2. Code 3 matches none of them.
			if (msg.what == 0) {
				String text = msg.getData().getString("text");
				Toast toast = Toast.makeText(actInstance, text,
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			if (msg.what == 1) {
				SDK.onExit();
			}
			if (msg.what == 2) {
				String strMilliseconds = msg.getData().getString("milliseconds");	
				// The value was written with String.valueOf(int) in runVibrator, so it parses back
				// to the same number. For example, 300 becomes "300" and then 300 again.
				int milliseconds = Integer.valueOf(strMilliseconds);
				Vibrator vibrator;
				//震动milliseconds 毫秒
				vibrator = (Vibrator)actInstance.getSystemService(Service.VIBRATOR_SERVICE);
				vibrator.vibrate(milliseconds);
			}
			// Runs after every message, whatever its code, so a toast or vibration request also
			// opens the SDK's "more" screen.
			SDK.onShowMore();
		}
	}	
	
	static native void nativeOnOK();
	static native void nativeOnCancel();
	
	/**
	 * Returns the most recently constructed CCDialog, or null if none has been built yet.
	 */
	public static Object rtnInstance() {
		return dlgInstance;
	}
}
