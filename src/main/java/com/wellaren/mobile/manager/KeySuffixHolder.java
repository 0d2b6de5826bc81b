package com.wellaren.mobile.manager;

public final class KeySuffixHolder {
	// Part of the key used to decrypt the metadata
	public static String keyPart = "YOUR_KEY_SUFFIX";
}
