package com.veltafen.aladin.screens;

import com.emobtech.googleanalyticsme.Event;
import com.emobtech.googleanalyticsme.Tracker;
import com.veltafen.aladin.objects.Controller;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import vAdEngine.VservManager;

/**
 * <p>This class is a multi-threaded sub-class of MIDP's GameCanvas. It forms
 * the interface between the visible on-screen elements of the game and the
 * thread that runs the game loop.</p>
 * <p>A continuous loop of rendering and sleeping is run until the game is over
 * or exited. Key, pointer and command handlers control the game.</p>
 */
public class GameScreen extends GameCanvas implements CommandListener, Runnable {


	/** The controller that runs and draws the game */
	private Controller controller;
	/** A boolean True if the game is exited intermittently (by confirming the exit dialog) */
	private boolean isGameExited;
	/** The element that acts as a confirmation dialog before exiting the game */
	private Alert alert;
	/** BACK key option */
	private Command backCommand;


	/**
	 * Single shared instance handed out by getinstance(). It is set back to null when a game ends
	 * or is exited, so the next request builds a fresh game.
	 */
	public static GameScreen screen;

	boolean pushScreen=true;

	/** Total coins after the finished game, used for the resume offer */
	long ttlCoins;

	/** True once the player has said No to the resume offer */
	boolean isOfferDeclined;

	/**
	 * This constructor does the following tasks :
	 * <ul>
	 * <li>Instantiates important game objects</li>
	 * <li>Starts a new game on the controller</li>
	 * <li>Starts the thread that runs the rendering loop</li>
	 * </ul>
	 */
	public GameScreen() {
		// false keeps key events flowing to keyPressed. The high score is loaded before
		// startNewGame, and the loop thread starts before the Back command is added.
		super(false);
		this.setFullScreenMode(true);
		controller = Controller.getController();
		controller.setHighscore(RMSData.getScore());
		controller.startNewGame();
		start();
		isGameExited = false;

		Config.gameCount++;
		/* Add BACK Key to the screen */
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
		
	}

	public static GameScreen getinstance(){

		if(screen==null){
			screen=new GameScreen();
			
		}
		return screen;
	}

	public void start() {
		// Each call starts a new thread running run(). It is called again after the resume offer
		// is answered, so run() must work when entered a second time.
		new Thread(this).start();
	}

	/**
	 * Draws the game-screen with various on-screen elements.
	 * @see Controller
	 */
	public void paint(Graphics g) {
		controller.draw(g);
		g.drawImage(Config.getImage("back.png"), Config.DISPLAY_WIDTH-Config.getImage("back.png").getWidth(), Config.DISPLAY_HEIGHT-Config.getImage("back.png").getHeight(), 0);
			
	
	}

