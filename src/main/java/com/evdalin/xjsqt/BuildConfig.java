package com.evdalin.xjsqt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
