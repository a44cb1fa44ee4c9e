/*
 * Stand-in for the Google Analytics ME tracker, which no registry serves:
 * a page view to be queued.
 */
package com.emobtech.googleanalyticsme;

public class PageView {

	String url;

	public PageView(String url) {
		this.url = url;
	}
}
