package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * Main application controller Singleton All application logic will be
 * implemented inside this class
 * 
 */
public class Controller implements WorldListener {

	/**
	 * Display dimensions
	 */
	public static int DIS_W = Config.DISPLAY_WIDTH;
	public static int DIS_H = Config.DISPLAY_HEIGHT;

	public static final int MIN_JUMP_H = (int) (DIS_H * 0.06);
	public static final int MAX_JUMP_H = (int) (DIS_H * 0.12);

	private static final int BEGIN_CYCLE_RATE = 65;

	/**
	 * BONUS that a player should get if enemy is defeated
	 */
	private static final int SCORE_BONUS_FOR_ENEMY_DEFEAT = 1000;

	/**
	 * Singleton
	 */
	private static Controller controller;

	/**
	 * Main character
	 */
	private Runner runner;

	/**
	 * Main game world
	 */
	private World world;

	/**
	 * If game over
	 */
	private boolean isGameOver;

	/**
	 * Cycle rate for the animations and the main thread
	 */
	private int cycleRate = BEGIN_CYCLE_RATE;

	/**
	 * Cycles so far
	 */
	private int cycleCounter;

	/**
	 * User's score
	 */
	private int score;

	/**
	 * Time
	 */
	private int duration;

	/**
	 * Flag paused or not
	 */
	private boolean isPaused;

	/**
	 * Coin power ups wrapper
	 */
	private PowerSprite coin;

	/**
	 * Bonus ups wrapper
	 */
	private PowerSprite apples;

	/**
	 * Life ups wrapper
	 */
	private PowerSprite life;
	
	private PowerSprite shield;

	private StringBuffer strHighScore = new StringBuffer("High Score: ");

	private int gameOverType;



	/**
	 * Lay out the power up wrappers
	 */
	private Controller() {

		System.out.println(new StringBuffer("dis height").append(DIS_H)
				.toString());

		int gap = 5;
		int y = gap;

		coin = new PowerSprite(Config.COIN, gap, y);
		y += coin.rect.height + gap;

		apples = new PowerSprite(Config.APPLE, gap, y);
		y += apples.rect.height + gap;

		life = new PowerSprite(new Image[] { Config.LIFE_ICON }, gap, y,
				DIS_W >> 2, Config.GRAY);
		y += Config.LIFE_ICON.getHeight() + gap;

		shield = new PowerSprite(Config.PWR_SHIELD, 0, gap, DIS_W >> 2,
				Config.GRAY);
		shield.rect.x = ((DIS_W - shield.rect.width) >> 1);
		shield.rect.y = gap + coin.rect.height;

	}

	/**
	 * Draw all application components
	 * 
	 * @param g
	 */
	public void draw(Graphics g) {

		if (!isPaused) {
			score++;
			cycleCounter++;
			duration += cycleRate;
			if (cycleCounter > 150 && cycleRate > 45) {
				cycleRate -= 2;
				cycleCounter = 0;
			}
			world.tick();
		}

		world.draw(g);

		// Draw coins and bonus
		g.setColor(Config.GAME_SCREEN_FONT_COLOR);
		coin.draw(g, new StringBuffer(" ").append(runner.getCoins()).toString());

		apples.draw(g, new StringBuffer(" ").append(runner.getPowers())
				.toString());

		g.setColor(Config.GAME_SCREEN_FONT_COLOR);

		g.drawString(strHighScore.toString(), DIS_W
				- g.getFont().stringWidth(strHighScore.toString()), 0,
				0);
		g
				.drawString(
						new StringBuffer().append(score).toString(),
						DIS_W
								- g.getFont().stringWidth(
										new StringBuffer().append(score)
												.toString()),
						g.getFont().getHeight(), 0);

		// Draw score and player life & shield life
		int percentage = runner.getLifePercentage();

		life.setColor(percentage > 50 ? Config.GREEN : (percentage > 25 ? Config.BLUE
				: Config.RED));

		life.draw(g, percentage);

		if (runner.isShielded()) {
			percentage = runner.getShieldPowerPercentage();
			shield.setColor(percentage > 50 ? Config.GREEN
					: (percentage > 25 ? Config.BLUE : Config.RED));

			shield.draw(g, percentage);
		}

	}

