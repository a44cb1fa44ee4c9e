/*
 * Full-screen splash canvas that records the display size in Config, sets layer sizes from it and
 * draws one image stretched to fill the screen.
 */
package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {
	private static Image image;

	/**
	 * It is initializing the layer sizes by calling the 'initializeImages()'
	 * and creating the scaled splash image
	 */
	public SplashScreen() {
		// Full-screen mode must be set first so getWidth and getHeight report the whole screen
		// rather than the area left around commands.
		this.setFullScreenMode(true);
		// YeloFocus sizes and places its buttons from these values, so they must be set before
		// buttons are built.
		Config.DISPLAY_WIDTH = getWidth();
		Config.DISPLAY_HEIGHT = getHeight();
		initializeImages(Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
		image = ScaleImage.CreateScaledImage(Config.getFolderImage("splashScreen",Config.splash_screen_bitmap),
				Config.DISPLAY_WIDTH, Config.DISPLAY_HEIGHT);
	}
	private void initializeImages(int WIDTH, int HEIGHT) {

		Config.setLayerSizes(WIDTH,HEIGHT);
	}
	protected void paint(Graphics g) {
		System.out.println("paint");
		// An anchor of 0 is treated as TOP|LEFT.
		g.drawImage(image, 0, 0, 0);
	}

}
