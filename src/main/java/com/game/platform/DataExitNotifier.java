/*
 * Exit callbacks given to the SDK. When the SDK provides no exit dialog, a titled two-button
 * confirmation is shown on PlatformData's activity. When the SDK reports its own exit, the process
 * is killed directly.
 */
package com.game.platform;

import android.app.AlertDialog;
import android.util.Log;

import com.datasdk.notifier.ExitNotifier;

class DataExitNotifier implements ExitNotifier {

	@Override
	public void onNoExiterProvide() { // SDK未提供退出框，由游戏弹出退出确认
		Log.d("Data_GameSdk", "onNoExiterProvide");

		AlertDialog.Builder builder = new AlertDialog.Builder(PlatformData._gameActivity);
		builder.setTitle("游戏退出确认");
		builder.setPositiveButton("确定", new DataExitConfirmListener(this));
		builder.setNegativeButton("取消", new DataExitCancelListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	public void onSDKExit() { // SDK退出回调
		Log.d("Data_GameSdk", "onSDKExit");
		// 结束游戏进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
