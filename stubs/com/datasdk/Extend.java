// Stand-in for the channel SDK's extras (not rebuilt): the channel number of this stand-in.
package com.datasdk;

public class Extend {

	public static final int CHANNEL_TYPE = 1;

	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}
}
