package com.veltafen.aladin.objects;

import java.lang.reflect.Field;

/**
 * Reaches into the running game that GameScreen's Controller holds.
 */
public class Play {

	/**
	 * getDeclaredField looks only at the owner's own class, not its superclasses. Any failure is
	 * rethrown unchecked, so callers need no throws clause.
	 */
	static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static World world() {
		return (World) field(Controller.getController(), "world");
	}

	public static Runner runner() {
		return world().getRunner();
	}

	/** Stretches the ground under the runner, so that no gap nor obstacle comes */
	public static void safeGround() {
		((Platform) world().buildings.firstElement()).rect.width = 1000000;
	}

	/** Drops the runner off the bottom of the screen */
	public static void fall() {
		// World's next tick then ends the game as fallen, as RulesTest checks with
		// GAME_OVER_FALLEN.
		runner().rect.y = Controller.DIS_H;
	}

	/** Takes the runner's last life with a hit */
	public static void woundToDeath() {
		// With one life left, this single hit from the ground platform is enough to kill the
		// runner.
		runner().life = 1;
		runner().beingAttacked((Sprite) world().buildings.firstElement());
	}

	/** Waits until the running game's score has counted up */
	public static void waitForScoreToCountUp() {
		final Controller controller = Controller.getController();
		final int score = controller.getScore();
		waitUntil("the score counts up", new Condition() {
			public boolean holds() {
				// The score must rise by more than 5 above its starting value, not just change
				// once.
				return controller.getScore() > score + 5;
			}
		});
	}

	public static void waitUntil(String what, Condition condition) {
		// Polls 500 times at 10 ms, about 5 seconds, then fails with the description.
		// Interruptions are ignored.
		for (int i = 0; i < 500; i++) {
			if (condition.holds())
				return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
		throw new AssertionError(what);
	}

	public interface Condition {
		boolean holds();
	}
}