	/**
	 * Runs a continuous loop of rendering and sleeping until the thread notices
	 * that either the game is over or it's exited.
	 */
	public void run() {

		// Sleep interruptions are swallowed, so only game over or a confirmed exit ends the loop.
		while (!controller.isGameOver() && !isGameExited) {
			repaint();
			try
			{
				Thread.sleep(Controller.getCycleRate());
			}
			catch (Throwable e) {}
		}
		// A confirmed exit skips the coin save, the ad and the game-over screen.
		if (isGameExited) {
			
			return;
		}

		// The offer appears when stored coins plus this game's coins reach
		// NUM_COIN_REDEEMABLE_TO_LIFE and it has not been declined. This thread then ends, and
		// answering the alert starts a new one.
		ttlCoins=RMSData.getClassicGameTotalCoins()+ controller.getCoins();
		/* Offer to continue the game once 2000 coins are available */
		if(ttlCoins >= Config.NUM_COIN_REDEEMABLE_TO_LIFE && !isOfferDeclined){
			showConfirmation("", "You can resume from here by redeeming your 2000 coins.");
			return;
		}
		// Coins are saved only on the path that skips or declines the offer. The Yes branch
		// updates storage itself.
		RMSData.setClassicGameTotalCoins(RMSData.getClassicGameTotalCoins()+controller.getCoins());
		// pushScreen limits the ad and the game-over screen to once per instance.
		if(pushScreen) {

			Hashtable vservConfigTableAd = new Hashtable();
			vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
			vservConfigTableAd.put("showAt", "mid");
			vservConfigTableAd.put("timeout", "10");
			vservConfigTableAd.put("viewMandatory", "false");
			new VservManager(Config.midlet,vservConfigTableAd);
			// Compared before GameOverScreen stores the new score, which it does while painting.
			if(controller.getScore()>RMSData.getScore()){
				MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(),controller.getCoins(),controller.getGameOverType(),true));
			}
			else{
				MainMidlet.display.setCurrent(new GameOverScreen(controller.getScore(),controller.getCoins(),controller.getGameOverType(),false));
			}
			pushScreen=false;

		}
		flushGraphics();

		screen=null;

	}

	/** Alert box to give user possibility to exit Game play.*/
	protected void showConfirmationYesOrNo(String title,String text){
		alert = new Alert(title,text,null,AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes",Command.OK,1));
		alert.addCommand(new Command("No",Command.CANCEL,1));
		alert.setCommandListener(new CommandListener() {

			public void commandAction(Command c, Displayable d) {
				if(c.getLabel().equals("Yes")){
					// The flag stops the loop at its next check. Clearing screen makes the next
					// New Game start fresh.
					isGameExited=true;
					MainMidlet.display.setCurrent(new HomeScreen());
					screen=null;			
				}
				if(c.getLabel().equals("No")){
					MainMidlet.display.setCurrent(GameScreen.getinstance());
					isGameExited=false;
					// Unpause only a game that is still running.
					if(!controller.isGameOver())
						controller.setPaused(false);
					alert=null;

				}
			}
		});
		MainMidlet.display.setCurrent(alert);
	}

	protected void showConfirmation(String title, String text) {
		alert = new Alert(title, text, null, AlertType.CONFIRMATION);
		alert.addCommand(new Command("Yes", Command.OK, 1));
		alert.addCommand(new Command("No", Command.CANCEL, 1));
		alert.setCommandListener(new CommandListener() {

			public void commandAction(Command c, Displayable d) {
				if (c.getLabel().equals("No")) {
					/* Ends the game as without the offer */
					isOfferDeclined = true;
					start();
				}
				if (c.getLabel().equals("Yes")) {
					// With a cost of 2000: stored 1500 and game 800 give ttlCoins 2300. Stored is
					// below the cost, so coinsLeft = 300 stays in the game and storage becomes
					// 2300 - 2000 - 300 = 0. Stored 2500 and game 800 give coinsLeft 0 and storage
					// 1300.
					int coinsLeft=0;
					if(RMSData.getClassicGameTotalCoins()<Config.NUM_COIN_REDEEMABLE_TO_LIFE){
						coinsLeft=(int) (ttlCoins-Config.NUM_COIN_REDEEMABLE_TO_LIFE);
					}
					controller.setCoins(coinsLeft);

					MainMidlet.display.setCurrent(GameScreen.getinstance());
					// Resume before start(), or the new loop would see game over and end
					// immediately.
					controller.resumeGame();
					start();
					RMSData.setClassicGameTotalCoins(ttlCoins-Config.NUM_COIN_REDEEMABLE_TO_LIFE-coinsLeft);
					alert = null;
				}
			}
		});
		MainMidlet.display.setCurrent(alert);
	}

	int startxpoint;
	int startyPoint;
	protected void pointerReleased(int x, int y) {
		// Press and release at exactly the same point count as a tap and attack.
		if((startxpoint==x) && (startyPoint == y)){
			controller.attack();
		}

		// Hit test for the back image that paint draws in the bottom-right corner.
		if (x > Config.DISPLAY_WIDTH - Config.getImage("back.png").getWidth()
				&& x < Config.DISPLAY_WIDTH
				&& y > Config.DISPLAY_HEIGHT - Config.getImage("back.png").getHeight()
		) {
			showConfirmationYesOrNo(" ", "Are you sure you want to exit?");
			if(!controller.isGameOver())
				controller.setPaused(true);
		}

		/* A mainly vertical swipe moves down or jumps */
		int xdiff=x-startxpoint;
		int ydiff=y-startyPoint;
		// A tap has both differences at 0, and equal differences move nothing.
		if(Math.abs(xdiff) < Math.abs(ydiff))
		{
			if(ydiff>0)
			{
				controller.navigationDown();
			}else{
				controller.jump(1);
			}
		}

	}

	protected void pointerPressed(int x, int y) {
		
		startxpoint=x;
		startyPoint=y;
	}

	protected void showNotify() {
		System.out.println("show notify");
		// Analytics events are queued each time the screen is shown or hidden.
		Tracker tracker = Tracker.getInstance(Config.midlet,
				"TRACKING_ID_PLACEHOLDER");
		tracker.addToQueue(new Event("Game_Play",
				"Play_Started", "Game_Play", null));

	}

	protected void keyPressed(int keyCode) {

		System.out.println(getKeyName(keyCode) + getGameAction(keyCode));
		int key=getGameAction(keyCode);
		switch (key) {
		case Canvas.UP:
			controller.jump(1);
			break;

		case Canvas.DOWN:
			controller.navigationDown();
			break;
			
		default:
			break;
		}

		// Number keys 2 and 8 also jump or move down. They are skipped when getGameAction already
		// mapped the key to UP or DOWN, so one press never acts twice. Keys 4 and 6 do nothing.
		if (key != Canvas.UP && getKeyName(keyCode).equals("2")) {
			controller.jump(1);
		} else if (getKeyName(keyCode).equals("4")
				|| getKeyName(keyCode).equals("6")) {

		} else if (key != Canvas.DOWN && getKeyName(keyCode).equals("8")) {
			controller.navigationDown();
		}

	}



	public void commandAction(Command c, Displayable d) {
		if(c==backCommand)  {
			showConfirmationYesOrNo(" ", "Are you sure you want to exit?");
			if(!controller.isGameOver())
				controller.setPaused(true);

		}

	}

	protected void hideNotify() {
		Tracker tracker = Tracker.getInstance(Config.midlet,
				"TRACKING_ID_PLACEHOLDER");
		tracker.addToQueue(new Event("Game_Play",
				"Play_End", "Game_Play", new Integer(controller.getScore())));
	}

}
