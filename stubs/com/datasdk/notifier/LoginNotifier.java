// Stand-in for the channel SDK's LoginNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

import com.datasdk.entity.UserInfo;

public interface LoginNotifier {

	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
