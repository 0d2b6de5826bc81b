/*
 * A mutable holder of two strings, entry and value, with no logic.
 */
package com.wellaren.mobile.model;

public class LanguageItem {
	public String entry;
	public String value;
}
