/*
 * Forwards a dialog's cancel-button click to native code through CCDialog.nativeOnCancel, ignoring
 * the dialog and the button index.
 */
package com;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final CCDialog.MyHandler outer;
	
	CancelClickListener(CCDialog.MyHandler out) {
		
		this.outer = out;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CCDialog.nativeOnCancel();
	}		
}
