/*
 * Holds the game's shared constants and assets in static fields: colours, ad and analytics ids,
 * asset folder names, UI texts, power-up codes and animation frame arrays. Most images load once,
 * when the class initializes, through getImage and getFolderImage. These build a "/"-rooted
 * resource path and return null instead of throwing, so any frame array may hold null entries. The
 * background layers stay null until setLayerSizes runs with the screen size. DISPLAY_WIDTH and
 * DISPLAY_HEIGHT must hold the real screen size before getX and getY give useful pixel values.
 */
package com.veltafen.aladin.screens;

import java.util.Random;

import javax.microedition.lcdui.Image;

public class Config {

	/**
	 * Starts null and this class never assigns it, so it must be set before ExitScreen uses it to
	 * build ad managers, look up the tracker and call destroyApp.
	 */
	public static MainMidlet midlet;
	public static final int GRAY = 0x808080;
	public static final int GREEN = 0x0008000;
	public static final int BLUE = 0x0000FF;
	public static final int RED = 0xFF0000;

	/**
	 * Zone id passed as "zoneId" when the exit screen starts its end-of-app billboard ad.
	 */
	public static final String BillBoardID = "YOUR_VSERV_BILLBOARD_ZONE_ID";
	/**
	 * App id passed as "appId" to the banner ad manager on the exit screen.
	 */
	public static final String BannerID = "YOUR_VSERV_APP_ID";

	/**
	 * Tracking id passed with the midlet to Tracker.getInstance when the exit page view is queued.
	 */
	public static final String GA_ID = "UA-XXXXXXXX-X";

	/**
	 * Both start at 1 rather than 0 and must be overwritten with the real screen size; until then
	 * getX and getY return 0 for any percentage below 100.
	 */
	public static int DISPLAY_WIDTH = 1;
	public static int DISPLAY_HEIGHT = 1;

	public static final String appName = "Alladin";

	public static final String SPLASHSCREEN_FOLDER = "splashScreen";
	public static final String HOMESCREEN_FOLDER = "homeScreen";
	public static final String POPUPSCREEN_FOLDER = "popupScreen";
	public static final String ALLADIN_FOLDER = "alladin";
	public static final String ENEMY_FOLDER = "enemy";
	public static final String PWRUPS_FOLDER = "pwrups";
	public static final String MAGICEXP_FOLDER = "magicexplosion";
	public static final String BG_FOLDER = "bg";
	public static final String HELP_FOLDER = "helpScreen";

	public static final long GUID_PLAY = 1000;
	public static final long GUID_PAUSE = 1001;

	public static final long GUID_STOP_BGAPP = 9999;

	public static final int GAME_OVER_KILLED = 0;
	public static final int GAME_OVER_FALLEN = 1;

	public static final int TYPE_CHALLENGE = 1;
	public static final int TYPE_TIMERMODE = 2;
	public static final int TYPE_CLASSIC = 3;

	/**
	 * Fixed once at class-load time as the current millisecond count in decimal, so it stays the
	 * same for the whole run.
	 */
	public static final String SESSION_ID = System.currentTimeMillis() + "";

	public static int SPLASH_SCREEN_TIME = 2000;

	public static final String back = "back.png";
	public static final String playbg = "game_bg.jpg";

	public static String play_bg = "home1_bg.jpg";
	public static String splash = "splash.jpg";

	public static String serverUrl = "http://logs.example:8080//CommonService/log";
	public static String appWorldID = "YOUR_APPWORLD_ID";
	/**
	 * Built once during class initialization from the value appWorldID has at that moment; later
	 * assignments to the non-final appWorldID do not change this string.
	 */
	public static final String appworldUrl = "http://appworld.blackberry.com/webstore/content/reviews/"
			+ appWorldID;

	public static String splash_screen_bitmap = "splash.jpg";

	public static final String BUBBLE_BURST_SOUND = "/bubblesound.mp3";

	/**
	 * Seeded once at class load and shared by every getRandomNumber call.
	 */
	private static Random random = new Random();

	/**
	 * Returns a value from 0 to end - 1, so end = 4 gives 0, 1, 2 or 3; end must be positive,
	 * because Random.nextInt throws IllegalArgumentException for zero or a negative bound.
	 */
	public static int getRandomNumber(int end) {
		return random.nextInt(end);
	}

	public static String home_bg = "bg_home.jpg";

	public static String focusButton = "btn_home_focus.png";
	public static String unFocusButton = "btn_home.png";

	public static final String game_name_height = "gamename-hight.jpg";

	public static final String POPUP_BG = "popup.png";
	public static final String blackScreen = "black_popup.png";

