/*
 * Stand-in for the vserv in-app banner engine (vInAppAdEngine), which no
 * registry serves. It only keeps the MIDlet and its settings.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	MIDlet midlet;
	Hashtable config;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
		this.config = config;
	}
}
