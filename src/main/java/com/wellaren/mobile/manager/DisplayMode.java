/*
 * Layout choices; AppConfig maps "GRID" to Grid and any other value to List.
 */
package com.wellaren.mobile.manager;

public enum DisplayMode {
	Grid, List
}
