/*
 * Tests the game end to end by starting the desktop launcher on its own thread, then reading and
 * changing the game's fields only from the render thread through on() and when(). Each test starts
 * from emptied saves, which the seeding saves(...) can fill first, and stop() ends the application
 * so the next test can launch a new one. Taps and the BACK key go straight to the installed input
 * processor as screen coordinates, not through the window.
 */
package com.veltaren.SoViGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Net;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.veltaren.SoViGroup.desktop.DesktopLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the game as the desktop start does, in a window under xvfb-run, and drives it through the
 * input processor that create() installs. The surefire fork's user.home keeps the "Saves app"
 * preferences under target/.
 */
public class SoViGroupInYanTest {
	/**
	 * Day of the month, 1 to 31, read once when the class loads; the game's DateOracul is compared
	 * with it.
	 */
	static final int TODAY = new Date().getDate();

	Thread main;
	SoViGroupInYan game;
	/**
	 * Captured when JUnit builds the instance for each test, before any test changes it, so stop()
	 * can put it back.
	 */
	Locale locale = Locale.getDefault();

	@Before
	public void clearSaves() {
		Preferences saves = saves();
		saves.clear();
		saves.flush();
	}

	@After
	public void stop() throws Exception {
		// Restored first, so a later test's create() sees the default locale again even if this
		// test's application has already stopped.
		Locale.setDefault(locale);
		if (main != null && main.isAlive()) {
			// Exit is posted onto the render thread, which ends the launcher's loop, and the join
			// waits up to 10 s for that thread to finish.
			Gdx.app.postRunnable(() -> Gdx.app.exit());
			main.join(10000);
		}
	}

	static Preferences saves() {
		// Same name as the game's "Saves app" preferences; a new object is built per call, so each
		// read sees what the game flushed after start.
		return new Lwjgl3Preferences("Saves app", ".prefs/");
	}

	static void saves(int date, int number, int side) {
		Preferences saves = saves();
		// Start 1 marks the saves as already seeded, which firstStartSeedsTheSaves shows a first
		// start writing.
		saves.putInteger("Start", 1);
		saves.putInteger("DateOracul", date);
		saves.putInteger("NumberOracul", number);
		saves.putInteger("SideOracul", side);
		saves.flush();
	}

