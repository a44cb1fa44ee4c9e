/*
 * Draws the main menu: a scaled background with three stacked buttons labelled New Game, Help and
 * Exit. Exactly one button is meant to hold focus at a time. Every handler sets all three flags
 * together to keep that true. A pointer press moves focus and a pointer release over a button
 * opens its screen. UP/DOWN move focus one step without wrapping and FIRE opens the focused entry.
 * The Back command and the Exit button both lead to ExitScreen. Each instance builds its own
 * buttons, but the background image is a static field that every constructor rebuilds.
 */
package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HomeScreen extends Canvas implements CommandListener {

	/**
	 * Passed as the width argument to each of the three YeloFocus buttons, so they share one size.
	 */
	private static final int BUTTON_WIDTH = 30;
	YeloFocus focus1, focus2, focus3;
	public static Image homeScreenImage;
	private Command backCommand;
	Alert alert;

	public HomeScreen() {
		setFullScreenMode(true);
		// Rescaled to the full display on each construction and stored statically, replacing the
		// image from any earlier instance.
		homeScreenImage = ScaleImage.CreateScaledImage(Config
				.getFolderImage("homeScreen", Config.home_bg),
				Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		// The three buttons share every argument except the second number (40, 60, 80). Those are
		// the only values that tell them apart for the hit tests below.
		focus1 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				40, "homeScreen", BUTTON_WIDTH, 13);
		focus2 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				60, "homeScreen", BUTTON_WIDTH, 13);
		focus3 = new YeloFocus(Config.focusButton, Config.unFocusButton, 50,
				80, "homeScreen", BUTTON_WIDTH, 13);
		// The menu opens with New Game focused, so FIRE without moving starts a game.
		focus1.setFocus(true);
		/* Add BACK Key to the screen */
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	/**
	 * Button images are drawn before their labels so the text lands on top.
	 */
	protected void paint(Graphics g) {
		g.drawImage(homeScreenImage, 0, 0, 0);
		focus1.drawImage(g, 0);
		focus2.drawImage(g, 0);
		focus3.drawImage(g, 0);
		focus1.drawString(g, "New Game", 0, 0);
		focus2.drawString(g, "Help", 0, 0);
		focus3.drawString(g, "Exit", 0, 0);
	}

	/**
	 * The rectangles are tested in order and the first match wins. A tap outside all three leaves
	 * focus as it was but still repaints.
	 */
	protected void pointerPressed(int x, int y) {
		if (x > focus1.getXCordinate()
				&& x < focus1.getXCordinate() + focus1.getImageWidth()
				&& y > focus1.getyCordinates()
				&& y < focus1.getyCordinates() + focus1.getImageHeight()) {
			System.out.println("hi");
			focus1.setFocus(true);
			focus2.setFocus(false);
			focus3.setFocus(false);
		} else if (x > focus2.getXCordinate()
				&& x < focus2.getXCordinate() + focus2.getImageWidth()
				&& y > focus2.getyCordinates()
				&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
			focus1.setFocus(false);
			focus2.setFocus(true);
			focus3.setFocus(false);
		} else if (x > focus3.getXCordinate()
				&& x < focus3.getXCordinate() + focus3.getImageWidth()
				&& y > focus3.getyCordinates()
				&& y < focus3.getyCordinates() + focus3.getImageHeight()) {
			focus1.setFocus(false);
			focus2.setFocus(false);
			focus3.setFocus(true);
		}
		repaint();
	}

	/**
	 * Opens the entry under the release point, independent of which button was pressed. Nothing
	 * happens on a release outside the buttons.
	 */
	protected void pointerReleased(int x, int y) {
		if (x > focus1.getXCordinate()
				&& x < focus1.getXCordinate() + focus1.getImageWidth()
				&& y > focus1.getyCordinates()
				&& y < focus1.getyCordinates() + focus1.getImageHeight()) {
			MainMidlet.display.setCurrent(GameScreen.getinstance());
		} else if (x > focus2.getXCordinate()
				&& x < focus2.getXCordinate() + focus2.getImageWidth()
				&& y > focus2.getyCordinates()
				&& y < focus2.getyCordinates() + focus2.getImageHeight()) {
			MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages));
		} else if (x > focus3.getXCordinate()
				&& x < focus3.getXCordinate() + focus3.getImageWidth()
				&& y > focus3.getyCordinates()
				&& y < focus3.getyCordinates() + focus3.getImageHeight()) {
			MainMidlet.display.setCurrent(new ExitScreen());
		}
	}

	/**
	 * UP on the first button and DOWN on the last do nothing, so focus never wraps. Only UP and
	 * DOWN repaint.
	 */
	protected void keyPressed(int keyCode) {
		int key = getGameAction(keyCode);
		switch (key) {
		case Canvas.UP:

			if (focus3.IsFocus == true) {
				focus2.setFocus(true);
				focus1.setFocus(false);
				focus3.setFocus(false);
			} else if (focus2.IsFocus == true) {
				focus1.setFocus(true);
				focus2.setFocus(false);
				focus3.setFocus(false);
			}

			repaint();
			break;
		case Canvas.DOWN:

			if (focus1.IsFocus == true) {
				focus2.setFocus(true);
				focus3.setFocus(false);
				focus1.setFocus(false);

			} else if (focus2.IsFocus == true) {
				focus3.setFocus(true);
				focus1.setFocus(false);
				focus2.setFocus(false);
			}

			repaint();
			break;

		case Canvas.FIRE:

			// The else branch covers Exit being focused and also the case where no flag is set. It
			// sets Exit's flag before opening ExitScreen.
			if (focus1.IsFocus == true) {
				MainMidlet.display.setCurrent(GameScreen.getinstance());
			} else if (focus2.IsFocus == true) {
				MainMidlet.display.setCurrent(new HelpScreen("Help", Config.helpText, Config.helpImages));
			} else {
				focus3.IsFocus = true;
				MainMidlet.display.setCurrent(new ExitScreen());
			}

			break;
		default:
		}

	}

	/**
	 * Back behaves like the Exit button.
	 */
	public void commandAction(Command c, Displayable d) {
		if(c==backCommand){
			MainMidlet.display.setCurrent(new ExitScreen());

		}

	}

}
