/*
 * Reads a raw resource, decrypts it with a key joined from seven static parts, and parses the
 * resulting JSON into string settings, the bundled source and language lists, and an optional
 * provider list. All loading happens once, inside the constructor, so fields are set before any
 * getter can run. After parsing, two checks can override the ad settings: a configured package
 * name that differs from the running app, and, for application types other than "1", a
 * subscription date already past. Any exception during loading falls back to the same forced ad
 * settings. The boolean getters turn stored strings into flags by a case-insensitive match against
 * "true".
 */
package com.wellaren.mobile.manager;

import android.content.Context;

import com.wellaren.mobile.activity.AboutActivity;
import com.wellaren.mobile.activity.AllActivity;
import com.wellaren.mobile.activity.MainActivity;
import com.wellaren.mobile.crypto.Decryptor;
import com.wellaren.mobile.debug.ErrorLogger;
import com.wellaren.mobile.model.LanguageItem;
import com.wellaren.mobile.model.SourceItem;
import com.berita.sepak.bola.indonesia.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppConfig {
	// Part of the key used to decrypt the metadata
	public String cipherKeyPart = "YOUR_CIPHER_KEY_PART";

	/**
	 * Used both to open the raw resource and to read the running package name for the package
	 * check.
	 */
	private Context appContext;

	private String applicationGuid;
	private String applicationType;
	private String subscriptionExpireDate;
	private String packageName;
	private String eliteLink;
	private String contactUsEmail;
	private String shareUsLink;
	private String skipImageDimension;
	private String allowManageSources;
	private String allowFavorite;
	private String articleShowSource;
	private String adLocation;
	private String trialPeriod;
	private String showTabSource;
	private String defaultAutoUpdate;
	private String tabIconAlpha;
	private String allowFeedProperty;
	private String allowMobilize;
	private String allowDownloadArticle;
	private String supportPodcast;
	private String defaultDisplayMode;
	private String defaultGroupFeed;
	private String feedbackEmail;
	private String helpLink;
	private String viewImageOnTouch;
	/**
	 * Public fields hold the raw JSON strings just like the private ones; no parsing or validation
	 * is applied when they are stored.
	 */
	public String applicationFolder;
	public String sourceVersionName;
	public String syncSourceOnUpgrade;
	public String showTabPodcast;
	public String defaultTheme;
	public String tabOnColor;
	public String tabOffColor;
	public String allowRatingReminder;
	public String googleAnalyticUaCode;
	public String defaultUpdateInterval;
	/**
	 * Filled from the SOURCE array in JSON order; SourceProviderList later sets isSelected to
	 * false on these same objects, so that change stays visible here.
	 */
	public List<SourceItem> sources;
	public List<LanguageItem> languages;
	/**
	 * Stays null when SOURCE_PROVIDER is absent, is JSON null, or fails to parse;
	 * SourceProviderList treats null as having no providers.
	 */
	public List<String> sourceProviders;
	public String showAd;
	public String showTabs;
	public String showTabLatest;
	public String showTabUnread;
	public String showTabStar;
	public String showTabAll;
	public String showTabWeb;
	public String webTabUrl;
	public String proLicensePackageName;
	public String proLink;
	public String galleryNavigator;
	public String admobPublisherId;
	public String showMenuHelpUs;
	public String imageViewerScheme;
	
	// wake lock tag
	String wakeLockTag;
	
	/**
	 * Loading is synchronous, so reading and decrypting the resource happens on whichever thread
	 * builds this object.
	 */
	public AppConfig(Context context) {
		appContext = context;

		loadMetadata();
	}

	private void loadMetadata() {
		try {
			StringBuilder buf = new StringBuilder();
			InputStream json = appContext.getResources().openRawResource(
					R.raw.metadata);
			DataInputStream in = new DataInputStream(json);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					in));
			String line;
			// readLine drops line breaks, so the decryptor receives every line of the resource
			// joined into one string with no separators.
			while ((line = reader.readLine()) != null) {
				buf.append(line);
			}
			in.close();
			reader.close();
			json.close();

			// decrypt json with the key built from [AboutActivity][AllActivity][MainActivity][cipherKeyPart][HttpClientHolder][KeyPartHolder][KeySuffixHolder]
			String s = AboutActivity.keyPart + AllActivity.keyPart + MainActivity.keyPart
					+ cipherKeyPart + HttpClientHolder.keyPart + KeyPartHolder.keyPart + KeySuffixHolder.keyPart;
			// Any exception thrown by decrypt, or by the JSON parsing below, is caught by the
			// outer catch block, which applies the forced ad settings.
			Decryptor decryptor = new Decryptor(s);
			String decrypted = decryptor.decrypt(buf.toString());

			// getString throws when a key is missing, so every CONFIG_ key is required; a missing
			// one stops the reads at that point, fields already read keep their values, and later
			// fields stay null.
			JSONObject j = new JSONObject(decrypted);

			// applicationGuid
			applicationGuid = j.getString("CONFIG_APPLICATION_GUID");

			// applicationType
			applicationType = j.getString("CONFIG_APPLICATION_TYPE");

			// subscriptionExpireDate
			subscriptionExpireDate = j
					.getString("CONFIG_SUBSCRIPTION_EXPIRE_DATE");

			// packageName
			packageName = j.getString("CONFIG_PACKAGE_NAME");

			// source version name
			sourceVersionName = j.getString("CONFIG_SOURCE_VERSION_NAME");

			// wakeLockTag
			wakeLockTag = j.getString("CONFIG_WAKE_LOCK_TAG");

			// application folder
			applicationFolder = j.getString("CONFIG_APPLICATION_FOLDER");

			// applicationElite Link
			eliteLink = j.getString("CONFIG_ELITE_LINK");

			// contact us email
			this.contactUsEmail = j.getString("CONFIG_CONTACT_US_EMAIL");

			// share us link
			this.shareUsLink = j.getString("CONFIG_SHARE_US_LINK");

			// skip image dimension
			skipImageDimension = j.getString("CONFIG_SKIP_IMAGE_DIMENSION");

			// allow manage feeds
			allowManageSources = j.getString("CONFIG_ALLOW_MANAGE_SOURCES");

			// show menu help us true | false
			showMenuHelpUs = j.getString("CONFIG_SHOW_MENU_HELP_US");

			// allow favorite
			allowFavorite = j.getString("CONFIG_ALLOW_FAVORITE");

			// synchronize source on upgrade
			syncSourceOnUpgrade = j.getString("CONFIG_SYNC_SOURCE_ON_UPGRADE");

			// show article source
			articleShowSource = j.getString("CONFIG_ARTICLE_SHOW_SOURCE");

			// show Ad
			showAd = j.getString("CONFIG_SHOW_AD");

			// trial period
			trialPeriod = j.getString("CONFIG_TRIAL_PERIOD");

			// admob publisher id
			admobPublisherId = j.getString("CONFIG_ADMOB_PUBLISHER_ID");

			// show Tab Latest
			showTabLatest = j.getString("CONFIG_SHOW_TAB_LATEST");

			// show Tab Unread
			showTabUnread = j.getString("CONFIG_SHOW_TAB_UNREAD");

			// show Tab Star
			showTabStar = j.getString("CONFIG_SHOW_TAB_STAR");

			// show Tab podcast
			showTabPodcast = j.getString("CONFIG_SHOW_TAB_PODCAST");

			// show Tab All
			showTabAll = j.getString("CONFIG_SHOW_TAB_ALL");

			// show Tab Source
			showTabSource = j.getString("CONFIG_SHOW_TAB_SOURCE");

			// show Tab Web
			showTabWeb = j.getString("CONFIG_SHOW_TAB_WEB");

			// show Tabs
			showTabs = j.getString("CONFIG_SHOW_TABS");

			// web tab url
			webTabUrl = j.getString("CONFIG_WEB_TAB_URL");

			// proLicensePackageName
			proLicensePackageName = j
					.getString("CONFIG_PRO_LICENSE_PACKAGE_NAME");

			// pro link
			proLink = j.getString("CONFIG_PRO_LINK");

			// feedback email
			feedbackEmail = j.getString("CONFIG_FEEDBACK_EMAIL");

			// Help link
			helpLink = j.getString("CONFIG_HELP_LINK");

			// default theme
			defaultTheme = j.getString("CONFIG_DEFAULT_THEME");

			// default update interval
			defaultUpdateInterval = j.getString("CONFIG_DEFAULT_UPDATE_INTERVAL");

			// default group feed
			defaultGroupFeed = j.getString("CONFIG_DEFAULT_GROUP_FEED");

			// default auto update
			defaultAutoUpdate = j.getString("CONFIG_DEFAULT_AUTO_UPDATE");

			// default display mode
			defaultDisplayMode = j.getString("CONFIG_DEFAULT_DISPLAY_MODE");

			// showAdLocation
			adLocation = j.getString("CONFIG_AD_LOCATION");

			// galleryNavigator
			galleryNavigator = j.getString("CONFIG_GALLERY_NAVIGATOR");

			// tabOnColor
			tabOnColor = j.getString("CONFIG_TAB_ON_COLOR");

			// tabOffColor
			tabOffColor = j.getString("CONFIG_TAB_OFF_COLOR");

			// tabIconAlpha
			tabIconAlpha = j.getString("CONFIG_TAB_ICON_ALPHA");

			// allowFeedProperty
			allowFeedProperty = j.getString("CONFIG_ALLOW_FEED_PROPERTY");

			// allowMobilize
			allowMobilize = j.getString("CONFIG_ALLOW_MOBILIZE");
			
			// allowDownloadArticle
			allowDownloadArticle = j.getString("CONFIG_ALLOW_DOWNLOAD_ARTICLE");

			// allowRatingReminder
			allowRatingReminder = j.getString("CONFIG_ALLOW_RATTINGREMINDER");
			
			// googleAnalyticUaCode
			googleAnalyticUaCode = j.getString("CONFIG_GOOGLE_ANALYTIC_UA_CODE");		
			
			// supportPodcast
			supportPodcast = j.getString("CONFIG_SUPPORT_PODCAST");		
			
			// viewImageOnTouch
			viewImageOnTouch = j.getString("CONFIG_VIEW_IMAGE_ON_TOUCH");
			
			// imageViewerScheme
			imageViewerScheme = j.getString("CONFIG_IMAGE_VIEWER_SCHEME");
			
			// The field is assigned before the local array of the same name is declared, because
			// that local shadows the field; this is why the loop adds to this.sources.
			sources = new ArrayList<SourceItem>();

			JSONArray sources = j.getJSONArray("SOURCE");
			for (int i = 0; i < sources.length(); i++) {
				SourceItem source = new SourceItem();
				source.title = sources.getJSONObject(i).getString("Title");
				source.localeCode = sources.getJSONObject(i).getString("LocaleCode");
				source.groupTitle = sources.getJSONObject(i).getString("GroupTitle");
				source.defaultTag = sources.getJSONObject(i).getString("DefaultTag");
				source.url = sources.getJSONObject(i).getString("Url");
				source.encoding = sources.getJSONObject(i).getString("Encoding");
				// getBoolean accepts a JSON boolean or the strings "true" and "false" in any case,
				// and throws on anything else, which ends loading.
				source.isAutoDownloadArticle = sources.getJSONObject(i).getBoolean("IsAutoDownloadArticle");
				source.isAutoDownloadPodcast = sources.getJSONObject(i).getBoolean("IsAutoDownloadPodcast");
				source.isSelected = sources.getJSONObject(i).getBoolean("IsSelected");
				this.sources.add(source);
			}

			// As with sources, the local JSONArray shadows the field, so items are added through
			// this.languages.
			languages = new ArrayList<LanguageItem>();
			JSONArray languages = j.getJSONArray("LANGUAGE");
			for (int i = 0; i < languages.length(); i++) {
				LanguageItem l = new LanguageItem();
				l.entry = languages.getJSONObject(i).getString("Entry");
				l.value = languages.getJSONObject(i).getString("Value");
				this.languages.add(l);
			}
			
			// The inner try keeps a malformed provider list from reaching the outer catch, so a
			// bad SOURCE_PROVIDER only logs the error and nulls the list without forcing ad
			// settings.
			try {
				// isNull is true both for a missing key and for an explicit JSON null, and in
				// either case the list is never created.
				if (!j.isNull("SOURCE_PROVIDER")) {
					sourceProviders = new ArrayList<String>();
					JSONArray providers = j.getJSONArray("SOURCE_PROVIDER");
					for (int i = 0; i < providers.length(); i++) {
						// Each provider entry must be an object with an "Entry" string; a plain
						// string element throws and takes the catch path below.
						sourceProviders.add(providers.getJSONObject(i)
								.getString("Entry"));
					}
				}
			} catch (Exception e) {
				sourceProviders = null;
				ErrorLogger.log(e);
			}

			// The configured package name must equal the running app's package; any mismatch
			// forces ads, with no trial.
			if (!packageName.equals(appContext.getPackageName())) {
				this.showAd = "true";
				this.trialPeriod = "0";
				this.admobPublisherId = "YOUR_ADMOB_PUBLISHER_ID_1";
				this.adLocation = "HEADER+FOOTER";
			}

			Date date = new Date();
			// Dates are compared as text, which gives date order only when the stored value also
			// uses zero-padded yyyy/MM/dd; for example month "09" sorts before "10", while an
			// unpadded "9" would sort after it.
			String currentDate = new SimpleDateFormat("yyyy/MM/dd").format(date);
			// Type "1" skips the expiry check entirely; for other types an empty expiry date also
			// means no expiry.
			if (!this.applicationType.equals("1")) {
				if (!this.subscriptionExpireDate.equals("")
						&& this.subscriptionExpireDate.compareTo(currentDate) < 0) {
					this.showAd = "true";
					this.trialPeriod = "0";
					this.admobPublisherId = "YOUR_ADMOB_PUBLISHER_ID_2";
					this.adLocation = "HEADER+FOOTER";
				}
			}

		} catch (Exception ex) {
			// Fields read before the failure keep their values, fields after it stay null, and
			// only these four ad settings are replaced.
			this.showAd = "true";
			this.trialPeriod = "0";
			this.admobPublisherId = "YOUR_ADMOB_PUBLISHER_ID_3";
			this.adLocation = "HEADER+FOOTER";
			ErrorLogger.log(ex);
		}
	}

	public final boolean isDefaultAutoUpdate() {
		// Case-insensitive, so "TRUE" and "True" both count as true, while any other text,
		// including "1", gives false.
		return defaultAutoUpdate.toLowerCase().equals("true");
	}

	public final DisplayMode getDefaultDisplayMode() {
		// Unlike the boolean getters this match is case-sensitive: only the exact text "GRID"
		// gives Grid, and any other value, such as "grid", gives List.
		return defaultDisplayMode.equals("GRID") ? DisplayMode.Grid : DisplayMode.List;
	}

	public final boolean isDefaultGroupFeed() {
		return defaultGroupFeed.toLowerCase().equals("true");
	}

	public final boolean isAllowFeedProperty() {
		return allowFeedProperty.toLowerCase().equals("true");
	}

	public final boolean isViewImageOnTouch() {
		return viewImageOnTouch.toLowerCase().equals("true");
	}

	public final boolean isAllowMobilize() {
		return allowMobilize.toLowerCase().equals("true");
	}

	public final boolean isAllowDownloadArticle() {
		return allowDownloadArticle.toLowerCase().equals("true");
	}

	public final boolean isAllowFavorite() {
		return allowFavorite.toLowerCase().equals("true");
	}

	public final boolean isAllowManageSources() {
		return allowManageSources.toLowerCase().equals("true");
	}

	public final boolean isShowTabSource() {
		return showTabSource.toLowerCase().equals("true");
	}
	
	public final boolean isSupportPodcast() {
		return supportPodcast.toLowerCase().equals("true");
	}
	
	public final boolean isSourceTabShown() {
		boolean ret = false;
		
		// The escaped comma is just a literal comma, and each entry is trimmed before comparison,
		// so "LATEST, SOURCE" still matches.
		String[] tabs = showTabs.split("\\,");		
		for(String tab : tabs) {
			// Both conditions must hold: SOURCE listed in showTabs and showTabSource set to true;
			// either one alone returns false.
			if(tab.trim().equals("SOURCE") && this.isShowTabSource()) {
				ret = true;
				break;
			}
		}
		
		return ret;
	}

	public final boolean isTabIconAlpha() {
		return tabIconAlpha.toLowerCase().equals("true");
	}

	public final String getFeedbackEmail() {
		// Blank or whitespace-only values become null so callers can test one case, while other
		// values come back untrimmed.
		if (feedbackEmail == null || feedbackEmail.trim().equals(""))
			return null;
		else
			return feedbackEmail;
	}

	public final String getHelpLink() {
		// Same rule as getFeedbackEmail: empty or whitespace-only text becomes null.
		if (helpLink == null || helpLink.trim().equals(""))
			return null;
		else
			return helpLink;
	}
	
}
