/*
 * Wraps a single MMAPI Player, created either from a URL or from a stream with its content type.
 * Most methods simply pass through to that player. A listener added at construction re-applies the
 * current volume level each time playback starts. pause stops only a started player, while stop
 * closes the player for good. The volume helpers fetch the player's VolumeControl on each call.
 */
package com.veltafen.aladin.screens;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayer {

	private Player player;

	public MediaPlayer(String fileURL) throws IOException, MediaException {

		player = Manager.createPlayer(fileURL);
		setListener();
	}

	public MediaPlayer(InputStream inputStream, String contentType)
			throws IOException, MediaException {

		player = Manager.createPlayer(inputStream, contentType);
		setListener();
	}

	public void addPlayerListener(PlayerListener playerListener) {
		player.addPlayerListener(playerListener);
	}

	private void setListener(){
		player.addPlayerListener(new PlayerListener() {
			public void playerUpdate(Player player, String event, Object eventData) {
				// "started" is the value of PlayerListener.STARTED. On that event the volume is
				// set to its own current level.
				if ("started".equals(event)) {
					VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
					vc.setLevel(vc.getLevel());
				}
			}
		});
	}

	/**
	 * Releases the player's scarce resources; it can be prefetched again later.
	 */
	public void deallocate() {
		player.deallocate();
	}

	public String getContentType() {
		return player.getContentType();
	}

	public long getDuration() {
		return player.getDuration();
	}

	public long getMediaTime() {
		return player.getMediaTime();
	}

	public int getState() {
		return player.getState();
	}

	public TimeBase getTimeBase() {
		return null;
	}

	public void prefetch() throws MediaException {
		player.prefetch();
	}

	public void realize() throws MediaException {
		player.realize();
	}

	public void removePlayerListener(PlayerListener playerListener) {
		player.removePlayerListener(playerListener);
	}

	public void setLoopCount(int count) {
		player.setLoopCount(count);
	}

	public long setMediaTime(long now) throws MediaException {
		return player.setMediaTime(now);
	}

	public void play() throws MediaException {
		player.start();
	}

	/**
	 * Stops only when the player is in the STARTED state. In any other state this does nothing.
	 */
	public void pause() throws MediaException {
		if(isPlaying())
			player.stop();
	}

	/**
	 * Closes the player rather than stopping it. Later calls on this wrapper's player throw
	 * IllegalStateException, so a new MediaPlayer is needed to play again.
	 */
	public void stop() {
		player.close();
	}

	public Control getControl(String controlType) {
		return player.getControl(controlType);
	}

	public Control[] getControls() {
		return player.getControls();
	}

	/**
	 * The volume helpers assume the player offers a VolumeControl. If getControl returns null,
	 * they throw NullPointerException.
	 */
	public int getLevel() {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.getLevel();
	}

	public boolean isMuted() {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.isMuted();
	}

	public boolean isPlaying() {
		if(player.getState() == Player.STARTED){
			return true;
		}
		return false;
	}

	public int setLevel(int level) {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		return vc.setLevel(level);
	}

	public void setMute(boolean mute) {
		VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
		vc.setMute(mute);
	}
	
	/**
	 * Compares by reference, so only the exact wrapped Player instance matches.
	 */
	public boolean isSamePlayer(Player player2){
		if(player == player2){
			return true;
		}
		return false;
	}
}