	public static String popup_focusButton = "btn_home_focus.png";
	public static final String popupunFocusButton = "btn_home.png";

	public static final String PIXEL_BITMAP_HEIGHT = "pixel_height.png";

	public static String tabButton = "button1.png";

	public static String bubbleSelector = "frame_focus.png";

	public static int gameCount = 0;

	public static final int FOCUS_COLOR = 0x00000000;
	public static final int WHITE_COLOR = 0x00FFFFFF;
	public static final int NONFOCUS_COLOR = 0x00000000;
	public static final int POP_UP_TEXT_COLOR = 0x00000000;

	public static final String MORE_APPS_URL = "http://appworld.blackberry.com/webstore/vendor/2004/?lang=en";

	public static final String HOME_SOUND = "/home_screen_sound.mp3";

	/**
	 * Height in pixels of the top strip where ExitScreen treats a tap as a tap on the banner ad.
	 */
	public static final int AD_MANAGER_HEIGHT = 55;

	public static int MAX_LANES = 0;

	public static String reviewLaterMessage = "You can give review from menu";

	// //////////////////// TEXTS /////////////////////

	public static final String TOP_SCORE = "Top Scores";
	public static final String HELP = "Help";
	public static final String PLAY_TEXT = "New Game";
	public static final String SCORES = "Scores";
	public static final String MORE_APPS = "More Apps";
	public static final String RESUME = "Resume";

	public static final String SCORE = "Score: ";
	public static final String EXIT_MSG = "Are you sure you want to exit?";
	public static final String NO_TEXT = "No";
	public static final String YES_TEXT = "Yes";
	public static final String EXIT_TEXT = "Exit";
	public static final String LATER_TEXT = "Later";
	public static final String LEAVE_REVIEW_TEXT = "Leave Review";
	public static final String LIKED_IT_TEXT = "Liked It!!!";
	public static final String LEAVE_5STAR_REVIEW_TEXT = "Please leave 5 star review.";
	public static final String DISABLE_SOUND_TEXT = "Disable Sound";
	public static final String ENABLE_SOUND_TEXT = "Enable Sound";
	public static final String REPLAY_TEXT = "Replay";
	public static final String CONGRATS_TEXT = "Congratulations!!!";
	public static final String BEAT_SCORE_TEXT = "You beat previous high score.";
	public static final String PREVIOUS_SCORE = "Previous Score: ";
	public static final String HIGH_SCORE = "High Score: ";
	public static final String BEST_TEXT = "Best: ";
	public static final String YOU_LOSE = "You Lose!!!!";
	public static final String SCORE_TEXT = "Score: ";
	public static final String OK_TEXT = "Ok";

	// HELP SCREEN
	public static final String HELP_GOAL_HEADER = "Goal";
	public static final String HELP_GOAL = "Run as far as you can and keep killing ghosts. Jump to avoid gaps and spikes. Be aware of ghosts as they keep on attacking on you. Collect health and shield to run longer. Collect apples while running to kill ghosts.";

	public static final String HELP_1_HEADER = "Controls";
	public static final String HELP_1_1_BITMAP = "help_up.png";
	public static final String HELP_1_1_TEXT = "To Jump";
	public static final String HELP_1_2_BITMAP = "help_down.png";
	public static final String HELP_1_2_TEXT = "To cancel jump. To roll.";
	public static final String HELP_1_3_BITMAP = "help_tap.png";
	public static final String HELP_1_3_TEXT = "Tap to throw apples at ghosts.";

	public static final String HELP_2_HEADER = "Powers";
	public static final String HELP_2_1_BITMAP = "shield_1.png";
	public static final String HELP_2_1_TEXT = "Protects Alladin against obstructions.";
	public static final String HELP_2_2_BITMAP = "apple.png";
	public static final String HELP_2_2_TEXT = "A weapon to kill ghosts. Collect apples while running as they are limited in number. So use it carefully.";
	public static final String HELP_2_3_BITMAP = "pwr_health_1.png";
	public static final String HELP_2_3_TEXT = "Boosts life by 25%";
	public static final String HELP_2_4_BITMAP = "coin.png";
	public static final String HELP_2_4_TEXT = "Redeem 2000 coins to get one life.";
	public static final String HELP_2_5_BITMAP = "coin_big.png";
	public static final String HELP_2_5_TEXT = "Equivalent to ten coins.";
	public static final String HELP_2_6_BITMAP = "pwr_carpet_1.png";
	public static final String HELP_2_6_TEXT = "It appears as an add on and stays until next hit.";

