/*
 * Plays the game screen's flows end to end in the emulator: the Back confirmation and the pause it
 * causes, game over by a fall with its coin totals and high score, and the coin offer to resume a
 * lost run. Each test starts a new game from the home menu and stretches the ground, so only the
 * test's own fall or wound ends the run.
 */
package com.veltafen.aladin.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

import com.veltafen.aladin.objects.Controller;
import com.veltafen.aladin.objects.Play;

public class GameFlowTest {

	private Controller controller;
	private GameScreen game;

	/** New Game from the home menu, on ground without gaps */
	@Before
	public void newGame() {
		Phone.boot();
		Phone.show(new HomeScreen());
		Phone.action(Canvas.FIRE);
		game = (GameScreen) Phone.waitFor(GameScreen.class);
		controller = Controller.getController();
		Play.safeGround();
	}

	private static void setTotalCoins(long coins) {
		RMSData.getClassicGameTotalCoins();
		RMSData.setClassicGameTotalCoins(coins);
	}

	private static void setHighScore(long score) {
		RMSData.getScore();
		RMSData.setScore(score);
	}

	@Test
	public void backAsksAndNoResumesYesGoesHome() throws Exception {
		Phone.command("Back");
		Alert alert = (Alert) Phone.waitFor(Alert.class);
		assertEquals("Are you sure you want to exit?", alert.getString());
		assertTrue(controller.isPaused());
		// The score must not change during 300 ms of the alert, which shows the game really stops
		// and is not only flagged as paused.
		int score = controller.getScore();
		Phone.pause(300);
		assertEquals(score, controller.getScore());
		Phone.command("No");
		assertSame(game, Phone.waitFor(GameScreen.class));
		assertFalse(controller.isPaused());

		// A tap near the bottom-right corner must open the same exit alert as the Back command.
		Phone.tap(Config.DISPLAY_WIDTH - 2, Config.DISPLAY_HEIGHT - 2);
		Phone.waitFor(Alert.class);
		assertTrue(controller.isPaused());
		Phone.command("Yes");
		Phone.waitFor(HomeScreen.class);
		// Going home clears the static GameScreen.screen.
		assertEquals(null, GameScreen.screen);
	}

	@Test
	public void fallEndsTheRunAndAddsItsCoins() {
		// A total of 100 coins is below what the resume offer needs, so the fall goes straight to
		// game over. The best score of 1000000 cannot be beaten, so the run is not a high score.
		setTotalCoins(100);
		setHighScore(1000000);
		Play.fall();
		GameOverScreen over = (GameOverScreen) Phone.waitFor(GameOverScreen.class);
		assertTrue(controller.isGameOver());
		assertFalse(over.isHighScore);
		assertEquals(controller.getCoins(), over.currentCoins);
		assertEquals(100 + controller.getCoins(), RMSData.getClassicGameTotalCoins());
		// RIGHT then FIRE leads home, while LEFT then FIRE, below, replays.
		Phone.action(Canvas.RIGHT);
		Phone.action(Canvas.FIRE);
		Phone.waitFor(HomeScreen.class);

		// With the best score at 0, the next run's score becomes the stored best.
		setHighScore(0);
		Phone.action(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		Play.fall();
		over = (GameOverScreen) Phone.waitFor(GameOverScreen.class);
		assertTrue(over.isHighScore);
		assertEquals(over.score, RMSData.getScore());
		Phone.action(Canvas.LEFT);
		Phone.action(Canvas.FIRE);
		GameScreen replay = (GameScreen) Phone.waitFor(GameScreen.class);
		assertFalse(controller.isGameOver());
		Play.safeGround();

		Play.fall();
		Phone.waitFor(GameOverScreen.class);
		// A tap inside the first focus box also leads home. The replay ran on a new GameScreen,
		// not on the first one.
		Phone.tap(GameOverScreen.focus1.getRightX() + 2, GameOverScreen.focus1.getY() + 2);
		Phone.waitFor(HomeScreen.class);
		assertTrue(replay != game);
	}

	@Test
	public void offerAtGameOverResumesForTwoThousandCoins() throws Exception {
		setTotalCoins(2500);
		// The sum is 2500 stored plus 30 in the run. After Yes it must be exactly 2000 less,
		// whichever of the two the coins came from.
		controller.setCoins(30);
		Play.woundToDeath();
		Alert offer = (Alert) Phone.waitFor(Alert.class);
		assertEquals(Config.REDEEM_COINS, offer.getString());
		long offered = RMSData.getClassicGameTotalCoins() + controller.getCoins();
		// The offer alert must still be current after 300 ms.
		Phone.pause(300);
		assertSame(offer, Phone.current());
		Phone.command("Yes");
		assertSame(game, Phone.waitFor(GameScreen.class));
		assertFalse(controller.isGameOver());
		assertEquals(offered - 2000, RMSData.getClassicGameTotalCoins() + controller.getCoins());
		Play.waitForScoreToCountUp();
		assertFalse(controller.isGameOver());
	}

	@Test
	public void offerDeclinedEndsTheRunAsWithoutIt() throws Exception {
		setTotalCoins(2500);
		// Declining ends the run as if no offer had been made: the run's coins join the total and
		// the screen reference is cleared.
		Play.fall();
		Phone.waitFor(Alert.class);
		Phone.command("No");
		GameOverScreen over = (GameOverScreen) Phone.waitFor(GameOverScreen.class);
		assertEquals(2500 + over.currentCoins, RMSData.getClassicGameTotalCoins());
		assertEquals(null, GameScreen.screen);
	}
}
