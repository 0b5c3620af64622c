// Stand-in for the channel SDK's LogoutNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

public interface LogoutNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
