/*
 * Stand-in for the Google Analytics ME tracker, which no registry serves.
 * Nothing leaves the phone: what it is given stays in its queue.
 */
package com.emobtech.googleanalyticsme;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class Tracker {

	private static Hashtable trackers = new Hashtable();
	private Vector queue = new Vector();

	public static synchronized Tracker getInstance(MIDlet midlet, String trackingCode) {
		Tracker tracker = (Tracker) trackers.get(trackingCode);
		if (tracker == null) {
			tracker = new Tracker();
			trackers.put(trackingCode, tracker);
		}
		return tracker;
	}

	public void addToQueue(Object request) {
		queue.addElement(request);
	}
}
