/*
 * Two DOWNs move the home focus to the third entry, which opens the exit screen. After RIGHT then
 * LEFT the MIDlet still runs, and FIRE ends it.
 */
package com.veltafen.aladin.screens;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void yesEndsTheMidletThroughTheEndAd() {
		Phone.boot();
		Phone.show(new HomeScreen());
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.FIRE);
		Phone.waitFor(ExitScreen.class);
		Phone.action(Canvas.RIGHT);
		Phone.action(Canvas.LEFT);
		assertSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
		Phone.action(Canvas.FIRE);
		assertNotSame(Config.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