	public static final String HELP_3_HEADER = "Obstacles";
	public static final String HELP_3_1_BITMAP = "pwr_health_negative_1.png";
	public static final String HELP_3_1_TEXT = "Reduce your health by 25%.";
	public static final String HELP_3_2_BITMAP = "spikes.png";
	public static final String HELP_3_2_TEXT = "Dodge spikes to avoid injuries.";
	public static final String HELP_3_3_BITMAP = "skeleton_throw_2.png";
	public static final String HELP_3_3_TEXT = "Ghost: It keeps on throwing knifes.";
	public static final String HELP_3_4_BITMAP = "skeleton_shield_throw_2.png";
	public static final String HELP_3_4_TEXT = "Shielded Ghost: It keeps on throwing knifes and killed with two hits.";

	/**
	 * Parallel to helpImages: both have 13 entries in the same order, so index i pairs a caption
	 * with its picture. Adding or removing a help item means editing both arrays at the same
	 * position.
	 */
	public static final String[] helpText = { HELP_1_1_TEXT, HELP_1_2_TEXT,
			HELP_1_3_TEXT, HELP_2_1_TEXT, HELP_2_2_TEXT, HELP_2_3_TEXT,
			HELP_2_4_TEXT, HELP_2_5_TEXT, HELP_2_6_TEXT, HELP_3_1_TEXT,
			HELP_3_2_TEXT, HELP_3_3_TEXT, HELP_3_4_TEXT };

	/**
	 * Each entry is read from the help, pwrups or enemy folder, or from the resource root, to
	 * match where that file lives; a missing file leaves null at that index.
	 */
	public static final Image[] helpImages = {
			getFolderImage(HELP_FOLDER, HELP_1_1_BITMAP),
			getFolderImage(HELP_FOLDER, HELP_1_2_BITMAP),
			getFolderImage(HELP_FOLDER, HELP_1_3_BITMAP),
			getImage(HELP_2_1_BITMAP),
			getFolderImage(PWRUPS_FOLDER, HELP_2_2_BITMAP),
			getFolderImage(PWRUPS_FOLDER, HELP_2_3_BITMAP),
			getImage(HELP_2_4_BITMAP), getImage(HELP_2_5_BITMAP),
			getFolderImage(PWRUPS_FOLDER, HELP_2_6_BITMAP),
			getFolderImage(PWRUPS_FOLDER, HELP_3_1_BITMAP),
			getImage(HELP_3_2_BITMAP),
			getFolderImage(ENEMY_FOLDER, HELP_3_3_BITMAP),
			getFolderImage(ENEMY_FOLDER, HELP_3_4_BITMAP), };

	public static final String REDEEM_COINS = "You can resume from here by redeeming your 2000 coins.";
	public static final String ENABLE_NOTIFICATION_TEXT = "Enable Notification";
	public static final String NOTIFICATION_TIME_TEXT = "Notification Time";
	public static final String DISABLE_NOTIFICATION_TEXT = "Disable Notification";

	public static final String FEEDBACK_TEXT = "Feedback";
	public static final String TOTAL_TEXT = "Total Coins";
	public static final String COLLECTED_TEXT = "Collected";

	public static final String GAME_OVER_TEXT = "Game Over";

	public static final String SOUND_FOCUS_ENABLE = "sound_on_focus.png";
	public static final String SOUND_FOCUS_DISABLE = "sound_off_focus.png";
	public static final String SOUND_ENABLE = "sound_on.png";
	public static final String SOUND_DISABLE = "sound_off.png";

	public static final int WATER_COLOR = 0x97EAFF;

	public static final String BG_SOUND = "bg_sound.mp3";
	public static final String SOUND_WIN = "win.mp3";
	public static final String SOUND_LOOSE = "gameover.mp3";
	public static final String SOUND_JUMP = "jump.mp3";

	public static final int INITIAL_ROCKETS = 3;

	public static final int GAME_SCREEN_FONT_COLOR = 0x00FFFFFF;

	public static final int LIFE_SHIELD_APPEAR_COUNTER = 240;

	/**
	 * Distinct codes 0 to 9 shared by power-ups and obstacles; they are plain ints, so a new kind
	 * needs a value not already used here.
	 */
	public static final int PWR_TYPE_LIFE = 0;
	public static final int PWR_TYPE_SHIELD = 1;
	public static final int PWR_TYPE_CARPET = 2;
	public static final int PWR_TYPE_NEG_LIFE = 3;
	public static final int PWR_TYPE_COIN = 4;
	public static final int PWR_TYPE_APPLE = 5;
	public static final int OBS_TYPE_SKELETON = 6;
	public static final int PWR_TYPE_BIG_COIN = 7;
	public static final int OBS_TYPE_SPIKES = 8;
	public static final int OBS_TYPE_SKELETON_SHIELDED = 9;

