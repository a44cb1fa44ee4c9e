/*
 * Stand-in for the Google Analytics ME tracker, which no registry serves:
 * an event to be queued.
 */
package com.emobtech.googleanalyticsme;

public class Event {

	String category;
	String action;
	String label;
	Integer value;

	public Event(String category, String action, String label, Integer value) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}
}
