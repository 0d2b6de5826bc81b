/*
 * A mutable record of one feed source; SourceProviderListTest sets url and isSelected, and reads
 * title back.
 */
package com.wellaren.mobile.model;

public class SourceItem {
	public String title;
	public String localeCode;
	public String groupTitle;
	public String defaultTag;
	public String url;
	public String encoding;
	public boolean isAutoDownloadArticle;
	public boolean isAutoDownloadPodcast;
	public boolean isSelected;
}
