/*
 * Tests Runner and World rules directly, without key input: items picked up, hits and shields,
 * apples thrown at guards, the causes of game over, rectangle overlap and the counters that allow
 * drops. Each test gets a new game from Controller on gapless ground.
 */
package com.veltafen.aladin.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.veltafen.aladin.screens.Config;
import com.veltafen.aladin.screens.Phone;

/** The rules of Runner and World, on a world that Controller starts, ticked by hand */
public class RulesTest {

	private Controller controller;
	private World world;
	private Runner runner;
	private Platform ground;

	@Before
	public void newWorld() {
		Phone.boot();
		controller = Controller.getController();
		controller.startNewGame();
		world = Play.world();
		Play.safeGround();
		ground = (Platform) world.buildings.firstElement();
		runner = world.getRunner();
		// Ticking until the runner stands on its base means every test starts with the runner on
		// the ground, not in mid-air.
		while (!runner.isOnTheBase())
			world.tick();
	}

	/**
	 * Puts one item of the type exactly at the runner's position as the ground's only obstacle.
	 * The runner must then take it within two of its own ticks.
	 */
	private void consume(int type) {
		ConsumableObstacle item = new ConsumableObstacle(0, 0, type, true, world);
		item.rect.x = runner.rect.x;
		item.rect.y = runner.rect.y;
		ground.obstacles = new Obstacles[] { item };
		runner.tick();
		runner.tick();
		assertTrue(item.isConsumed);
	}

	@Test
	public void consumablesChangeCountsLifeShieldAndCarpet() {
		// A coin counts 1 and a big coin 10, so the total goes 1, then 11.
		consume(Config.PWR_TYPE_COIN);
		assertEquals(1, runner.getCoins());
		consume(Config.PWR_TYPE_BIG_COIN);
		assertEquals(11, runner.getCoins());
		consume(Config.PWR_TYPE_APPLE);
		assertEquals(Runner.INITIAL_POWER + 1, runner.getPowers());

		// Life starts below full so that the life item visibly fills it to FULL_LIFE. From full, a
		// negative-life item must leave 37. From 5, it must stop at 0 rather than go below.
		runner.life = 45;
		consume(Config.PWR_TYPE_LIFE);
		assertEquals(Runner.FULL_LIFE, runner.life);
		consume(Config.PWR_TYPE_NEG_LIFE);
		assertEquals(37, runner.life);
		runner.life = 5;
		consume(Config.PWR_TYPE_NEG_LIFE);
		assertEquals(0, runner.life);

		consume(Config.PWR_TYPE_SHIELD);
		assertTrue(runner.isShielded());
		assertEquals(100, runner.getShieldPowerPercentage());
		consume(Config.PWR_TYPE_CARPET);
		assertTrue(runner.isInState(FallableSprite.STATE_FLY));
	}

	@Test
	public void hitsCostLifeUnlessShieldedOrRolling() {
		// A knife hit costs one life point. While rolling, the runner is neither hurt by the knife
		// nor hurts it in return.
		FireBall knife = new FireBall(0, 0, AttackDirections.DIR_BACKWARD, FireBall.TYPE_KNIFE, world);
		assertTrue(runner.beingAttacked(knife));
		assertEquals(Runner.FULL_LIFE - 1, runner.life);

		runner.rollDown();
		assertFalse(runner.beingAttacked(knife));
		assertEquals(Runner.FULL_LIFE - 1, runner.life);
		assertFalse(knife.beingAttacked(runner));

		// A fresh shield absorbs SHIELD_BREAK_LIMIT - 1 hits and breaks on the next one. Life
		// stays at FULL_LIFE - 1 through all of them, including the breaking hit.
		consume(Config.PWR_TYPE_SHIELD);
		for (int i = 1; i < Runner.SHIELD_BREAK_LIMIT; i++)
			runner.beingAttacked(ground);
		assertTrue(runner.isShielded());
		runner.beingAttacked(ground);
		assertFalse(runner.isShielded());
		assertEquals(Runner.FULL_LIFE - 1, runner.life);

		// Any hit at life 1 kills the runner.
		runner.life = 1;
		runner.beingAttacked(ground);
		assertFalse(runner.isAlive);
	}

