/*
 * Stand-in for the vserv in-app banner engine (vInAppAdEngine), which no
 * registry serves. No banner is ever to be had: requestAd() answers through
 * vservAdFailed, and the ad has no action.
 */
package vInAppAdEngine;

public class VservAd {

	public boolean hasAction = false;
	private VservAdListener listener;

	public VservAd(VservAdListener listener) {
		this.listener = listener;
	}

	public void requestAd() {
		listener.vservAdFailed("No ad available");
	}

	public void handleAdAction() {
	}

	public String getAdType() {
		return null;
	}

	public Object getAd() {
		return null;
	}
}
