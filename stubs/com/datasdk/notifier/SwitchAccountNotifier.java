// Stand-in for the channel SDK's SwitchAccountNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface SwitchAccountNotifier {

	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
