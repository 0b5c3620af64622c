// Stand-in for the channel SDK's PayNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

public interface PayNotifier {

	void onSuccess();

	void onCancel();

	void onFailed(String message, String trace);
}
