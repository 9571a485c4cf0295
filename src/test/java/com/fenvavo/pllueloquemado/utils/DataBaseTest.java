/*
 * Checks DataBase against scores.db under Robolectric. Rows written by one helper instance are
 * read back by another, and the DialogCustom list built from Splash shows the stored runs. Values
 * are compared as the strings they were stored as.
 */
package com.fenvavo.pllueloquemado.utils;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevio.piw.runandfire.R;
import com.dalrevio.piw.runandfire.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	@Test
	public void storedRunsOutliveTheHelperThatStoredThem() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Each insert uses its own helper, so seeing both rows in selectScore shows they live in
		// the database file, not in one helper instance.
		new DataBase(splash).insertScore("2026-12-01T10:00:00", "12", "2");
		new DataBase(splash).insertScore("2026-12-02T11:00:00", "4", "0");

		List<Score> runs = new DataBase(splash).selectScore();
		assertEquals(2, runs.size());
		// Rows come back in insertion order, with the 12-point run first.
		assertEquals("2026-12-01T10:00:00", runs.get(0).date);
		assertEquals("12", runs.get(0).score);
		assertEquals("2", runs.get(0).liftime);
		assertEquals("4", runs.get(1).score);
	}

	@Test
	public void dialogTitleListsEveryStoredRunInStoredOrder() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		DataBase db = new DataBase(splash);
		db.insertScore("2026-12-01T10:00:00", "3", "3");
		db.insertScore("2026-12-02T11:00:00", "15", "1");

		AlertDialog dialog = new DialogCustom(splash, splash).create();
		dialog.show();
		ListView list = (ListView) dialog.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Unlike the Splash scores list, the dialog keeps insertion order, 3 before 15, and shows
		// the date with a space in place of the T.
		assertEquals("3", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.score)).getText().toString());
		assertEquals("2026-12-02 11:00:00", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.fecha)).getText().toString());
	}
}
