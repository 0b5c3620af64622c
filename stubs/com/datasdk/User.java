// Stand-in for the channel SDK's accounts (a sign-in service, not rebuilt): guests only, answered through the notifiers.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.UserInfo;

import java.util.UUID;

public class User {

	private static final User instance = new User();

	private int guests = 0;
	private UserInfo current = null;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		boolean switching = current != null;
		current = new UserInfo("guest" + (++guests), UUID.randomUUID().toString());
		Log.d(Sdk.TAG, "login " + current.getUID());
		if (switching) {
			DataSdk.getInstance().switchAccountNotifier.onSuccess(current);
		} else {
			DataSdk.getInstance().loginNotifier.onSuccess(current);
		}
	}

	public void logout(Activity activity) {
		Log.d(Sdk.TAG, "logout " + (current == null ? null : current.getUID()));
		current = null;
		DataSdk.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isLevelUp, boolean isCreateRole) {
		Log.d(Sdk.TAG, "setGameRoleInfo " + role + " isLevelUp=" + isLevelUp + " isCreateRole=" + isCreateRole);
	}
}
