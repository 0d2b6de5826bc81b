package com.wellaren.mobile.activity;

import android.app.Activity;

public class AboutActivity extends Activity {
	// Part of the key used to decrypt the metadata
	public static String keyPart = "YOUR_ABOUT_KEY_PART";
}
