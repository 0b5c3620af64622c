/*
 * Reads and writes plain clipboard text through the activity held by PlatformData, so PlatformData
 * must have an activity before either method is called.
 */
package com.game.platform;

import android.content.Context;
import android.text.ClipboardManager;

public class AppUtils {
	
	/**
	 * 获取剪切板信息
	 */
	public static String getClipText() {
		ClipboardManager cmb = (ClipboardManager) PlatformData.getGameActivity()
				.getSystemService(Context.CLIPBOARD_SERVICE);

		CharSequence text = cmb.getText(); // 剪切板为空时为 null
		// An empty clipboard yields "" rather than null, so callers never need a null check.
		return text == null ? "" : text.toString();
	}
	
	/**
	 * 更新剪切板信息
	 */
	public static void setClipText(final String content) {
		// The write is posted to the UI thread, and any exception is only printed, so the caller
		// gets no sign of failure.
		PlatformData.getGameActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					ClipboardManager cmb = (ClipboardManager) PlatformData.getGameActivity()
							.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(content);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
