/*
 * Checks PlatformLocal's Lua-facing calls. Each of login, logout, pay and switchAccount stores a
 * Lua function that the following recallLua answers with its message. The switch function is
 * released after its answer, so a later recall reaches nothing. The test also covers the
 * account-switch dialog, exit and role info without logged exceptions, destroyGame's exit status,
 * and a clipboard round trip through AppUtils.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class PlatformLocalTest extends GameTest {

	@Test
	public void storedCallbackGetsRecallLua() {
		PlatformLocal.login(21);
		PlatformLocal.recallLua("login");
		PlatformLocal.logout(22);
		PlatformLocal.recallLua("logout");
		PlatformLocal.pay(23, "o-1", 6, "gem60", 1, "元", "s1", "一区", "r9", "剑客", "3", "120", "青龙帮", 30, "");
		PlatformLocal.recallLua("pay");
		PlatformLocal.switchAccount(24);
		PlatformLocal.recallLua("switch");
		// Function 24 was already released after its answer, so "again" must not reach it.
		PlatformLocal.recallLua("again");
		idle();
		List<String> lua = logs(LUA);
		assertTrue(lua.contains("callLuaFunctionWithString 21 login"));
		assertTrue(lua.contains("callLuaFunctionWithString 22 logout"));
		assertTrue(lua.contains("callLuaFunctionWithString 23 pay"));
		assertTrue(lua.contains("callLuaFunctionWithString 24 switch"));
		assertTrue(lua.contains("releaseLuaFunction 24"));
		assertFalse(lua.contains("callLuaFunctionWithString 24 again"));
	}

	@Test
	public void changeAccountTipButtonCallsLua() {
		PlatformLocal.changeAccountTip();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(logs(LUA).contains("callLuaGlobalFunctionWithString floatSwitchAccount "));
	}

	@Test
	public void luaCallsExitAndRoleInfoRun() {
		PlatformLocal.javaCallLuaFunc("onNotice", "hello");
		PlatformLocal.exitGame(25);
		PlatformLocal.submitLoginInfo("levelUp", "r9", "剑客", "120", "0", "30", "3");
		idle();
		assertTrue(logs(LUA).contains("callLuaGlobalFunctionWithString onNotice hello"));
		assertTrue(logs("JNI_GameSdk").contains("exitGame run calling..."));
		// No JNI_GameSdk line carries a throwable, so none of these calls logged an exception.
		assertTrue(ShadowLog.getLogsForTag("JNI_GameSdk").stream().allMatch(item -> item.throwable == null));
	}

	@Test
	public void destroyGameFinishesAndExits() {
		assertEquals(0, exitStatus(PlatformLocal::destroyGame));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clipboardRoundTrip() {
		// An empty clipboard reads as "", not null.
		assertEquals("", AppUtils.getClipText());
		AppUtils.setClipText("邀请码 8848");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("邀请码 8848", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("邀请码 8848", AppUtils.getClipText());
	}
}
