/*
 * Application entry point. The constructor stores the midlet in Config and gets the Display once.
 * startApp hands control to a VservManager configured to show at start. startMainApp, the
 * VservInterface callback, logs a page view, shows the splash screen, sleeps for
 * Config.SPLASH_SCREEN_TIME and then shows the home screen.
 */
package com.veltafen.aladin.screens;

import com.emobtech.googleanalyticsme.PageView;
import com.emobtech.googleanalyticsme.Tracker;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

/**
 * Entry point of the application. Shows a start ad, then the splash-screen
 * and the home screen.
 */
public class MainMidlet extends MIDlet implements VservInterface {

	public static Display display;

	public MainMidlet () {
		Config.midlet = this;
		if (display == null)
			display = Display.getDisplay(this);
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
	}

	protected void pauseApp() {
	}

	/**
	 * A new VservManager is created on every call, so each call to startApp sets up a fresh ad
	 * manager.
	 */
	protected void startApp() throws MIDletStateChangeException {
		Hashtable vservConfigTableAd = new Hashtable();
		vservConfigTableAd.put("zoneId", "ZONE_ID_PLACEHOLDER");
		vservConfigTableAd.put("showAt", "start");
		vservConfigTableAd.put("timeout", "10");
		vservConfigTableAd.put("viewMandatory", "true");
		new VservManager(this,vservConfigTableAd);
	}
	
	public void constructorMainApp() {
		
	}
	public void resumeMainApp() {
		
	}
	public void startMainApp() {
		Tracker tracker = Tracker.getInstance(this, "TRACKING_ID_PLACEHOLDER");
		tracker.addToQueue(new PageView("/midlet_started"));
		
		display.setCurrent(new SplashScreen());
		// The sleep blocks the calling thread for the splash duration. If interrupted, it prints
		// the trace and moves straight on to the home screen.
		try {
			Thread.sleep(Config.SPLASH_SCREEN_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		display.setCurrent(new HomeScreen());
	}
}