	/**
	 * 
	 * @return instance of this class
	 */
	public static Controller getController() {

		if (controller == null) {
			controller = new Controller();
		}

		return controller;
	}

	/**
	 * 
	 * @return World.speed
	 */
	public static int getWorldSpeed() {
		return controller.world.getSpeed();
	}

	public static int getDurationInSeconds() {
		return controller.duration / 1000;
	}

	/**
	 * Start a new game
	 */
	public void startNewGame() {

		/**
		 * Set default parameters
		 */
		isGameOver = false;
		isPaused = false;
		score = 0;
		duration = 0;
		cycleRate = BEGIN_CYCLE_RATE;

		int x = DIS_W / 7;

		/**
		 * Set main game world
		 */
		world = new World(new XYRect(0, 0, DIS_W, DIS_H));
		world.addListener(this);

		/**
		 * Set main character
		 */
		runner = new Runner(x, 0, Config.RUNNER_FRAMES, world);
		runner.setCanConsume(true);

		world.setRunner(runner);

		world.initEnvironment();
	}

	public void resumeGame() {

		runner.rect.y = 0;
		runner.life = Runner.FULL_LIFE;
		runner.isAlive = true;
		isGameOver = false;

	}

	/**
	 * Pause or unpause the game
	 * 
	 * @param isPaused
	 */
	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;

	}

	/**
	 * @return anything paused
	 */
	public boolean isPaused() {
		return isPaused;
	}

	public int getScore() {
		return score;
	}

	public int getDuration() {
		return duration;
	}

	/**
	 * Let main character jump
	 */
	public void jump(int jumpRate) {
		if (!isGameOver) {
			runner.jumpWithVelocity(0, MAX_JUMP_H);
		}
	}

	/**
	 * Stop jump and enforce falling down
	 */
	public void cancelJump() {
		if (!isGameOver) {
			runner.cancelJump();
		}
	}

	/**
	 * Let main character roll down if not already jumping, else cancel it
	 */
	public void navigationDown() {
		if (!isGameOver) {
			if (runner.isInState(FallableSprite.STATE_JUMP)) {
				runner.cancelJump();
			} else {
				rollDown();
			}
		}
	}

	/**
	 * Let main character roll down
	 */
	public void rollDown() {
		if (!isGameOver) {
			runner.rollDown();
		}
	}

	public void attack() {
		runner.attack(AttackDirections.DIR_FORWARD);
	}

	/**
	 * 
	 * @return if game over
	 */
	public boolean isGameOver() {
		return isGameOver;
	}

	/**
	 * Notify game over
	 */
	public void gameOver(int type) {
		this.gameOverType = type;
		this.isGameOver = true;
	}

	/**
	 * Invoked when a certain task achieved in order to give bonus for it
	 * 
	 * @param taskType
	 */
	public void taskAchieved(int taskType) {

		if (taskType == ENEMY_DEFEATED) {
			score += SCORE_BONUS_FOR_ENEMY_DEFEAT;
		}
	}

	public static int getRunnerAcceleration() {

		return controller.runner.getAcceleration();
	}

	/**
	 * 
	 * @param sprite
	 * @return if a certain sprite is out of world or not
	 */
	public static boolean isOutOfWorld(Sprite sprite) {
		return !controller.world.intersectWith(sprite.rect);
	}

	public static int getCycleRate() {
		return controller.cycleRate;
	}

	public static void setCycleRate(int cycleRate) {
		controller.cycleRate = cycleRate;
	}

	/**
	 * @return player's coins
	 */
	public int getCoins() {
		return runner.getCoins();
	}

	/**
	 * Set player's coins
	 */
	public void setCoins(int coins) {
		runner.setCoins(coins);
	}

	public void setHighscore(long highscore) {
		strHighScore = new StringBuffer("Best: ");
		strHighScore.append(highscore);

	}

	/**
	 * @return Game over type
	 */
	public int getGameOverType() {
		return gameOverType;
	}
}
