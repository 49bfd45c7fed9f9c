/*
 * Forwards a dialog's OK-button click to native code through CCDialog.nativeOnOK, ignoring the
 * dialog and the button index.
 */
package com;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener
{
	final CCDialog.MyHandler outer;
	
	OkClickListener(CCDialog.MyHandler out) {
		
		this.outer = out;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CCDialog.nativeOnOK();
	}		
}
