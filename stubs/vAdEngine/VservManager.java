/*
 * Stand-in for the vserv full-screen ad engine (vAdEngine), which no registry
 * serves. It shows no ad: at "start" it hands control back to the MIDlet on a
 * thread of its own, as the engine does once its ad is closed; at "end" it
 * ends the MIDlet; at "mid" it returns.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public VservManager(final MIDlet midlet, Hashtable config) {
		String showAt = (String) config.get("showAt");
		if ("start".equals(showAt)) {
			new Thread() {
				public void run() {
					((VservInterface) midlet).startMainApp();
				}
			}.start();
		} else if ("end".equals(showAt)) {
			midlet.notifyDestroyed();
		}
	}
}
