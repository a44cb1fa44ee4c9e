/*
 * Checks that startup shows a splash sized to the display width and the second layer's height,
 * followed by the home screen.
 */
package com.veltafen.aladin.screens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsSplashThenHome() {
		Phone.start();
		SplashScreen splash = (SplashScreen) Phone.waitFor(SplashScreen.class);
		assertEquals(splash.getWidth(), Config.DISPLAY_WIDTH);
		assertEquals(splash.getHeight(), Config.LAYER2.getHeight());
		// The first layer must be about 1.56 display widths, within 1 pixel.
		assertEquals(Config.DISPLAY_WIDTH * 156 / 100, Config.LAYER1.getWidth(), 1);
		Phone.waitFor(HomeScreen.class);
	}
}
