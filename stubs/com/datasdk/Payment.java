// Stand-in for the channel SDK's billing (not rebuilt): logs the order and the role, takes no money and answers
// unpaid through the PayNotifier; only a test sets paid.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import com.datasdk.entity.GameRoleInfo;
import com.datasdk.entity.OrderInfo;

public class Payment {

	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public static boolean paid = false;

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.d(Sdk.TAG, "pay " + order + " " + role);
		if (paid) {
			DataSdk.getInstance().payNotifier.onSuccess();
		} else {
			DataSdk.getInstance().payNotifier.onFailed("unpaid", "");
		}
	}
}
