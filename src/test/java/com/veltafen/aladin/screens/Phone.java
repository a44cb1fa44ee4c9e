package com.veltafen.aladin.screens;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the real MIDlet once per test JVM in headless MicroEmulator, waits for
 * the home screen, and hands keys, taps and commands to the current screen the
 * way the host does.
 */
public class Phone {

	private static boolean booted;

	/** The host creates the MIDlet and starts it */
	public static synchronized boolean start() {
		// Only the first call per JVM starts the emulator, so all tests share one MIDlet and its
		// record store.
		if (booted)
			return false;
		booted = true;
		// Records kept in memory start empty in each JVM and are lost with it.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory",
				MainMidlet.class.getName() });
		return true;
	}

	public static void boot() {
		if (start())
			waitFor(HomeScreen.class);
	}

	public static Displayable current() {
		// Null until MainMidlet sets its display, so waitFor keeps polling instead of throwing.
		return MainMidlet.display == null ? null : MainMidlet.display.getCurrent();
	}

	public static Displayable waitFor(Class type) {
		return waitFor(type, null);
	}

	/** Waits until the current screen is of the type (and is the given one, if any) */
	private static Displayable waitFor(Class type, Displayable screen) {
		// Polls every 20 ms for up to 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Displayable d = current();
			// When a screen is given, an identity check is made, so another screen of the same
			// type does not count.
			if (type.isInstance(d) && (screen == null || d == screen)) {
				/* the screens lay out their buttons as they paint */
				display().serviceRepaints();
				settle();
				return d;
			}
			pause(20);
		}
		throw new AssertionError("expected " + type.getName() + " but was " + current());
	}

	/** Makes the screen current, as the program does, and waits until it is */
	public static Displayable show(Displayable d) {
		MainMidlet.display.setCurrent(d);
		return waitFor(d.getClass(), d);
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Presses the key of a game action (Canvas.UP, FIRE, ...) */
	public static void action(int gameAction) {
		// The current screen must be a Canvas. The key code is asked of it because the mapping
		// from game actions to keys depends on the device.
		key(((Canvas) current()).getKeyCode(gameAction));
	}

	public static void key(int keyCode) {
		DisplayAccess display = display();
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
		settle();
	}

	public static void tap(int x, int y) {
		// A tap is a press and release at the same point.
		swipe(x, y, x, y);
	}

	public static void swipe(int x1, int y1, int x2, int y2) {
		DisplayAccess display = display();
		display.pointerPressed(x1, y1);
		display.pointerReleased(x2, y2);
		settle();
	}

	/** Waits until the events posted so far have been handled */
	public static void settle() {
		final boolean[] done = new boolean[1];
		// callSerially runs only after the events queued before it. If that never happens, this
		// gives up after about 5 seconds without failing.
		MainMidlet.display.callSerially(new Runnable() {
			public void run() {
				done[0] = true;
			}
		});
		for (int i = 0; i < 500 && !done[0]; i++)
			pause(10);
	}

	/** Chooses the command of the current screen with the given label */
	public static void command(String label) throws Exception {
		Displayable d = current();
		// MIDP lists no commands publicly, so they are read by reflection.
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		Vector commands = (Vector) m.invoke(d);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			// The first command whose label matches exactly is chosen.
			if (c.getLabel().equals(label)) {
				display().commandAction(c, d);
				settle();
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}
}
