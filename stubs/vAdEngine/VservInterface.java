/*
 * Stand-in for the vserv full-screen ad engine (vAdEngine), which no registry
 * serves. The MIDlet implements it so that the engine can hand control back.
 */
package vAdEngine;

public interface VservInterface {

	void constructorMainApp();

	void startMainApp();

	void resumeMainApp();
}
