/*
 * Bridges Lua scripts and the data SDK through static methods. A Lua request passes a function
 * handle, which setLuaFunc stores in _luaFunc while the SDK call starts on the UI thread. The SDK
 * notifiers registered in initPlatform answer later through recallLua with one pipe-separated
 * string, "success|..." or "faild". recallLua clears the handle, so only the first answer reaches
 * Lua. Account-switch events go instead to the global Lua function floatSwitchAccount through
 * javaCallLuaFunc, and every call into Lua is queued on the GL thread. initPlatform or
 * setCurrentActivity must run first because nearly every method uses _gameActivity.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.datasdk.DataSdk;
import com.datasdk.Extend;
import com.datasdk.Payment;
import com.datasdk.Sdk;
import com.datasdk.User;
import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;
import com.datasdk.entity.UserInfo;
import com.datasdk.notifier.InitNotifier;
import com.datasdk.notifier.LoginNotifier;
import com.datasdk.notifier.LogoutNotifier;
import com.datasdk.notifier.PayNotifier;
import com.datasdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class PlatformData {

	private static final String TAG = "Data_GameSdk";

	/**
	 * Passed to Sdk.init at start-up and again each time the init notifier reports a failure.
	 */
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * Package-private so that the exit listeners in this package can reach it; it stays null until
	 * initPlatform or setCurrentActivity sets it.
	 */
	static Activity _gameActivity = null;
	/**
	 * Lua function handle waiting for the result of the latest request; 0 means no reply is
	 * pending.
	 */
	private static int _luaFunc = 0;
	/**
	 * isInitSuccess and isLogin let a login request wait for SDK init: whichever of login() or the
	 * init success callback comes second starts the SDK login.
	 */
	private static boolean isInitSuccess = false;
	private static boolean isLogin = false;

	/**
	 * The account from the last login or switch success, cleared after a logout succeeds.
	 */
	private static String _userid = null;
	private static String _token = null;
	private static String _channelId = null;

	/**
	 * 显示切换账号提示
	 */
	public static void changeAccountTip() {
		Log.e(TAG, "changeAccountTip");

		// A dialog that cannot be cancelled; its only button calls the global Lua function
		// floatSwitchAccount with an empty value.
		AlertDialog.Builder b = new AlertDialog.Builder(_gameActivity);
		b.setMessage("changeAccountTip");
		b.setPositiveButton("提示", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface di, int i) {
				javaCallLuaFunc("floatSwitchAccount", "");
			}
		});
		b.setCancelable(false);
		b.show();
	}

	/**
	 * 结束游戏
	 */
	public static void destroyGame() {
		Log.e(TAG, "destroyGame");
		// finish only asks the activity to close, and System.exit(0) then ends the process
		// straight away.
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

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");
					setLuaFunc(luaFunc);
					// Lua gets "faild" before the SDK exit flow even starts, and this also clears
					// the handle, so the exit's outcome is handled by DataExitNotifier, not by
					// Lua.
					recallLua("faild");
					Sdk.getInstance().exit(_gameActivity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * 获取游戏主界面
	 * 
	 * @return
	 */
	public static Activity getGameActivity() {
		Log.e(TAG, "getGameActivity");
		// Returns null until initPlatform or setCurrentActivity has run.
		return _gameActivity;
	}

	public static void initPlatform(AppActivity activity) {
		Log.e(TAG, "initPlatform");
		_gameActivity = activity;
		try {
			// The notifiers are registered before init is started, so init's result has a handler
			// to reach.
			initSdkNotifiers();
			Sdk.getInstance().init(_gameActivity, APP_ID, APP_KEY);
			Sdk.getInstance().onCreate(activity);
		} catch (Exception e) {
			e.printStackTrace();
			// A failure is only logged; isInitSuccess stays false, so later login calls just set
			// isLogin and wait.
			Log.e(TAG, e.getMessage(), e);
		}
	}

	// 注册SDK回调
	private static void initSdkNotifiers() {
		DataSdk dataSdk = DataSdk.getInstance();

		dataSdk.setInitNotifier(new InitNotifier() {

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "SDK初始化失败");
				// Each init failure starts init again at once with the same arguments.
				Sdk.getInstance().init(_gameActivity, APP_ID, APP_KEY);
			}

			@Override
			public void onSuccess() {
				Log.d(TAG, "SDK初始化成功");
				isInitSuccess = true;
				// Runs a login that Lua asked for before init had finished.
				if (isLogin) {
					User.getInstance().login(_gameActivity);
				}
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onCancel() {
				Log.d(TAG, "SDK:onCancel");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "SDK:onFailed:" + message);
				// The failure reply clears the handle before the SDK login is restarted, so a
				// later success from that retry is only passed to Lua if Lua has set a new handle.
				recallLua("faild");
				User.getInstance().login(_gameActivity);
			}

			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.d(TAG, "登录成功");
				String uid = userInfo.getUID();
				String token = userInfo.getToken();
				// The channel type is sent as decimal text; for example uid "u1", token "t9" and
				// channel type 3 give "success|u1|t9|3".
				String channelId = Integer.toString(Extend.getInstance().getChannelType());
				_userid = uid;
				_token = token;
				_channelId = channelId;
				recallLua("success|" + uid + "|" + token + "|" + channelId);
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "注销失败:" + message);
			}

			@Override
			public void onSuccess() {
				Log.d(TAG, "注销成功");
				// The reply is built before the fields are cleared, so Lua receives the account
				// that has just logged out; floatSwitchAccount is then called with an empty value.
				recallLua("success|" + _userid + "|" + _token);
				_userid = null;
				_token = null;
				_channelId = null;
				javaCallLuaFunc("floatSwitchAccount", "");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onCancel() {
				Log.d(TAG, "SwitchAccountNotifier sucessed");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "SwitchAccountNotifier failed");
			}

			@Override
			public void onSuccess(UserInfo userInfo) {
				String uid = userInfo.getUID();
				String token = userInfo.getToken();
				String channelId = Integer.toString(Extend.getInstance().getChannelType());
				_userid = uid;
				_token = token;
				_channelId = channelId;
				// A switch is reported through the global floatSwitchAccount as
				// "SdkSwitch|uid|token|channel", not through the stored handle.
				javaCallLuaFunc("floatSwitchAccount", "SdkSwitch|" + uid + "|" + token + "|" + channelId);
			}
		}).setPayNotifier(new PayNotifier() {
			@Override
			public void onCancel() {
				Log.d(TAG, "支付取消");
				// Cancel and failure both send "faild", so Lua cannot tell them apart.
				recallLua("faild");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "支付失败:" + message);
				recallLua("faild");
			}

			@Override
			public void onSuccess() {
				Log.e(TAG, "支付成功...");
				recallLua("success|支付成功");
			}
		}).setExitNotifier(new DataExitNotifier());
	}

	/**
	 * java 调用 lua Func
	 * 
	 * @param luaFunctionName
	 * @param value
	 */
	public static void javaCallLuaFunc(final String luaFunctionName, final String value) {
		// Runs on the GL thread, where the Lua state lives, and calls a global function by name;
		// it neither reads nor clears _luaFunc, so it can be called any number of times.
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
					setLuaFunc(luaFunc);

					// Once set, isLogin is never reset, so any later init success also starts a
					// login.
					isLogin = true;
					if (isInitSuccess) {
						User.getInstance().login(_gameActivity);
					}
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

			public void run() {

				try {
					Log.e(TAG, "logout run calling...");
					setLuaFunc(luaFunc);
					// The result comes through LogoutNotifier; only a success answers Lua, and a
					// failure is only logged, which leaves the handle pending.
					User.getInstance().logout(_gameActivity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
		// Passes the activity it is given rather than the stored _gameActivity.
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * 按返回键
	 */
	public static void onBackPressed() {
		Log.e(TAG, "返回按钮..");
		// Starts the SDK exit flow without any Lua handle; the outcome arrives only through
		// DataExitNotifier.
		Sdk.getInstance().exit(_gameActivity);
	}

	/**
	 * Configuration changes and saved state are not passed to the SDK.
	 */
	public static void onConfigurationChanged(Configuration newConfig) {
	}

	public static void onDestroy() {
		Sdk.getInstance().onDestroy(_gameActivity);
	}

	public static void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	public static void onPause() {
		Sdk.getInstance().onPause(_gameActivity);
	}

	public static void onRestart() {
		Sdk.getInstance().onRestart(_gameActivity);
	}

	public static void onResume() {
		Sdk.getInstance().onResume(_gameActivity);
	}

	public static void onSaveInstanceState(Bundle bundle) {
	}

	public static void onStart() {
		Sdk.getInstance().onStart(_gameActivity);
	}

	public static void onStop() {
		Sdk.getInstance().onStop(_gameActivity);
	}

	/**
	 * 充值
	 * 
	 * @param luaFunc
	 * @param orderId
	 * @param produceID
	 * @param productName
	 * @param productDesc
	 * @param serverIndex
	 * @param serverName
	 * @param uid
	 * @param uname
	 * @param ulv
	 * @param money
	 * @param ext
	 * @param vipLevel
	 * @param blance
	 * @param unionName
	 */
	public static void pay(final int luaFunc, final String orderId, final String produceID, final String productName,
			String productDesc, final String serverIndex, final String serverName, final String uid,
			final String uname, final int ulv, final int money, final String ext, final String vipLevel,
			final String blance, final String unionName) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);

		_gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");
					setLuaFunc(luaFunc);

					// ---------------------------------------
					// 订单信息
					OrderInfo orderInfo = new OrderInfo();
					orderInfo.setAmount(money); // 金额
					orderInfo.setCpOrderID(orderId); // 订单号
					// Each order buys exactly one item, whatever the product.
					orderInfo.setCount(1); // 购买数量
					orderInfo.setExtrasParams(ext); // 透传参数
					orderInfo.setGoodsID(produceID); // 商品id
					orderInfo.setGoodsName(productName); // 商品名称

					// ---------------------------------------
					// 角色信息
					GameRoleInfo gameRole = new GameRoleInfo();
					gameRole.setServerID(serverIndex);
					gameRole.setServerName(serverName);
					gameRole.setGameRoleName(uname);
					// The level is sent as decimal text, so 35 becomes "35".
					gameRole.setGameRoleLevel(Integer.toString(ulv));
					gameRole.setGameRoleID(uid);
					gameRole.setVipLevel(vipLevel); // VIP等级
					gameRole.setGameBalance(blance);// 角色拥有的货币数量
					gameRole.setPartyName(unionName); // 帮派/工会名称
					// Uses the current Unix time in whole seconds; for example 1234567890123 ms
					// becomes "1234567890".
					gameRole.setRoleCreateTime(Long.toString(System.currentTimeMillis() / 1000));

					Payment.getInstance().pay(_gameActivity, orderInfo, gameRole);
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
		// This guard makes each handle answer at most once: a second recallLua before a new
		// setLuaFunc returns here.
		if (_luaFunc == 0) { // 已回调并释放
			return;
		}
		DataLuaRunnable runnable = new DataLuaRunnable(_luaFunc, data);
		// The handle is cleared on the caller's thread before the runnable runs, so a repeat call
		// right after already sees 0.
		_luaFunc = 0;
		Cocos2dxGLSurfaceView.getInstance().queueEvent(runnable);
	}

	public static void setCurrentActivity(Activity activity) {
		Log.e(TAG, "setCurrentActivity calling...");
		// Replaces the activity used for all later dialogs and SDK calls; the SDK is not set up
		// again.
		_gameActivity = activity;
	}

	public static void setLuaFunc(int func) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + func);
		// Overwrites any handle still waiting for a reply.
		_luaFunc = func;
	}

	public static void submitLoginInfo(final String action, final String roleId, final String roleName,
			final int roleLv, final String serverId, final String serverName, final String ctime,
			final String vipLevel, final String blance, final String unionName, final int submitType) {
		Log.e(TAG, "submitLoginInfo calling...");

		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// ---------------------------------------
					// 角色信息
					GameRoleInfo gameRole = new GameRoleInfo();
					gameRole.setServerID(serverId);
					gameRole.setServerName(serverName);
					gameRole.setGameRoleName(roleName);
					gameRole.setGameRoleLevel(Integer.toString(roleLv));
					gameRole.setGameRoleID(roleId);
					gameRole.setVipLevel(vipLevel); // VIP等级
					gameRole.setGameBalance(blance);// 角色拥有的货币数量
					gameRole.setPartyName(unionName); // 帮派/工会名称
					gameRole.setRoleCreateTime(ctime);

					boolean isCreateRole = false;
					boolean isLevelUp = false;
					// submitType 1 marks a role creation and 2 a level-up, while any other value
					// sets neither; for example 2 leads to setGameRoleInfo(activity, role, true,
					// false).
					if(submitType==1){
						isCreateRole = true;
					}
					if(submitType==2){
						isLevelUp = true;
					}
					User.getInstance().setGameRoleInfo(_gameActivity, gameRole, isLevelUp, isCreateRole);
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
					// Only stores the handle; the switch result reaches Lua through
					// floatSwitchAccount, not through this handle.
					setLuaFunc(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
}
