/*
 * Calls each Lua-facing PlatformData method the way the Lua side would, passing a numeric Lua
 * function id. It then idles the main looper so that posted answers run, and checks the lines
 * logged by the bridge and under "DataSdk". The SDK's guest counter is never reset between tests,
 * so the patterns accept any guest number.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.datasdk.Payment;
import com.datasdk.User;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformDataTest extends GameTest {

	/**
	 * Captures "uid|token" from a success answer. For example, "callLuaFunctionWithString 7
	 * success|guest3|" followed by a 36-character UUID and "|1" yields "guest3|" plus that UUID;
	 * the trailing "|1" must match but is not captured.
	 */
	private static final Pattern LOGIN = Pattern.compile("callLuaFunctionWithString 7 success\\|(guest\\d+\\|[-0-9a-f]{36})\\|1");

	/** Logs in with Lua function 7 and returns "uid|token" as the Lua side got it. */
	private static String login() {
		PlatformData.login(7);
		idle();
		for (String message : logs(LUA)) {
			Matcher m = LOGIN.matcher(message);
			if (m.matches()) {
				return m.group(1);
			}
		}
		throw new AssertionError("no login answer in " + logs(LUA));
	}

	@Test
	public void loginAskedBeforeInitWaitsForIt() throws Exception {
		set(PlatformData.class, null, "isInitSuccess", false);
		Robolectric.buildActivity(AppActivity.class).create(); // the SDK's init is asked, not yet answered
		PlatformData.login(7);
		// While init is pending, login(7) must not reach the SDK, so no "login " line is logged
		// yet.
		assertTrue(logs(SDK).stream().noneMatch(m -> m.startsWith("login ")));

		// Idling inside the helper delivers the init answer, after which function 7 gets its
		// success answer and is then released.
		login();
		assertTrue(logs(LUA).contains("releaseLuaFunction 7"));
	}

	@Test
	public void logoutAnswersLuaAndAsksForAnAccount() {
		String user = login();
		PlatformData.logout(9);
		idle();
		List<String> lua = logs(LUA);
		// Logout answers function 9 with the same "uid|token" the login gave. It also calls the
		// global floatSwitchAccount with an empty value.
		assertTrue(lua.contains("callLuaFunctionWithString 9 success|" + user));
		assertTrue(lua.contains("callLuaGlobalFunctionWithString floatSwitchAccount "));

		User.getInstance().logout(activity); // the user logs out in the SDK: function 9 is released by now
		idle();
		// Exactly one answer to function 9 shows that the SDK's own logout callback does not
		// answer it a second time.
		assertEquals(1, logs(LUA).stream().filter(m -> m.startsWith("callLuaFunctionWithString 9 ")).count());
	}

	@Test
	public void accountSwitchedInTheSdkReachesLua() {
		String first = login();
		PlatformData.switchAccount(10);
		// With a user already signed in, the SDK's login takes the switch-account path. The last
		// bridge line is then the global floatSwitchAccount prefixed "SdkSwitch".
		User.getInstance().login(activity); // the user switches account in the SDK
		idle();
		String switched = logs(LUA).get(logs(LUA).size() - 1);
		assertTrue(switched, switched.matches("callLuaGlobalFunctionWithString floatSwitchAccount SdkSwitch\\|guest\\d+\\|[-0-9a-f]{36}\\|1"));
		// The switched account gets a new guest number and UUID, so the first "uid|token" must not
		// appear.
		assertFalse(switched.contains(first));
	}

	@Test
	public void payAnswersLuaWithThePaymentsOutcome() {
		// Of the fifteen arguments, the tenth (30) becomes gameRoleLevel and the eleventh (6)
		// becomes the order amount; count is logged as 1.
		PlatformData.pay(11, "o-1", "gem60", "60钻石", "desc", "s1", "一区", "r9", "剑客", 30, 6, "ext", "3", "120", "青龙帮");
		idle();
		String pay = logs(SDK).get(logs(SDK).size() - 1);
		assertTrue(pay, pay.startsWith("pay OrderInfo{amount=6, cpOrderID=o-1, count=1, extrasParams=ext, goodsID=gem60, goodsName=60钻石}"));
		assertTrue(pay, pay.contains("serverID=s1, serverName=一区, gameRoleName=剑客, gameRoleLevel=30, gameRoleID=r9, vipLevel=3, gameBalance=120, partyName=青龙帮"));
		// With paid false, the SDK reports failure and function 11 gets "faild". That answer is
		// the second-to-last bridge line.
		assertEquals("callLuaFunctionWithString 11 faild", logs(LUA).get(logs(LUA).size() - 2));

		Payment.paid = true;
		PlatformData.pay(13, "o-2", "gem60", "60钻石", "desc", "s1", "一区", "r9", "剑客", 30, 6, "ext", "3", "120", "青龙帮");
		idle();
		assertTrue(logs(LUA).contains("callLuaFunctionWithString 13 success|支付成功"));
	}

	@Test
	public void submitLoginInfoFlagsFollowTheSubmitType() {
		// Submit types 0, 1 and 2 give, in that order, no flag, isCreateRole only, and isLevelUp
		// only.
		for (int type = 0; type <= 2; type++) {
			PlatformData.submitLoginInfo("enterServer", "r9", "剑客", 30, "s1", "一区", "1700000000", "3", "120", "青龙帮", type);
		}
		List<String> sdk = logs(SDK);
		String role = "setGameRoleInfo GameRoleInfo{serverID=s1, serverName=一区, gameRoleName=剑客, gameRoleLevel=30, gameRoleID=r9, "
				+ "vipLevel=3, gameBalance=120, partyName=青龙帮, roleCreateTime=1700000000}";
		assertEquals(role + " isLevelUp=false isCreateRole=false", sdk.get(sdk.size() - 3));
		assertEquals(role + " isLevelUp=false isCreateRole=true", sdk.get(sdk.size() - 2));
		assertEquals(role + " isLevelUp=true isCreateRole=false", sdk.get(sdk.size() - 1));
	}

	@Test
	public void exitDialogCancelsOrFinishesTheGame() {
		PlatformData.exitGame(12);
		idle();
		// Function 12 is answered "faild" before any dialog button is clicked.
		assertTrue(logs(LUA).contains("callLuaFunctionWithString 12 faild"));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void changeAccountTipButtonCallsLua() {
		PlatformData.changeAccountTip();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(logs(LUA).contains("callLuaGlobalFunctionWithString floatSwitchAccount "));
	}

	@Test
	public void javaCallLuaFuncIsQueuedOnTheGlView() {
		PlatformData.javaCallLuaFunc("onNotice", "hello");
		// The call is not logged yet because it is delivered later on the main looper, and only
		// idling runs it.
		assertFalse(logs(LUA).contains("callLuaGlobalFunctionWithString onNotice hello"));
		idle();
		assertTrue(logs(LUA).contains("callLuaGlobalFunctionWithString onNotice hello"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		controller.newIntent(new Intent("open"));
		Intent request = new Intent("pick");
		activity.startActivityForResult(request, 3);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
		controller.pause().stop().restart().resume().pause().stop().destroy();
		String calls = String.join(",", logs(SDK));
		// Init with the app id and the three launch callbacks come first, and the pause-to-destroy
		// sequence driven above comes last. The -1 in onActivityResult is Activity.RESULT_OK.
		assertTrue(calls, calls.startsWith("init YOUR_APP_ID,onCreate,onStart,onResume,"));
		assertTrue(calls, calls.contains("onNewIntent Intent { act=open },"));
		assertTrue(calls, calls.contains("onActivityResult 3 -1,"));
		assertTrue(calls, calls.endsWith("onPause,onStop,onRestart,onStart,onResume,onPause,onStop,onDestroy"));
	}

	@Test
	public void destroyGameFinishesAndExits() {
		// exitStatus turns the System.exit call into a returned status. So destroyGame exits with
		// 0, and it finishes the activity as well.
		assertEquals(0, exitStatus(PlatformData::destroyGame));
		assertTrue(activity.isFinishing());
	}
}
