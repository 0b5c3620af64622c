/*
 * Offers the same static interface to Lua as PlatformData, but without any SDK calls. It keeps its
 * own activity and handle, separate from PlatformData's. Lua requests store their handle with
 * setLuaFunc on the UI thread, and recallLua answers it once through LocalLuaRunnable on the GL
 * thread. javaCallLuaFunc calls global Lua functions by name without touching the handle.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlatformLocal {

	private static final String TAG = "JNI_GameSdk";

	/**
	 * Separate from PlatformData._gameActivity, so AppUtils, which reads PlatformData, does not
	 * see an activity set only here.
	 */
	private static Activity _gameActivity = null;
	/**
	 * A value of 0 means no Lua reply is pending; recallLua resets the handle to 0 after queueing
	 * it.
	 */
	private static int _luaFunc = 0;

	/**
	 * 显示切换账号提示
	 */
	public static void changeAccountTip() {
		// A dialog that cannot be cancelled; its single button calls the global Lua function
		// floatSwitchAccount with an empty value.
		AlertDialog.Builder b = new AlertDialog.Builder(_gameActivity);
		b.setMessage("\u7487\u70fd\u5678\u93c2\u626e\u6ae5\u8930\u66df\u7236\u93b4\u5fe5\u7d12");
		b.setPositiveButton("\u7ead\ue1bc\u757e", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface di, int i) {
				javaCallLuaFunc("floatSwitchAccount", "");
			}
		});
		b.setCancelable(false);
		b.show();
	}

	public static void destroyGame() {
		// finish only asks the activity to close, and System.exit(0) then ends the process at
		// once.
		_gameActivity.finish();
		System.exit(0);
	}

	/**
	 * 退出平台
	 * 
	 * @param luaFunc
	 */
	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exit calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);

		// Unlike login or pay, the luaFunc here is only logged and is never stored.
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	public static void initPlatform(Activity activity) {
		// Only stores the activity, but every method that posts work uses it, so this must run
		// first.
		_gameActivity = activity;
	}

	/**
	 * java 调用 lua Func
	 * 
	 * @param luaFunctionName
	 * @param value
	 */
	public static void javaCallLuaFunc(final String luaFunctionName, final String value) {
		// Queued on the GL thread and calls a global function by name; it does not read or clear
		// _luaFunc.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName=" + luaFunctionName + ";value=" + value);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, value);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * 登录
	 * 
	 * @param luaFunc
	 */
	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");
					// Stores the handle that recallLua will answer.
					setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * 注销
	 */
	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");
					setLuaFunc(luaFunc);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * The lifecycle hooks do nothing here.
	 */
	public static void onDestroy() {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	/**
	 * 充值
	 * 
	 * @param luaFunc
	 * @param orderId
	 * @param money
	 * @param produceID
	 * @param count
	 * @param unit
	 * @param serverIndex
	 * @param serverName
	 * @param uid
	 * @param uname
	 * @param vipLevel
	 * @param blance
	 * @param unionName
	 * @param ulv
	 * @param other
	 */
	public static void pay(final int luaFunc, final String orderId, final int money, final String produceID,
			final int count, final String unit, final String serverIndex, final String serverName, final String uid,
			final String uname, final String vipLevel, final String blance, final String unionName, final int ulv,
			final String other) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");
					// Only stores the handle on the UI thread.
					setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * 回调 lua
	 * 
	 * @param data
	 */
	public static void recallLua(final String data) {
		// Each handle is answered at most once; a second call before a new setLuaFunc returns
		// here.
		if (_luaFunc == 0) { // 已回调并释放
			return;
		}
		LocalLuaRunnable runnable = new LocalLuaRunnable(_luaFunc, data);
		// The handle is cleared before queueing, so a repeat call right after finds 0.
		_luaFunc = 0;
		Cocos2dxGLSurfaceView.getInstance().queueEvent(runnable);
	}

	public static void setCurrentActivity(Activity activity) {
		Log.e(TAG, "setCurrentActivity calling...");
		// Replaces the activity that all later dialogs and UI-thread posts use.
		_gameActivity = activity;
	}

	public static void setLuaFunc(int func) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + func);
		// Overwrites any handle still waiting for a reply.
		_luaFunc = func;
	}

	public static void submitLoginInfo(final String action, final String roleId, final String roleName,
			final String money, final String integral, final String roleLevel, final String vipLevel) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// A null roleName or action throws here; the catch below logs it on the UI
					// thread.
					if (!roleName.equals("")) {
					}

					if (action.equals("levelUp") || action.equals("createRole")) {
					} else if (action.equals("loginSuccess")) {
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * 切换登录账号
	 * 
	 * @param luaFunc
	 */
	public static void switchAccount(final int luaFunc) {
		Log.e(TAG, "switchAccount calling...");

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "switchAccount run calling...");
					// Only stores the handle for a later recallLua.
					setLuaFunc(luaFunc);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
}
