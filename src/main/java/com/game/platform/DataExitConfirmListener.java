/*
 * Confirm button of the game's exit dialog: it finishes the stored game activity and then kills
 * the current process at once.
 */
package com.game.platform;

import android.content.DialogInterface;

class DataExitConfirmListener implements DialogInterface.OnClickListener {

	final DataExitNotifier owner;

	DataExitConfirmListener(DataExitNotifier o) {
		owner = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭游戏界面
		PlatformData._gameActivity.finish();
		// 结束游戏进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
