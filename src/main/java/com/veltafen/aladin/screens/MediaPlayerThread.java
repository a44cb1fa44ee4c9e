/*
 * Plays one bundled MPEG sound on its own thread. The constructor only records the resource name
 * and the loop count, and run() loads the resource, builds the Player and starts it. Every other
 * method acts on the player that run() assigns, so they can only be used once run() has created
 * it; until then the field is null. Volume and mute go through the player's VolumeControl, pause()
 * and play() stop and restart the same player, and stopPlayer() closes it for good.
 */
package com.veltafen.aladin.screens;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MediaPlayerThread extends Thread{
	
	/**
	 * Assigned only inside run(); stays null if run() has not got that far or createPlayer failed.
	 */
	private Player player;
	 private final String soundName;
		/**
		 * Handed to setLoopCount before start, as MMAPI requires; -1 repeats without end.
		 */
		private final int loopCount;
		public MediaPlayerThread (String soundName, int loopCount)
		{
			this.soundName = soundName;
			this.loopCount = loopCount;
		}
			public void run() {
				try {
					// The name is resolved from the jar root, so "theme.mp3" is loaded as
					// "/theme.mp3".
					InputStream is=Config.class.getResourceAsStream("/"+soundName);
					
			    player = Manager.createPlayer(is, "audio/mpeg");	
				player.setLoopCount(loopCount);
				player.prefetch();
				player.realize();
				player.start();
				}catch (Throwable err){
			    	err.printStackTrace();
			    	
				}	
			}

			/**
			 * VolumeControl levels run from 0 to 100.
			 */
			public void setVolume(int volume)
			{
				VolumeControl volControl = (VolumeControl)player.getControl("VolumeControl"); 
				volControl.setLevel(volume);
			}

			
			/**
			 * Mutes or unmutes the sound. Mute(true) doesn't close the stream
			 */
			public void setMute(boolean mute)
			{
				VolumeControl volControl = (VolumeControl)player.getControl("VolumeControl"); 		
				volControl.setMute(mute);  
			}

			
			/**
			 * Checks if the player is playing
			 */
			public boolean isPlaying()
			{
				if(player.getState() == Player.STARTED)
					return true;
				return false;
			}
			
			/**
			 * Checks if the player is in pause mode
			 */
			public boolean isPause()
			{
				// Stopping a started player returns it to PREFETCHED, so a sound stopped by
				// pause() reports true here.
				if(player.getState() == Player.PREFETCHED)
					return true;
				return false;
			}
			
			/**
			 * Checks if the sound stream is mute
			 */
			public boolean isMute()
			{
				VolumeControl volControl = (VolumeControl)player.getControl("VolumeControl"); 
				return volControl.isMuted();		
			}
			
			/**
			 * pause the playing stream
			 */
			public void pause()
			{
				if(player.getState() == Player.STARTED)
				{
					try
					{
						// stop() keeps the media position, so a later play() continues from there;
						// errors are ignored.
						player.stop();
					}
					catch (Throwable t) {
					}
				}
			}
				
			/**
			 * plays from the current stream
			 */
			public void play()
			{
				try
				{
					player.start();
				}
				catch (Throwable t) {
					t.printStackTrace();
				}
			}

			/**
			 * Closes the player
			 */
			public void stopPlayer()
			{
				try
				{
					// A closed player cannot be started again; a new MediaPlayerThread is needed
					// to replay the sound.
					player.close();
				}
				catch (Throwable t) {
					t.printStackTrace();
				}
			}

}
