/*
 * Stand-in for the vserv in-app banner engine (vInAppAdEngine), which no
 * registry serves: told whether a banner came.
 */
package vInAppAdEngine;

public interface VservAdListener {

	void vservAdReceived(Object ad);

	void vservAdFailed(Object error);
}
