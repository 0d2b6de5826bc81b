/*
 * Names four connection states as plain enum constants, with no behavior attached.
 */
package com.wellaren.mobile.manager;

public enum NetworkType {
	Offline, Wifi, Mobile, Unknown
}