	// runner frames

	public static final Image[][] RUNNER_FRAMES = {

			new Image[] { getFolderImage(ALLADIN_FOLDER, "run_1.png"),
					getFolderImage(ALLADIN_FOLDER, "run_2.png"),
					getFolderImage(ALLADIN_FOLDER, "run_3.png"),
					getFolderImage(ALLADIN_FOLDER, "run_4.png"),
					getFolderImage(ALLADIN_FOLDER, "run_5.png"),
					getFolderImage(ALLADIN_FOLDER, "run_6.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "jump_2.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "jump_3.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "jump_1.png"),
					getFolderImage(ALLADIN_FOLDER, "jump_2.png"),
					getFolderImage(ALLADIN_FOLDER, "jump_3.png"),

					getFolderImage(ALLADIN_FOLDER, "slide_1.png"),
					getFolderImage(ALLADIN_FOLDER, "slide_2.png"),
					getFolderImage(ALLADIN_FOLDER, "slide_3.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "run_throw_4.png"),
					getFolderImage(ALLADIN_FOLDER, "run_throw_5.png"),
					getFolderImage(ALLADIN_FOLDER, "run_throw_6.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "fly_1.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_2.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_3.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_4.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "fly_down_1.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_down_2.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_down_3.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_down_4.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "fly_up_1.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_up_2.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_up_3.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_up_4.png") },

			new Image[] { getFolderImage(ALLADIN_FOLDER, "fly_throw_1.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_throw_2.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_throw_3.png"),
					getFolderImage(ALLADIN_FOLDER, "fly_throw_4.png") },

	};

	// Skull Frames

	public static final Image[][] SKULLGAURD = {
			new Image[] { getFolderImage(ENEMY_FOLDER, "skeleton_throw_1.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_throw_2.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_throw_3.png") },

			new Image[] {
					getFolderImage(ENEMY_FOLDER, "skeleton_shield_throw_1.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_shield_throw_2.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_shield_throw_3.png") },

			new Image[] { getFolderImage(ENEMY_FOLDER, "skeleton_death_1.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_death_2.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_death_3.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_death_4.png"),
					getFolderImage(ENEMY_FOLDER, "skeleton_death_5.png") } };

	// Apple Throw

	public static final Image APPLE_THROW = getFolderImage(PWRUPS_FOLDER,
			"apple_throw.png");

	// Knife Throw

	public static final Image[] KNIFE = {
			getFolderImage(PWRUPS_FOLDER, "knife_throw_1.png"),
			getFolderImage(PWRUPS_FOLDER, "knife_throw_2.png"),
			getFolderImage(PWRUPS_FOLDER, "knife_throw_3.png"),
			getFolderImage(PWRUPS_FOLDER, "knife_throw_4.png"),
			getFolderImage(PWRUPS_FOLDER, "knife_throw_5.png") };

	// Shield Frames

	public static final Image[] SHIELD_FRAME = { getImage("shield_1.png"),
			getImage("shield_2.png"), getImage("shield_3.png"),
			getImage("shield_4.png") };

	// Powers

	public static final Image[] PWR_LIFE = {
			getFolderImage(PWRUPS_FOLDER, "pwr_health_1.png"),
			getFolderImage(PWRUPS_FOLDER, "pwr_health_2.png") };

	public static final Image[] PWR_BIG_COIN = { getImage("coin_big.png") };

	public static final Image[] PWR_NEGATIVE_LIFE = {
			getFolderImage(PWRUPS_FOLDER, "pwr_health_negative_1.png"),
			getFolderImage(PWRUPS_FOLDER, "pwr_health_negative_2.png") };

	public static final Image[] PWR_SHIELD = {
			getFolderImage(PWRUPS_FOLDER, "pwr_shield_1.png"),
			getFolderImage(PWRUPS_FOLDER, "pwr_shield_2.png") };

	public static final Image[] PWR_CARPET = {
			getFolderImage(PWRUPS_FOLDER, "pwr_carpet_1.png"),
			getFolderImage(PWRUPS_FOLDER, "pwr_carpet_2.png") };

	/**
	 * Null until setLayerSizes runs; these are the only images here whose size depends on the
	 * screen.
	 */
	public static Image LAYER1;
	public static Image LAYER2;
	public static Image LAYER3;
	public static Image LAYER4;

	/**
	 * Loads each background layer and passes it with a target size to
	 * ScaleImage.CreateScaledImage. Layers 1, 3 and 4 get 156.25% of the width; for example, WIDTH
	 * 320 gives (int)(320 * 156.25 / 100) = 500. Layer 2 matches the screen width exactly, and all
	 * four take the full HEIGHT. Calling it again reloads and replaces all four images.
	 */
	public static void setLayerSizes(int WIDTH, int HEIGHT) {

		// The double result is truncated by the cast: WIDTH 250 gives 390.625, stored as 390.
		LAYER1 = ScaleImage.CreateScaledImage(
				getFolderImage(BG_FOLDER, "layer1.jpg"),
				(int) (WIDTH * 156.25 / 100), HEIGHT);

		LAYER2 = ScaleImage.CreateScaledImage(
				getFolderImage(BG_FOLDER, "layer2.png"), WIDTH, HEIGHT);

		LAYER3 = ScaleImage.CreateScaledImage(
				getFolderImage(BG_FOLDER, "layer3.png"),
				(int) (WIDTH * 156.25 / 100), HEIGHT);

		LAYER4 = ScaleImage.CreateScaledImage(
				getFolderImage(BG_FOLDER, "layer4.png"),
				(int) (WIDTH * 156.25 / 100), HEIGHT);
	}

	public static final Image[] SPIKES = { getImage("spikes.png") };
	public static final Image[] APPLE = { getFolderImage(PWRUPS_FOLDER,
			"apple.png") };
	public static final Image[] COIN = { getImage("coin.png") };
	public static final Image PLATFORM = getImage("platform.png");
	public static final Image LIFE_ICON = getImage("oneup.png");

	public static final int COIN_APPLE_COUNT = 10;
	/**
	 * The 2000 in REDEEM_COINS and HELP_2_4_TEXT is written out by hand, so those texts must
	 * change together with this value or the messages go stale.
	 */
	public static final long NUM_COIN_REDEEMABLE_TO_LIFE = 2000;

	public static final Image[] BLOOD_SPILL_FORWARD_FRAME = {
			getImage("blood_1.png"), getImage("blood_2.png"),
			getImage("blood_3.png") };
	public static final Image[] BLOOD_SPILL_BACKWARD_FRAME = {
			getImage("blood2_1.png"), getImage("blood2_2.png"),
			getImage("blood2_3.png") };

	public static final Image[] EXPLOSION = {
			getFolderImage(MAGICEXP_FOLDER, "explosion_1.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_2.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_3.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_4.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_5.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_6.png"),
			getFolderImage(MAGICEXP_FOLDER, "explosion_7.png") };

	/**
	 * Prefixes "/" so the name resolves from the root of the application's resources. Any failure,
	 * including a missing file, is printed and returned as null, so callers and the static arrays
	 * above must tolerate null images.
	 */
	public static Image getImage(String imgName) {
		try {
			return Image.createImage("/" + imgName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like getImage but reads from a subfolder; ("bg", "layer2.png") loads "/bg/layer2.png".
	 * Failures also return null.
	 */
	public static Image getFolderImage(String folderName, String imgName) {
		try {
			return Image.createImage("/" + folderName + "/" + imgName);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Rounds toward negative infinity with only an int cast. The cast truncates toward zero, so a
	 * negative non-integer lands one above its floor and is stepped down: -2.5 casts to -2, which
	 * is greater than -2.5, giving -3. 2.7 casts to 2 and is kept. Values outside the int range
	 * are clamped by the cast first.
	 */
	public static int floor(double number) {
		int x = (int) number;
		if (x > number)
			x--;
		return x;
	}

	/**
	 * Converts a percentage of the screen width to pixels, multiplying before dividing so integer
	 * division loses less: width 240 and x = 33 give 7920 / 100 = 79.
	 */
	public static int getX(int x) {
		return Config.DISPLAY_WIDTH * x / 100;
	}

	/**
	 * Same conversion for height: height 320 and y = 25 give 80.
	 */
	public static int getY(int y) {
		return Config.DISPLAY_HEIGHT * y / 100;
	}

	/**
	 * Raises a to b by repeated multiplication. The loop runs while i < b, so a whole b gives b
	 * multiplications, as in pow(2, 3) = 8. A fractional b rounds the count up, so pow(2, 2.5) =
	 * 8, and b = 0 returns 1.
	 */
	public static double pow(double a, double b) {
		double result = 1;
		// A negative exponent recurses once with -b and takes the reciprocal, so pow(2, -2) = 1 /
		// 4 = 0.25; a = 0 here gives a double division by zero, which yields infinity.
		if (b < 0)
			return 1 / pow(a, -b);
		for (int i = 0; i < b; i++) {
			result = result * a;
		}
		return result;
	}
}
