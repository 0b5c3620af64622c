package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.datasdk.Payment;
import com.datasdk.User;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as the program does (AppActivity) and reads what the stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	static final String LUA = "Cocos2dxLuaJavaBridge";
	static final String SDK = "DataSdk";

	ActivityController<AppActivity> controller;
	AppActivity activity;

	@Before
	public void startGame() throws Exception {
		// a new process: no login asked, the SDK's init not answered, nobody signed in
		set(PlatformData.class, null, "isInitSuccess", false);
		set(PlatformData.class, null, "isLogin", false);
		set(User.class, User.getInstance(), "current", null);
		Payment.paid = false;
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a button of the dialog shown last and lets its handler run. */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the job and returns the status it handed to System.exit, or fails when it did not exit. */
	static int exitStatus(Runnable job) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException(Integer.toString(status));
			}
		});
		try {
			job.run();
		} catch (SecurityException e) {
			return Integer.parseInt(e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		throw new AssertionError("no System.exit");
	}
}
