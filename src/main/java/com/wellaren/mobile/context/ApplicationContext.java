package com.wellaren.mobile.context;

import android.app.Application;

import com.wellaren.mobile.data.DataManager;
import com.wellaren.mobile.manager.AppConfig;

/**
 * The app's start: loads the settings and opens the stored feeds.
 */
public class ApplicationContext extends Application {
	public AppConfig config;
	public DataManager dataManager;

	@Override
	public void onCreate() {
		super.onCreate();
		config = new AppConfig(this);
		dataManager = new DataManager(this);
	}
}
