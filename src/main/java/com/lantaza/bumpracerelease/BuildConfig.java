package com.lantaza.bumpracerelease;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
