/*
 * Shows the end-of-game popup: a full-screen backdrop, a centred panel with a heading, this game's
 * score and coins, the stored coin total, and two buttons, Replay on the left and Exit on the
 * right. The buttons are one static YeloFocus shared by every instance, so its left/right focus
 * carries over between games until the constructor resets it. Pointer presses and LEFT/RIGHT keys
 * only move focus. A pointer release or FIRE acts on a button: Replay shows
 * GameScreen.getinstance() and Exit shows a new HomeScreen.
 */
package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameOverScreen extends Canvas {

	/** The final score of the finished game */
	long score;
	/** A boolean indicating whether the score is a new high score */
	boolean isHighScore;
	/**
	 * Static final, so the panel is scaled once, when the class is initialised, and every later
	 * instance reuses it.
	 */
	public static final Image WhiteScreenBG = ScaleImage.CreateScaledImage(
			Config.getImage("popup.png"), Config.getX(75),
			Config.getY(55));
	public static YeloFocus focus1 = new YeloFocus(Config.focusButton,
			Config.unFocusButton, 50, 50, "homeScreen", 25, 13);
	/**
	 * These centre the panel on the display. For example, a 240-wide display with a 180-wide panel
	 * gives x1 = (240 - 180) / 2 = 30. All text and buttons are placed relative to x1 and y1.
	 */
	public static int x1=(Config.DISPLAY_WIDTH - WhiteScreenBG
				.getWidth()) / 2;
	public static int y1=(Config.DISPLAY_HEIGHT - WhiteScreenBG
				.getHeight()) / 2;
	/**
	 * Scaled to the whole display and drawn first in paint, so it covers whatever the previous
	 * screen left behind.
	 */
	public static final Image blankScreen = ScaleImage.CreateScaledImage(
			Config.getImage("black_popup.png"), Config.DISPLAY_WIDTH,
			Config.DISPLAY_HEIGHT);
	/**
	 * Coins from this game only. The running total is read from RMSData when painting.
	 */
	int currentCoins;
	/**
	 * Constructor that accepts inputs & initializes the various class attributes.
	 * @param score the final score of the game
	 * @param currentCoins the coins collected in the game
	 * @param gameOverType the way the game ended
	 * @param isHighScore whether the score is a new high score
	 */
	public GameOverScreen(long score,int currentCoins,int gameOverType,
			boolean isHighScore) {
		setFullScreenMode(true);
		/*
		 * whether the score beats the stored high score
		 */
		this.isHighScore = isHighScore;
		/*
		 * the coins collected in this game
		 */
		this.currentCoins=currentCoins;
		/*
		 * the final score for this game
		 */
		this.score = score;
		// focus1 is static and may still point at Exit from an earlier visit, so each new popup
		// starts with Replay selected.
		focus1.setFocusLeft(true);
		focus1.setFocusRight(false);
		System.out.println("cons called");
	}
	/** Gamer User Interface related variable */
	Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * Drawing order matters: backdrop, then panel, then buttons, then text, so each layer stays
	 * visible over the one before it. Every line is centred as x1 + (panelWidth - textWidth) / 2.
	 * Vertical steps are fractions of the font height. With a 20-pixel font the heading is at
	 * y1+4, the score at y1+18, the coins at y1+34 and the total at y1+48.
	 */
	protected void paint(Graphics g) {
		System.out.println("Gameover paint");
		g.drawImage(blankScreen, 0, 0, 0);
		focus1.drawBaseImage(g, WhiteScreenBG, x1, y1);
		focus1.draw(g, "Replay", "Exit", "", 0, 0);
		g.setFont(font);
		
		
		// When the high-score flag is set, the score is stored through RMSData on every paint
		// before the heading is drawn.
		if(isHighScore){
			RMSData.setScore(score);
			g.drawString("Congratulations!!!", x1
					+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Congratulations!!!")) / 2,
					y1 + ((g.getFont().getHeight() * 20) / 100), 0);
		}else{
			g.drawString("Game Over", x1
					+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Game Over")) / 2,
					y1 + ((g.getFont().getHeight() * 20) / 100), 0);
		}
		
		int y=y1+((g.getFont().getHeight() * 90) / 100);
		g.drawString("Score: "+score, x1
				+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Score: "+score)) / 2,
				y, 0);
		y+=((g.getFont().getHeight() * 80) / 100);
		g.drawString("Coins "+currentCoins, x1
				+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Coins "+currentCoins)) / 2,
				y, 0);
		y+=((g.getFont().getHeight() * 70) / 100);
		g.drawString("Total Coins "+RMSData.getClassicGameTotalCoins(), x1
				+ (WhiteScreenBG.getWidth() - g.getFont().stringWidth("Total Coins "+RMSData.getClassicGameTotalCoins())) / 2,
				y, 0);
	}
	/**
	 * Only moves the highlight; the screen change happens on release. Edges are exclusive, so a
	 * touch exactly on a button border misses both buttons. A miss still repaints.
	 */
	protected void pointerPressed(int x, int y) {
		if (x > focus1.getLeftX()
				&& x < focus1.getLeftX() + focus1.getImageWidth()
				&& y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {
			System.out.println("hi");
			focus1.setFocusLeft(true);
			focus1.setFocusRight(false);
		}
		else if (x > focus1.getRightX()
				&& x < focus1.getRightX() + focus1.getImageWidth()
				&& y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {
			focus1.setFocusLeft(false);
			focus1.setFocusRight(true);
		}
		repaint();
	}
	/**
	 * Acts on where the finger is lifted, whatever was pressed. When GameScreen's loop ends it
	 * clears its static instance, so getinstance() here builds a fresh GameScreen, which starts a
	 * new game.
	 */
	protected void pointerReleased(int x, int y) {
		if (x > focus1.getLeftX()
				&& x < focus1.getLeftX() + focus1.getImageWidth()
				&& y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getinstance());
		}
		else if (x > focus1.getRightX()
				&& x < focus1.getRightX() + focus1.getImageWidth()
				&& y > focus1.getY()
				&& y < focus1.getY() + focus1.getImageHeight()) {
	
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}
	/**
	 * RIGHT only changes focus when Replay is focused, and LEFT only when Exit is, so focus never
	 * wraps. FIRE acts on Replay only if left is focused; any other state goes to Exit.
	 */
	protected void keyPressed(int keyCode) {
		int key = getGameAction(keyCode);
		if (key == Canvas.RIGHT) {
			if (focus1.IsFocusLeft == true) {
				focus1.setFocusRight(true);
				focus1.setFocusLeft(false);
			}
		} else if (key == Canvas.LEFT) {
			if (focus1.IsFocusRight == true) {
				focus1.setFocusLeft(true);
				focus1.setFocusRight(false);
			}
		}else if (key == Canvas.FIRE) {
			if (focus1.IsFocusLeft == true) {
				MainMidlet.display.setCurrent(GameScreen.getinstance());
			} else {
				MainMidlet.display.setCurrent(new HomeScreen());
			}
		}
		repaint();
	}
}
