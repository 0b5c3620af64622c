// Stand-in for the channel SDK's InitNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

public interface InitNotifier {

	void onSuccess();

	void onFailed(String message, String trace);
}
