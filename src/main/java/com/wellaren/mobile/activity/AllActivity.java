package com.wellaren.mobile.activity;

import android.app.Activity;

public class AllActivity extends Activity {
	// Part of the key used to decrypt the metadata
	public static String keyPart = "YOUR_ALL_KEY_PART";
}
