/*
 * Checks the home menu's three entries by keys, taps and Back commands: how focus moves, which
 * screen each entry opens, and that the help screen holds every help text.
 */
package com.veltafen.aladin.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

public class MenuTest {

	@Before
	public void home() {
		Phone.boot();
		home = (HomeScreen) Phone.show(new HomeScreen());
	}

	private HomeScreen home;

	/**
	 * Taps 2 pixels inside the entry's top-left corner. waitFor has already painted the screen,
	 * which lays out its buttons.
	 */
	private static void tap(YeloFocus entry) {
		Phone.tap(entry.getXCordinate() + 2, entry.getyCordinates() + 2);
	}

	@Test
	public void keysMoveFocusAndFireOpensIt() {
		// UP on the first entry keeps it focused, and three DOWNs stop on the third, so focus does
		// not wrap.
		Phone.action(Canvas.UP);
		assertTrue(home.focus1.IsFocus);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		assertTrue(home.focus3.IsFocus && !home.focus2.IsFocus && !home.focus1.IsFocus);
		Phone.action(Canvas.UP);
		assertTrue(home.focus2.IsFocus && !home.focus3.IsFocus);
		Phone.action(Canvas.FIRE);
		Phone.waitFor(HelpScreen.class);

		home = (HomeScreen) Phone.show(new HomeScreen());
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.DOWN);
		Phone.action(Canvas.FIRE);
		Phone.waitFor(ExitScreen.class);
	}

	@Test
	public void tapOpensEntryAndBackOpensExit() throws Exception {
		tap(home.focus3);
		Phone.waitFor(ExitScreen.class);
		// On the exit screen, a tap inside the box at GameOverScreen.focus1's place leads back
		// home.
		Phone.tap(GameOverScreen.focus1.getRightX() + 2, GameOverScreen.focus1.getY() + 2);
		home = (HomeScreen) Phone.waitFor(HomeScreen.class);
		tap(home.focus1);
		assertSame(Phone.waitFor(GameScreen.class), GameScreen.screen);
		Phone.command("Back");
		Phone.waitFor(Alert.class);
		Phone.command("Yes");
		home = (HomeScreen) Phone.waitFor(HomeScreen.class);
		// Back on the home screen opens the exit screen.
		Phone.command("Back");
		Phone.waitFor(ExitScreen.class);
	}

	@Test
	public void helpShowsAllItemsAndLeadsHome() throws Exception {
		tap(home.focus2);
		HelpScreen help = (HelpScreen) Phone.waitFor(HelpScreen.class);
		assertEquals("Help", help.getTitle());
		StringBuffer texts = new StringBuffer();
		// Form.append(String) adds StringItem parts, so only those carry the help text and the
		// image items are skipped.
		for (int i = 0; i < help.size(); i++) {
			if (help.get(i) instanceof StringItem)
				texts.append(((StringItem) help.get(i)).getText());
		}
		// Each of the first 13 help texts must appear somewhere in the joined text, and a failure
		// message names the missing one.
		for (int i = 0; i < 13; i++)
			assertTrue(Config.helpText[i], texts.toString().indexOf(Config.helpText[i]) >= 0);
		Phone.command("Back");
		Phone.waitFor(HomeScreen.class);
	}
}
