/*
 * Shows a splash screen on a black background; when the splash stops, it starts AppActivity and
 * finishes itself, so Back does not return to it.
 */
package com.game.platform;

import android.content.Intent;
import android.graphics.Color;

import com.datasdk.DataSdkSplashActivity;

import org.cocos2dx.lua.AppActivity;

public class SplashActivity extends DataSdkSplashActivity {

	//闪屏背景色
	@Override
	public int getBackgroundColor() {
		return Color.BLACK;
	}
	
	@Override
	public void onSplashStop() {
		startActivity(new Intent(this, AppActivity.class));
		this.finish();
	}
}
