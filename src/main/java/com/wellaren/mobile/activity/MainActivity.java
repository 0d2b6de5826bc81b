package com.wellaren.mobile.activity;

import android.app.Activity;

public class MainActivity extends Activity {
	// Part of the key used to decrypt the metadata
	public static String keyPart = "YOUR_MAIN_KEY_PART";
}