	void start() throws Exception {
		// Cleared so the poll below waits for the new application rather than the one a previous
		// test left behind.
		Gdx.app = null;
		// DesktopLauncher.main stays in the application loop until exit, so it needs a thread of
		// its own.
		main = new Thread(() -> DesktopLauncher.main(new String[0]));
		main.start();
		long end = System.currentTimeMillis() + 30000;
		while (Gdx.app == null) {
			assertTrue("the game did not start", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
		// Fetched on the render thread so it is read only after create() has run.
		game = on(() -> (SoViGroupInYan) Gdx.app.getApplicationListener());
	}

	/** Runs the call on the render thread, after create(), and waits for its answer. */
	static <T> T on(Callable<T> call) throws Exception {
		// The call must answer non-null: a null is taken as not ready and is asked again every
		// frame until the 10 s run out.
		return when(10000, call);
	}

	/** Asks the probe after every frame until it answers, so the answer is the state of that frame. */
	static <T> T when(long millis, Callable<T> probe) throws Exception {
		CompletableFuture<T> answer = new CompletableFuture<T>();
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					T value = probe.call();
					if (value == null) {
						// Posting this same runnable again makes the probe run on the next frame,
						// not in a tight loop within one frame.
						Gdx.app.postRunnable(this);
					} else {
						answer.complete(value);
					}
				} catch (Throwable t) {
					// A failing probe ends the wait at once, so get() throws ExecutionException
					// instead of timing out.
					answer.completeExceptionally(t);
				}
			}
		});
		return answer.get(millis, TimeUnit.MILLISECONDS);
	}

	void tap(float stageX, float stageY) throws Exception {
		on(() -> {
			// The button's stage is used only for its viewport, turning stage coordinates into the
			// screen pixels the processor expects.
			Vector2 screen = game.buttonNEXT.getStage().stageToScreenCoordinates(new Vector2(stageX, stageY));
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
			// Down and up are sent in one runnable, so both land on the same frame; touchUp's
			// boolean also gives on() a non-null answer.
			return input.touchUp((int) screen.x, (int) screen.y, 0, Input.Buttons.LEFT);
		});
	}

	void tap(Actor actor) throws Exception {
		// The actor's centre in its own coordinates, for example (w/2, h/2), is moved into stage
		// coordinates and then tapped.
		Vector2 centre = on(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(centre.x, centre.y);
	}

	void back() throws Exception {
		on(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
	}

	/** Taps the title, away from every control, and answers the angle that the wheel stops at. */
	int spin() throws Exception {
		// With resY 1280 this taps stage point (360, 1230).
		tap(360, game.resY - 50);
		assertTrue("a tap starts a spin", on(() -> game.press));
		// Returns null while press is true, so the answer is the angle on the first frame after
		// the wheel stops.
		return when(30000, () -> game.press ? null : game.angle);
	}

	/** The prophecies that the game draws for a side, gathered by drawing often. */
	Set<String> prophecies(int side, boolean russian) throws Exception {
		// Done in one runnable so no frame renders with the borrowed side, and both sideCurrent
		// and textDesteny are put back afterwards.
		return on(() -> {
			Set<String> texts = new HashSet<String>();
			int sideShown = game.sideCurrent;
			String textShown = game.textDesteny;
			game.sideCurrent = side;
			// 300 draws make it very likely that each of a side's texts turns up at least once.
			for (int i = 0; i < 300; i++) {
				if (russian) {
					game.chooseDestenyRUS();
				} else {
					game.chooseDestenyENG();
				}
				texts.add(game.textDesteny);
			}
			game.sideCurrent = sideShown;
			game.textDesteny = textShown;
			return texts;
		});
	}

	@Test
	public void firstStartSeedsTheSaves() throws Exception {
		start();
		Preferences saves = saves();
		assertEquals(1, saves.getInteger("Start"));
		assertEquals(TODAY, saves.getInteger("DateOracul"));
		assertEquals(0, saves.getInteger("NumberOracul"));
		assertEquals(0, saves.getInteger("SideOracul"));
		assertEquals(0, (int) on(() -> game.fireColor));
		assertFalse(on(() -> game.buttonNEXT.isVisible() || game.buttonEXIT.isVisible() || game.labelText.isVisible()
			|| game.buttonDes.isVisible()));
	}

	@Test
	public void newDayResetsCountAndSide() throws Exception {
		// Gives a day that is never today: 5 gives 6, 28 gives 1, and 31 gives 4.
		saves(TODAY % 28 + 1, 3, 1);
		start();
		Preferences saves = saves();
		assertEquals(TODAY, saves.getInteger("DateOracul"));
		assertEquals(0, saves.getInteger("NumberOracul"));
		assertEquals(0, saves.getInteger("SideOracul"));
		assertEquals(0, (int) on(() -> game.kolDestinyFile));
		assertEquals(0, (int) on(() -> game.sideCurrent));
	}

	@Test
	public void spinShowsTheSidesProphecyAndCountsIt() throws Exception {
		start();
		int angle = spin();
		int side = on(() -> game.sideCurrent);
		assertTrue("angle " + angle, angle >= 0 && angle <= 359);
		// Angles 0 to 179 are expected to give fireColor 2, and 180 to 359 to give 1.
		assertEquals(angle <= 179 ? 2 : 1, (int) on(() -> game.fireColor));
		assertEquals(1, saves().getInteger("NumberOracul"));
		assertEquals(side, saves().getInteger("SideOracul"));
		assertTrue(on(() -> game.labelText.isVisible()));
		Set<String> ofSide = prophecies(side, false);
		assertEquals(15, ofSide.size());
		assertTrue(ofSide.contains(on(() -> game.labelText.getText().toString())));
		// removeAll answers false only when no text is shared; 3 - side turns 1 into 2 and 2 into
		// 1.
		assertFalse(ofSide.removeAll(prophecies(3 - side, false)));

		spin();
		// The second spin of the same day keeps the side that the first spin saved.
		assertEquals(side, (int) on(() -> game.sideCurrent));
		assertEquals(2, saves().getInteger("NumberOracul"));
		assertEquals(side, saves().getInteger("SideOracul"));
	}

	@Test
	public void spinEndingOnWholeTurnsGivesBlack() throws Exception {
		start();
		on(() -> {
			game.angle = 0;
			game.rndAngle = 720;
			// Setting press to true starts the spin with no tap; the assignment's value, true,
			// gives on() a non-null answer.
			return game.press = true;
		});
		assertEquals(0, (int) when(30000, () -> game.press ? null : game.angle));
		assertEquals(2, (int) on(() -> game.fireColor));
	}

	@Test
	public void dailyLimitStopsProphecies() throws Exception {
		// Three prophecies already counted today, so the next spin is expected to give the limit
		// message and leave the count at 3.
		saves(TODAY, 3, 1);
		start();
		spin();
		assertEquals("You’ve had your prophecy for today. Ask the Oracle tomorrow.",
			on(() -> game.labelText.getText().toString()));
		assertTrue(on(() -> game.labelText.isVisible()));
		assertEquals(3, saves().getInteger("NumberOracul"));
		assertEquals(3, (int) on(() -> game.kolDestinyFile));
	}

	@Test
	public void tapOnProphecyHidesItWithoutSpinning() throws Exception {
		start();
		spin();
		tap(game.buttonDes);
		assertFalse(on(() -> game.labelText.isVisible() || game.buttonDes.isVisible()));
		assertFalse(on(() -> game.press));
	}

	@Test
	public void backShowsMenuAndContinueHidesIt() throws Exception {
		start();
		spin();
		back();
		assertTrue(on(() -> game.buttonNEXT.isVisible() && game.buttonRATE.isVisible() && game.buttonBUY.isVisible()
			&& game.buttonEXIT.isVisible()));
		assertFalse(on(() -> game.labelText.isVisible() || game.buttonDes.isVisible()));
		assertEquals("CONTINUE APP RATE NO ADS EXIT", on(() -> game.buttonNEXT.getText() + " " + game.buttonRATE.getText()
			+ " " + game.buttonBUY.getText() + " " + game.buttonEXIT.getText()));
		tap(game.buttonNEXT);
		assertFalse(on(() -> game.buttonNEXT.isVisible() || game.buttonRATE.isVisible() || game.buttonBUY.isVisible()
			|| game.buttonEXIT.isVisible()));
		assertFalse(on(() -> game.press));
	}

	@Test
	public void rateAndBuyOpenTheStore() throws Exception {
		start();
		List<String> opened = new ArrayList<String>();
		// Replaced after start() so the store opens are recorded in the order they happen instead
		// of opening anything.
		Gdx.net = new Lwjgl3Net(new Lwjgl3ApplicationConfiguration()) {
			@Override
			public boolean openURI(String uri) {
				opened.add(uri);
				return true;
			}
		};
		back();
		tap(game.buttonRATE);
		tap(game.buttonBUY);
		assertEquals("[market://details?id=com.veltaren.SoViGroup.android, market://details?id=com.inyan.SoViGroup.android]",
			opened.toString());
	}

	@Test
	public void exitEndsTheApplication() throws Exception {
		start();
		back();
		tap(game.buttonEXIT);
		main.join(10000);
		assertFalse(main.isAlive());
	}

	@Test
	public void russianLocaleGivesRussianTexts() throws Exception {
		// Set before start() so create() builds the Russian button texts.
		Locale.setDefault(new Locale("ru"));
		start();
		assertEquals("ПРОДОЛЖИТЬ ВЫХОД ОЦЕНИТЬ БЕЗ РЕКЛАМЫ", on(() -> game.buttonNEXT.getText() + " "
			+ game.buttonEXIT.getText() + " " + game.buttonRATE.getText() + " " + game.buttonBUY.getText()));
		spin();
		int side = on(() -> game.sideCurrent);
		assertTrue(prophecies(side, true).contains(on(() -> game.labelText.getText().toString())));
	}

	@Test
	public void fireTurnsRedAfterIdleSteps() throws Exception {
		start();
		spin();
		assertNotEquals(0, (int) on(() -> game.fireColor));
		long stopped = System.currentTimeMillis();
		// The wait starts when the spin has stopped; reaching fireColor 0 sooner than 5 s after
		// that fails the next assertion.
		when(30000, () -> game.fireColor == 0 ? true : null);
		assertTrue(System.currentTimeMillis() - stopped >= 5000);
	}
}
