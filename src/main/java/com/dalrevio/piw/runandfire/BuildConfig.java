package com.dalrevio.piw.runandfire;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
