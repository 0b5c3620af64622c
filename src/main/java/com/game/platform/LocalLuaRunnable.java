/*
 * Sends one string to a Lua function handle and then releases it, logging under the JNI tag.
 * PlatformLocal.recallLua queues it on the GL thread after clearing its own handle.
 */
package com.game.platform;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class LocalLuaRunnable implements Runnable {

	public int luaFunc;
	public String data;

	public LocalLuaRunnable(int luaFunc, String data) {
		this.luaFunc = luaFunc;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			// Errors are logged and swallowed, so one bad callback does not stop the GL event
			// queue.
			Log.e("JNI_GameSdk", "recallLua calling...luaFunc=" + luaFunc + ";data=" + data);
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JNI_GameSdk", e.getMessage(), e);
		}
	}

}
