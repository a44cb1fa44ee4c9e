/*
 * Shows an exit confirmation dialog with a banner ad above it. The dialog is drawn through
 * GameOverScreen's static focus1 helper and images, so focus state is shared with that screen.
 * Pointer presses and LEFT/RIGHT keys only move focus, while releases and FIRE act on it. Yes
 * queues an analytics page view, calls destroyApp and starts an end-of-app billboard ad; No shows
 * a new HomeScreen.
 */
package com.veltafen.aladin.screens;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class ExitScreen extends Canvas implements VservAdListener {
	
	private VservManager vservManager;
	private VservAd vservAd;
	Image imageAd;
	String textAd;
	
	
	/**
	 * Resets the shared focus to Yes each time the screen is built, overriding whatever state
	 * GameOverScreen left in focus1.
	 */
	public ExitScreen() {
		this.setFullScreenMode(true);
		GameOverScreen.focus1.setFocusLeft(true);
		GameOverScreen.focus1.setFocusRight(false);
		initialize();
	}
	
	private void initialize() {
		Hashtable vservConfigTable = new Hashtable();
		vservConfigTable.put("appId", Config.BannerID);
		// The manager is built with the app id before the ad object, which has this screen as its
		// listener, makes its request.
		vservManager = new VservManager(Config.midlet, vservConfigTable);
		vservAd = new VservAd(this);
		vservAd.requestAd();
	}
	
	public void vservAdReceived(Object ad) {
		// Only the "image" and "text" types are stored; any other type is ignored but still
		// triggers a repaint. If both kinds arrive, both fields stay set and both are drawn.
		if (((VservAd) ad).getAdType().equals("image")) {
			imageAd = (Image) ((VservAd) ad).getAd();
			System.out.println("image");
		} else if (((VservAd) ad).getAdType().equals("text")) {
			textAd = (String) ((VservAd) ad).getAd();
			System.out.println("text");
		}
		repaint();
	}
	
	public void vservAdFailed(Object error) {
		System.out.println("not received");
	}

	protected void showNotify() {

	}

	/**
	 * Draws back to front, with the ad last so it sits over the dialog along the top edge.
	 */
	protected void paint(Graphics g) {
		
		g.drawImage(GameOverScreen.blankScreen, 0, 0, 0);
		GameOverScreen.focus1
				.drawBaseImage(g, GameOverScreen.WhiteScreenBG, GameOverScreen.x1, GameOverScreen.y1);
		GameOverScreen.focus1.draw(g, Config.YES_TEXT,
				Config.NO_TEXT, Config.EXIT_MSG, 0,0);
		
		if (imageAd != null) {
			// Centred horizontally: a 200-pixel ad on a 240-pixel screen is drawn at x = 20.
			g.drawImage(imageAd, (Config.DISPLAY_WIDTH - imageAd.getWidth()) / 2, 0,0);
		}
		
		if (textAd != null) {
			g.drawString(textAd, (Config.DISPLAY_WIDTH - g.getFont().stringWidth(textAd)) / 2, 0,0);
		}
	}

	protected void pointerPressed(int x, int y) {
		
		// Tap inside the ad banner strip at the top
		if (x > 0 && x < Config.DISPLAY_WIDTH && y > 0  && y < Config.AD_MANAGER_HEIGHT) {
			// Strict bounds leave x = 0 and y = 0 outside the strip.
			if (vservAd.hasAction) {
				vservAd.handleAdAction();
			}
		}
		
		// A press on Yes already queues the exit page view; the exit itself waits for
		// pointerReleased.
		if (x > GameOverScreen.focus1.getLeftX()
				&& x < GameOverScreen.focus1.getLeftX()
						+ GameOverScreen.focus1.getImageWidth() && y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
						+ GameOverScreen.focus1.getImageHeight()) {
			// Yes Focus
			GameOverScreen.focus1.setFocusLeft(true);
			GameOverScreen.focus1.setFocusRight(false);
			Tracker myTracker = Tracker
					.getInstance(Config.midlet, Config.GA_ID);
			myTracker.addToQueue(new PageView("/midlet_end"));
		} else if (x > GameOverScreen.focus1.getRightX()
				&& x < GameOverScreen.focus1.getRightX()
						+ GameOverScreen.focus1.getImageWidth() && y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
						+ GameOverScreen.focus1.getImageHeight()) {
			// No focus
			GameOverScreen.focus1.setFocusLeft(false);
			GameOverScreen.focus1.setFocusRight(true);
		}
		repaint();
	}

	/**
	 * Acts only on a release inside a button; a release elsewhere keeps the moved focus but does
	 * nothing.
	 */
	protected void pointerReleased(int x, int y) {

		if (x > GameOverScreen.focus1.getLeftX()
				&& x < GameOverScreen.focus1.getLeftX()
						+ GameOverScreen.focus1.getImageWidth() && y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
						+ GameOverScreen.focus1.getImageHeight()) {
			// Yes Focus
			try {

				// A refused state change is swallowed, and the steps below still run.
				Config.midlet.destroyApp(false);
			} catch (MIDletStateChangeException e) {
			}

			MediaPlayerUtils.getInstance().releaseResources();
			Hashtable vservConfigTableAd = new Hashtable();

			vservConfigTableAd.put("zoneId", Config.BillBoardID);
			vservConfigTableAd.put("viewMandatory", "true");
			vservConfigTableAd.put("showAt", "end");

			new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);
		} else if (x > GameOverScreen.focus1.getRightX()
				&& x < GameOverScreen.focus1.getRightX()
						+ GameOverScreen.focus1.getImageWidth() && y > GameOverScreen.focus1.getY()
				&& y < GameOverScreen.focus1.getY()
						+ GameOverScreen.focus1.getImageHeight()) {
			// No Focus
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}

	protected void keyPressed(int keyCode) {

		int key = getGameAction(keyCode);
		// FIRE acts on whichever side focus1 marks, whether set by keys or an earlier press.
		if (key == FIRE) {

			if (GameOverScreen.focus1.IsFocusLeft == true) {
				// exit
				Tracker myTracker = Tracker
						.getInstance(Config.midlet, Config.GA_ID);
				myTracker.addToQueue(new PageView("/midlet_end"));
				
				try {
					Config.midlet.destroyApp(false);
				} catch (MIDletStateChangeException e) {
				}
				Hashtable vservConfigTableAd = new Hashtable();

				vservConfigTableAd.put("zoneId", Config.BillBoardID);
				vservConfigTableAd.put("viewMandatory", "true");
				vservConfigTableAd.put("showAt", "end");

				new vAdEngine.VservManager(Config.midlet, vservConfigTableAd);
			} else {
				// show home screen
				MainMidlet.display.setCurrent(new HomeScreen());
			}
		} else if (key == LEFT) {

			// Focus moves only from the other button, so repeating the same key has no effect.
			if (GameOverScreen.focus1.IsFocusRight == true) {
				GameOverScreen.focus1.setFocusLeft(true);
				GameOverScreen.focus1.setFocusRight(false);
			}
		} else if (key == RIGHT) {
			if (GameOverScreen.focus1.IsFocusLeft == true) {
				GameOverScreen.focus1.setFocusRight(true);
				GameOverScreen.focus1.setFocusLeft(false);
			}
		}
		this.repaint();
	}

}
