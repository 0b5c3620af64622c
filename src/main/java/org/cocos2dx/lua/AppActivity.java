/*
 * Connects the game's activity to the platform layer. onCreate hands this activity to PlatformData
 * and then to PlatformLocal. Every later lifecycle callback, new intent, activity result,
 * configuration change and saved state goes on to PlatformData after the engine's own handling,
 * with two exceptions: onDestroy reaches PlatformData before the superclass, and the back key
 * never reaches the superclass.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.platform.PlatformData;
import com.game.platform.PlatformLocal;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After this call, PlatformData.getGameActivity() returns this instance, as LaunchTest
		// checks.
		PlatformData.initPlatform(this);
		PlatformLocal.initPlatform(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformData.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PlatformData.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformData.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformData.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformData.onStop();
	}

	@Override
	protected void onDestroy() {
		PlatformData.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PlatformData.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformData.onActivityResult(this, requestCode, resultCode, data);
	}

	// 返回键由SDK的退出流程处理
	@Override
	public void onBackPressed() {
		// Because super.onBackPressed() is skipped, the key does not finish the activity by
		// itself. In PlatformDataTest it opens the exit dialog, and only that dialog's positive
		// button finishes the game.
		PlatformData.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PlatformData.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PlatformData.onSaveInstanceState(outState);
	}
}
