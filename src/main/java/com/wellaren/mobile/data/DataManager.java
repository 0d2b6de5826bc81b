/*
 * Stores feeds in one SQLite table and reads them back. SQLiteOpenHelper creates the table the
 * first time the database file is opened, and getFeeds queries title and link ordered by the
 * AUTOINCREMENT _id, so rows come back in the order they were inserted.
 */
package com.wellaren.mobile.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored feeds, kept in an SQLite database.
 */
public class DataManager extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "feeds.db";
	private static final int DATABASE_VERSION = 1;

	public DataManager(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet; each feed row gets a generated id
		// plus its title and link.
		db.execSQL("CREATE TABLE feed (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, link TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public final List<Feed> getFeeds() {
		List<Feed> feeds = new ArrayList<Feed>();
		Cursor cursor = getReadableDatabase().query("feed", new String[] { "title", "link" },
				null, null, null, null, "_id");
		try {
			while (cursor.moveToNext()) {
				// Indexes 0 and 1 follow the projection order, title then link.
				feeds.add(new Feed(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			// Closing in finally frees the cursor even when reading a row throws.
			cursor.close();
		}
		return feeds;
	}
}
