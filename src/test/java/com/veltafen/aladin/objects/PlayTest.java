/*
 * Drives one whole game through the emulated phone, from the home menu's New Game onto gapless
 * ground. It checks that keys, taps and swipes make the runner jump, fall, slide and throw, and
 * that the run is still going at the end.
 */
package com.veltafen.aladin.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import com.veltafen.aladin.screens.GameScreen;
import com.veltafen.aladin.screens.HomeScreen;
import com.veltafen.aladin.screens.Phone;
import com.veltafen.aladin.screens.RMSData;

public class PlayTest {

	@Test
	public void newGameRunsAndTakesKeysTapsAndSwipes() {
		Phone.boot();
		// This adds 77 to the stored best score. The best-score check below expects exactly "Best:
		// 77", so it only holds while the stored score starts at 0 in this JVM.
		RMSData.setScore(RMSData.getScore() + 77);
		Phone.show(new HomeScreen());
		Phone.action(Canvas.FIRE);
		Phone.waitFor(GameScreen.class);
		Controller controller = Controller.getController();
		// This stretches the first platform so that no gap or obstacle interferes with the moves
		// checked below.
		Play.safeGround();
		assertEquals("Best: 77", Play.field(controller, "strHighScore").toString());
		// Once the score has counted up, the game loop is known to be ticking before the runner is
		// watched.
		Play.waitForScoreToCountUp();
		final Runner runner = Play.runner();
		waitForGround(runner);

		// UP starts a jump, and DOWN in the air must switch the runner to falling at once.
		Phone.action(Canvas.UP);
		waitForJump(runner);
		Phone.action(Canvas.DOWN);
		assertTrue(runner.isInState(FallableSprite.STATE_FALL));
		waitForGround(runner);
		// The number keys are checked too: 8 slides and 2 jumps, each waited out until the runner
		// is back on the ground.
		Phone.key(Canvas.KEY_NUM8);
		assertTrue(runner.isInState(FallableSprite.STATE_SLIDE));
		waitForGround(runner);
		Phone.key(Canvas.KEY_NUM2);
		waitForJump(runner);
		waitForGround(runner);

		// A tap near the left edge must throw: one power is spent and a FireBall becomes the last
		// sprite in the world.
		Phone.tap(20, 100);
		assertEquals(Runner.INITIAL_POWER - 1, runner.getPowers());
		Vector sprites = (Vector) Play.field(Play.world(), "sprites");
		assertTrue(sprites.lastElement() instanceof FireBall);

		// A swipe whose y goes from 150 up to 80 jumps, and the reverse swipe makes the runner
		// fall.
		Phone.swipe(20, 150, 22, 80);
		waitForJump(runner);
		Phone.swipe(20, 80, 22, 150);
		assertTrue(runner.isInState(FallableSprite.STATE_FALL));
		assertTrue(!controller.isGameOver());
	}

	private static void waitForJump(final Runner runner) {
		Play.waitUntil("jumps", new Play.Condition() {
			public boolean holds() {
				return runner.isJumping;
			}
		});
	}

	private static void waitForGround(final Runner runner) {
		Play.waitUntil("runs on the ground", new Play.Condition() {
			public boolean holds() {
				// Being on the ground means not jumping, in the normal state and not sliding.
				// Play.waitUntil polls this up to 500 times at 10 ms.
				return !runner.isJumping && runner.isInState(FallableSprite.STATE_NORMAL)
						&& !runner.isInState(FallableSprite.STATE_SLIDE);
			}
		});
	}
}
