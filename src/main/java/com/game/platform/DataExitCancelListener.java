/*
 * Cancel button of the game's exit dialog; its click does nothing, so the dialog just closes.
 */
package com.game.platform;

import android.content.DialogInterface;

class DataExitCancelListener implements DialogInterface.OnClickListener {

	final DataExitNotifier owner;

	DataExitCancelListener(DataExitNotifier o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