	/**
	 * Throws an apple forward, then ticks at most 20 times, stopping early once the guard reaches
	 * state 2, the state this test takes as killed.
	 */
	private void throwAppleAt(SkullGaurds guard) {
		runner.attack(AttackDirections.DIR_FORWARD);
		for (int i = 0; i < 20 && !guard.isInState(2); i++)
			world.tick();
	}

	@Test
	public void applesKillGuardsAndShieldedOnesTakeTwo() {
		// The guard stands one frame width beyond a point 10 pixels past the runner's front. The
		// second guard, of type 9, needs two apples.
		int x = runner.rect.x + runner.rect.width + 10;
		SkullGaurds guard = new SkullGaurds(x + Config.SKULLGAURD[0][0].getWidth(), ground.rect.y, 6, world);
		guard.setBase(ground);
		throwAppleAt(guard);
		assertTrue(guard.isInState(2));

		SkullGaurds shielded = new SkullGaurds(x + Config.SKULLGAURD[1][0].getWidth(), ground.rect.y, 9, world);
		shielded.setBase(ground);
		throwAppleAt(shielded);
		assertFalse(shielded.isInState(2));
		throwAppleAt(shielded);
		assertTrue(shielded.isInState(2));
	}

	@Test
	public void fallOrEmptyLifeEndsTheGame() {
		world.tick();
		assertFalse(controller.isGameOver());
		Play.fall();
		world.tick();
		assertTrue(controller.isGameOver());
		assertEquals(Config.GAME_OVER_FALLEN, controller.getGameOverType());

		// The test starts a new world here so that the second cause of game over is checked from a
		// fresh start.
		newWorld();
		runner.life = 1;
		runner.beingAttacked(ground);
		world.tick();
		assertTrue(controller.isGameOver());
		assertEquals(Config.GAME_OVER_KILLED, controller.getGameOverType());
	}

	/**
	 * A rectangle that only touches the edge (x from 30) does not overlap. getOverlappingArea
	 * shrinks the rectangle to the intersection. With (15,15,5,5) that is 5 by 5. With
	 * (20,0,30,15), x runs 20..30 and y runs 10..15, giving 10 by 5.
	 */
	@Test
	public void overlapOfRectangles() {
		XYRect rect = new XYRect(10, 10, 20, 20);
		assertTrue(rect.getOverLapping(new XYRect(0, 0, 15, 15)));
		assertFalse(rect.getOverLapping(new XYRect(30, 10, 5, 5)));

		rect.getOverlappingArea(new XYRect(15, 15, 5, 5));
		assertEquals(5, rect.width);
		assertEquals(5, rect.height);
		rect = new XYRect(10, 10, 20, 20);
		rect.getOverlappingArea(new XYRect(20, 0, 30, 15));
		assertEquals(10, rect.width);
		assertEquals(5, rect.height);
	}

	/**
	 * At life 15 a life is due at once. Otherwise nothing is due until LIFE_SHIELD_APPEAR_COUNTER
	 * ticks have run. After that, at life 35, all four drops are due, yet a life is not due at 40
	 * and a negative life is not due at 15. After the resets and the stop, nothing is due. Even a
	 * reset shield counter is not due after a single tick.
	 */
	@Test
	public void powerUpCountersGateTheDrops() {
		assertFalse(world.shouldGiveLife());
		runner.life = 15;
		assertTrue(world.shouldGiveLife());
		runner.life = 35;
		assertFalse(world.shouldShowNegativeLife());
		assertFalse(world.shouldGiveShield());
		assertFalse(world.shouldGiveCarpet());

		for (int i = 0; i < Config.LIFE_SHIELD_APPEAR_COUNTER; i++)
			world.tick();
		assertTrue(world.shouldGiveLife());
		assertTrue(world.shouldShowNegativeLife());
		assertTrue(world.shouldGiveShield());
		assertTrue(world.shouldGiveCarpet());
		runner.life = 40;
		assertFalse(world.shouldGiveLife());
		runner.life = 15;
		assertFalse(world.shouldShowNegativeLife());

		world.resetLifeCounter();
		world.resetCarpetCounter();
		world.resetNegativeLifeCounter();
		world.stopShieldCounter();
		runner.life = 35;
		assertFalse(world.shouldGiveLife());
		assertFalse(world.shouldGiveCarpet());
		assertFalse(world.shouldShowNegativeLife());
		assertFalse(world.shouldGiveShield());
		world.resetShieldCounter();
		world.tick();
		assertFalse(world.shouldGiveShield());
	}
}
