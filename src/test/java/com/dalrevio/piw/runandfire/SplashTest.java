/*
 * Builds the menu activity Splash under Robolectric and checks its screens. The launcher intent
 * resolves to Splash; Start hands over to Main, Scores lists stored runs and Tutorial opens Tuto.
 * Clicks go through performClick, and started activities are read from the shadow rather than
 * launched. The scores test seeds DataBase before the activity is set up so its list sees the
 * rows.
 */
package com.dalrevio.piw.runandfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fenvavo.pllueloquemado.utils.AdsGoogle;
import com.fenvavo.pllueloquemado.utils.DataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherOpensMenuFullScreenWithTitleAndThreeButtons() {
		// The launch intent comes from the package manager, so this checks that the app's launcher
		// entry resolves to Splash.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalrevio.piw.runandfire");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		assertEquals("Super PiW: Run And Fire", splash.title.getText().toString());
		assertEquals("PiW: STarT", splash.start.getText().toString());
		assertEquals("PiW: ScoRes", splash.scores.getText().toString());
		assertEquals("PiW: TuToRial", splash.tuto.getText().toString());
		// A plain TextView's typeface differs from the tutorial button's, which shows a custom
		// typeface was applied.
		assertNotEquals(new TextView(splash).getTypeface(), splash.tuto.getTypeface());
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void startShowsProgressStartsGameAndClosesMenu() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.start.performClick();
		// Start hides itself and shows progress, then starts Main and finishes the menu.
		assertEquals(View.GONE, splash.start.getVisibility());
		assertEquals(View.VISIBLE, splash.progress.getVisibility());
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void scoresListEveryRunHighestFirstAndBackHidesThem() {
		// The helper is opened on an activity that is only built, not set up; its rows land in the
		// same scores.db the set-up Splash reads next.
		DataBase db = new DataBase(Robolectric.buildActivity(Splash.class).get());
		db.insertScore("2026-12-01T10:00:00", "9", "3");
		db.insertScore("2026-12-02T11:30:00", "10", "1");
		db.insertScore("2026-12-03T12:45:00", "2", "0");
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(View.GONE, splash.lnList.getVisibility());

		splash.scores.performClick();
		assertEquals(View.VISIBLE, splash.lnList.getVisibility());
		assertEquals(View.GONE, splash.scores.getVisibility());
		ListAdapter adapter = ((android.widget.ListView) splash.findViewById(R.id.listview)).getAdapter();
		// Inserted as 9, 10, 2 but expected as 10, 9, 2. The list puts the highest score first and
		// compares numerically, since descending text order would give 9, 2, 10.
		String[] expected = { "10", "9", "2" };
		assertEquals(expected.length, adapter.getCount());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], ((TextView) adapter.getView(i, null, null).findViewById(R.id.score)).getText().toString());
		// Row 0 is the 10-point run, and its stored date is shown with a space in place of the T.
		assertEquals("2026-12-02 11:30:00", ((TextView) adapter.getView(0, null, null).findViewById(R.id.fecha)).getText().toString());

		// Back with the list open closes the list and brings Scores back instead of leaving the
		// activity.
		splash.onBackPressed();
		assertEquals(View.GONE, splash.lnList.getVisibility());
		assertEquals(View.VISIBLE, splash.scores.getVisibility());
		assertTrue(!splash.isFinishing());
	}

	@Test
	public void tutorialPagesThreeCaptionedPagesAndBackClosesIt() {
		AdsGoogle.period = 1000 * 3600;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.tuto.performClick();
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(Tuto.class.getName(), intent.getComponent().getClassName());

		Tuto tuto = Robolectric.buildActivity(Tuto.class, intent).setup().get();
		ViewPager pager = (ViewPager) tuto.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		Set<String> captions = new TreeSet<String>();
		for (int page = 0; page < 3; page++) {
			// The pager holds only pages near the current one as children. Each page is selected
			// in turn and every child's caption is collected, with the TreeSet dropping repeats
			// and sorting.
			pager.setCurrentItem(page, false);
			for (int i = 0; i < pager.getChildCount(); i++)
				captions.add(((TextView) pager.getChildAt(i).findViewById(R.id.text)).getText().toString());
		}
		assertEquals("[Page 1:3, Page 2:3, Page 3:3]", captions.toString());

		tuto.onBackPressed();
		assertTrue(tuto.isFinishing());
	}
}
