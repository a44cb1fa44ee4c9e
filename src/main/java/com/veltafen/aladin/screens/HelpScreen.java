package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

/**
 * Shows the help items, each image with its text, in a scrolling form.
 * The Back command leads to the home screen.
 */
public class HelpScreen extends Form implements CommandListener {

	private Command backCommand;

	public HelpScreen(String title, String[] helpText, Image[] helpImages) {
		super(title);
		// helpImages must have at least helpText.length entries, or the loop throws
		// ArrayIndexOutOfBoundsException; each image is placed before its text.
		for (int i = 0; i < helpText.length; i++) {
			append(helpImages[i]);
			append(helpText[i] + "\n");
		}
		/* Add BACK Key to the screen */
		backCommand = new Command("Back", Command.BACK, 1);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			// Each Back builds a new HomeScreen rather than returning to an earlier one.
			MainMidlet.display.setCurrent(new HomeScreen());
		}
	}
}
