/*
 * Stores each finished run as one row in the score table of scores.db. insertScore writes one row
 * per call. selectScore reads all rows into a new list of Score and closes its cursor before
 * returning. onCreate builds the table the first time the file is opened.
 */
package com.fenvavo.pllueloquemado.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The finished runs, one row each (date, score, lives), kept in SQLite across app starts.
 */
public class DataBase extends SQLiteOpenHelper {

	public DataBase(Context context) {
		// Since onUpgrade is empty, raising this version from 1 would leave the existing table
		// exactly as it is.
		super(context, "scores.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// All three columns are TEXT, so score and lives come back as strings, and any caller that
		// ranks runs has to convert them.
		db.execSQL("CREATE TABLE score (date TEXT, score TEXT, lives TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertScore(String date, String score, String lives) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("score", score);
		values.put("lives", lives);
		getWritableDatabase().insert("score", null, values);
	}

	/**
	 * Every stored run, in the order they were stored.
	 */
	public ArrayList<Score> selectScore() {
		ArrayList<Score> scores = new ArrayList<Score>();
		Cursor c = getReadableDatabase().query("score", new String[] { "date", "score", "lives" },
				null, null, null, null, null);
		// Columns are read by index in projection order (0 date, 1 score, 2 lives), and the query
		// has no ORDER BY.
		while (c.moveToNext())
			scores.add(new Score(c.getString(0), c.getString(1), c.getString(2)));
		c.close();
		return scores;
	}
}
