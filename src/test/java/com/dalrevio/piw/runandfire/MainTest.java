/*
 * Drives the game activity Main and its Sufrace view under Robolectric with native graphics,
 * stepping the game by hand. Each test starts from a freshly set-up activity. Step advances game
 * state, and Draw paints a frame; as the collision tests show, Draw also applies hits. Taps reach
 * the view through onTouch as synthetic MotionEvents. Assertions read the view's public fields
 * directly, along with the wake lock, the media player state and the rows a run leaves in
 * DataBase.
 */
package com.dalrevio.piw.runandfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fenvavo.pllueloquemado.utils.AdsGoogle;
import com.fenvavo.pllueloquemado.utils.DataBase;
import com.fenvavo.pllueloquemado.utils.Score;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * The game screen, Main, and the game played on its Sufrace: frames are driven here by Step and
 * Draw on a Canvas over a Bitmap, as the render thread would on a real Surface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

	ActivityController<Main> controller;
	Main main;
	Sufrace game;
	/**
	 * The first Draw sizes the game from this canvas, so its height becomes the base for the
	 * playfield height asserted below.
	 */
	Bitmap frame = Bitmap.createBitmap(720, 1184, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(frame);

	@Before
	public void startGame() {
		// Sets AdsGoogle.period to one hour (1000 ms × 3600), far longer than any test runs.
		AdsGoogle.period = 1000 * 3600;
		// Main.adLoaded is static, so it is cleared before each setup; the first test's assertion
		// then reflects this activity's own banner load.
		Main.adLoaded = false;
		// Registers the raw music resource with a 1000 ms duration and no preparation delay, so
		// the game's MediaPlayer can prepare and play under the shadow.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dalrevio.piw.runandfire/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		game = main.view;
		// Runs the main-looper work posted during setup, such as the banner's loadAd callback,
		// which sets adLoaded and lets the banner measure to its height.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** First frame sizes everything; the obstacles then fall, as the 5 s timer lets them. */
	private void firstFrames() {
		game.Draw(canvas);
		game.Step();
		game.Draw(canvas);
		game.inicializar2 = true;
	}

	private void tap(int action, float x, float y) {
		// onTouch is called directly with the game as the source view, skipping View touch
		// dispatch; down time and event time are both now.
		game.onTouch(game, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
	}

	private void tap(float x, float y) {
		tap(MotionEvent.ACTION_DOWN, x, y);
		// Down and up at one point with no Step between them, so behaviour that acts while a
		// button is held gets no frame.
		tap(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void gameScreenHoldsBannerWakeLockPauseAndInterstitial() {
		assertTrue(Main.adLoaded);
		// The banner measures 50 dp times the display density, so 50 px here means a density of
		// 1.0.
		assertEquals(50, main.adView.getHeight());
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		firstFrames();
		// The playfield is the canvas height less the banner: 1184 - 50 = 1134.
		assertEquals(1184 - 50, game.height);
		game.Draw(canvas);
		// A pixel 10 px above the bottom lies in the 50 px strip under the playfield, and the
		// frame leaves that strip black.
		assertEquals(Color.BLACK, frame.getPixel(360, 1184 - 10));

		main.onBackPressed();
		assertFalse(main.isFinishing());

		// Keeps the player from before the pause: resume replaces game.music, and this old one is
		// then asserted to have reached END.
		MediaPlayer played = game.music;
		controller.pause();
		assertFalse(game.music.isPlaying());
		assertTrue(game.pause);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		assertTrue(game.music.isPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		// With pause forced on, show fires onAdOpened and onAdClosed at once; after the idle, the
		// game is unpaused and interActivated is cleared.
		game.pause = true;
		main.admobIntr();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.pause);
		assertFalse(main.interActivated);
	}

	@Test
	public void destroyStopsTheAdTimerAndALateInterstitialClosesWithoutTheGame() {
		controller.pause().stop();
		main.admobIntr();
		// Destroy runs before the idle, so the interstitial requested above loads only after the
		// activity is gone.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.interActivated);
		assertThrows(IllegalStateException.class, () -> main.t.schedule(main.new mTimer(), 1));
	}

	@Test
	public void playScrollsSteersLiftsAndScores() {
		firstFrames();
		float tile = game.street_y[0];
		game.Step();
		// One Step moves each street tile down by speed_basic; tile 0 serves as the sample.
		assertEquals(tile + game.speed_basic, game.street_y[0], 0.01);
		assertTrue(game.contadorobstaculos > 0);

		// The test aims half a button in from each button's left edge and half a button up from
		// the bottom. Left starts at 1% of the width, right at 0.166 × 5 ≈ 83% and lift at 0.166 ×
		// 4 ≈ 66%.
		float x = game.pajarox, button = game.btnizquierda.getWidth() / 2, bottom = game.height - button;
		tap(MotionEvent.ACTION_DOWN, game.width * 0.01f + button, bottom);
		// The button stays held across this Step, and movement is applied on that frame before
		// release.
		game.Step();
		game.Draw(canvas);
		tap(MotionEvent.ACTION_UP, game.width * 0.01f + button, bottom);
		assertTrue(game.pajarox < x);
		tap(MotionEvent.ACTION_DOWN, game.width * 0.166f * 5 + button, bottom);
		// Two Steps on the right button against one on the left, so pajarox ends to the right of
		// where it started.
		game.Step();
		game.Step();
		game.Draw(canvas);
		tap(MotionEvent.ACTION_UP, game.width * 0.166f * 5 + button, bottom);
		assertTrue(game.pajarox > x);

		float y = game.offsety_polluelo;
		tap(game.width * 0.166f * 4 + button, bottom);
		// One lift tap moves offsety_polluelo by 5% of the playfield height, for example 0.05 ×
		// 1134 = 56.7 px.
		assertEquals(y + game.height * 0.05f, game.offsety_polluelo, 0.01);

		// The 1000-Step bound stops the loop if no obstacle ever scores.
		for (int i = 0; i < 1000 && game.score == 0; i++)
			game.Step();
		assertTrue(game.score > 0);
	}

	@Test
	public void barScoresOneEggTwoFasterAfterButtonsAndTenPointsGiveALife() {
		firstFrames();
		Obstaculo bar = game.obstaculos.get(0), egg = game.obstaculos.get(6);
		bar.activated = true;
		// An activated obstacle one pixel above the bottom is carried past height by the next
		// Step, which scores it.
		bar.offsety = game.height - 1;
		float speed = game.speed_basic;
		game.Step();
		assertEquals(1, game.score);
		assertEquals(speed, game.speed_basic, 0);

		// With contador at 5, the egg's Step takes score from 1 to 3 and adds 0.5 to speed_basic,
		// while vidas stays at 3.
		game.contador = 5;
		egg.activated = true;
		egg.offsety = game.height - 1;
		game.Step();
		assertEquals(3, game.score);
		assertEquals(speed + 0.5f, game.speed_basic, 0);
		assertEquals(3, game.vidas);

		// score_aux at 9 plus one bar reaches 10, which raises vidas from 3 to 4.
		game.score_aux = 9;
		bar.activated = true;
		bar.offsety = game.height - 1;
		game.Step();
		assertEquals(4, game.vidas);
	}

	@Test
	public void eggCostsOneLifeThenEndsTheGameWithNoneLeft() {
		firstFrames();
		Obstaculo egg = game.obstaculos.get(6);
		egg.activated = true;
		egg.offsetx = game.pajarox;
		// Same x as the bird and y one egg height below pajaroy puts the egg in contact for Draw's
		// collision check.
		egg.offsety = game.pajaroy + egg.imgs.get(0).getHeight();
		game.Draw(canvas);
		// Two Draws but only one life lost: a single contact costs one life, not one per frame.
		game.Draw(canvas);
		assertEquals(2, game.vidas);
		assertFalse(game.gameOver);

		// With vidas already at 0, the second egg hit sets gameOver and stops the music.
		game.vidas = 0;
		Obstaculo second = game.obstaculos.get(7);
		second.activated = true;
		second.offsetx = game.pajarox;
		second.offsety = game.pajaroy + second.imgs.get(0).getHeight();
		game.Draw(canvas);
		assertTrue(game.gameOver);
		assertFalse(game.music.isPlaying());
	}

	@Test
	public void fireEndsTheGame() {
		firstFrames();
		// Setting offsety_polluelo to minus the fire image height puts the bird in the fire. A
		// single Draw then ends the game and zeroes vidas, even with 3 lives left.
		game.offsety_polluelo = -game.img_fuego[0].getHeight();
		game.Draw(canvas);
		assertTrue(game.gameOver);
		assertEquals(0, game.vidas);
	}

	@Test
	public void pauseButtonTogglesPauseAndMusic() {
		firstFrames();
		// Targets the centre of the pause button, whose left edge sits at 60% of the width and top
		// at 1% of the height.
		float x = game.width * 0.6f + game.bitPlay.getWidth() / 2, y = game.height * 0.01f + game.bitPlay.getHeight() / 2;
		tap(x, y);
		assertTrue(game.pause);
		assertFalse(game.music.isPlaying());
		float tile = game.street_y[0];
		game.Step();
		// While paused, Step moves nothing, so the tile keeps its exact y.
		assertEquals(tile, game.street_y[0], 0);

		tap(x, y);
		assertFalse(game.pause);
		assertTrue(game.music.isPlaying());
	}

	@Test
	public void gameOverAnimatesToPlayAgainWhichStoresTheRunAndRestarts() {
		firstFrames();
		game.score = 7;
		game.offsety_polluelo = -game.img_fuego[0].getHeight();
		// Step and Draw advance the game-over animation through stateGO. Play-again is tapped once
		// it reaches 3, and the loop is capped at 100 frames.
		for (int i = 0; i < 100 && game.stateGO < 3; i++) {
			game.Step();
			game.Draw(canvas);
		}
		assertEquals(3, game.stateGO);

		tap(game.width * 0.5f, game.height * 0.7f);
		// A new DataBase helper sees the row, so the run reached scores.db.
		List<Score> runs = new DataBase(main).selectScore();
		assertEquals(1, runs.size());
		assertEquals("7", runs.get(0).score);
		// liftime holds the stored lives column, and it is 0 because the fire zeroed vidas.
		assertEquals("0", runs.get(0).liftime);
		assertTrue(runs.get(0).date.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
		// Play-again restarts with score 0, 3 lives, stateGO 0 and music playing.
		assertFalse(game.gameOver);
		assertEquals(0, game.score);
		assertEquals(3, game.vidas);
		assertEquals(0, game.stateGO);
		assertTrue(game.music.isPlaying());
	}
}
