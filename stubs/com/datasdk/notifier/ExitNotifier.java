// Stand-in for the channel SDK's ExitNotifier (the SDK is not rebuilt): the callbacks the game implements.
package com.datasdk.notifier;

public interface ExitNotifier {

	void onNoExiterProvide();

	void onSDKExit();
}
