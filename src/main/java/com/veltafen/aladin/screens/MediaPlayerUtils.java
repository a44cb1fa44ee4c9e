/*
 * Plays game sounds one after another through a single shared instance. Each resource name is
 * turned into a MediaPlayer once and cached, and this object listens to every player it creates.
 * playMedia() appends the name to a queue, and an END_OF_MEDIA event, whether real or raised by
 * playMedia itself, schedules a Timer task that starts the head of the queue and removes it.
 * Sounds play only when RMSData reports sound as enabled.
 */
package com.veltafen.aladin.screens;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MediaPlayerUtils implements PlayerListener{


	 /**
	  * Maps resource name to its MediaPlayer; entries are never removed, even by
	  * releaseResources().
	  */
	 private Hashtable players =  new Hashtable();
	private static MediaPlayerUtils utils ;
    /**
     * Names waiting to play; the head is removed by the timer task right after play() is called on
     * it.
     */
    Vector queue = new Vector();
    public static MediaPlayerUtils getInstance()
    {
    	if(utils == null)
    	{
    		utils  = new MediaPlayerUtils();
    	}
    	return utils;
    }
    private MediaPlayerUtils() {
	}
   /**
    * Create MediaPlayer and store in hastable
    * @param url
    *            name of the sound resource
    * @param loop
    *            loop count of the player
    */
	final MediaPlayer getMediaPlayer(String url,int loop)
    {
	
		MediaPlayer player = null;
		if(players.containsKey(url))
		{
			return (MediaPlayer)players.get(url);
		}
		InputStream is=MediaPlayerUtils.class.getResourceAsStream("/"+url);
		try {
		 
		player = new MediaPlayer(is,"audio/mpeg");
		player.prefetch();
		player.addPlayerListener(utils);
		player.setLoopCount(loop);
		player.realize();
		players.put(url, player);
		}
		catch (Exception e) {
		}
		
		return player;
	}
    public void playMedia(String url,int loop)
	{
		if(!RMSData.isSoundEnabled())
		{
			return;
		}
    	MediaPlayer player = this.getMediaPlayer(url,loop);
		if(player == null || player.isPlaying())
			return ;
		
		// With nothing queued, a synthetic END_OF_MEDIA starts the new sound at once; otherwise it
		// waits until a running player ends and fires the real event.
		if(queue.isEmpty())
		{
			queue.addElement(url);
			this.playerUpdate(null,END_OF_MEDIA,null);
		}
		else
		{
			queue.addElement(url);
		}
			
	}
    public void updateVolume()
    {
    	Enumeration en = players.keys();
    	while(en.hasMoreElements())
    	{
    		try{
    		MediaPlayer player = (MediaPlayer)players.get(en.nextElement());
    		}catch (Exception e) {
			}
    	}
    }
	public void stopMedia(String url)
	{
		// Passing 0 builds and caches a non-looping player if the name has not been seen yet.
		MediaPlayer player = this.getMediaPlayer(url,0);
		if(player != null && player.isPlaying())
		{
			try
			{
			   player.pause();
			}
			 catch (MediaException e) {
			}
			
		}
	}
	
	public void releaseResources()
	{
		Enumeration enu = players.keys();
		Vector names = new Vector();
		while(enu.hasMoreElements())
		{
		  String name = (String)enu.nextElement();
		  names.addElement(name);
		}
		for(int i= 0;i < names.size();i++)
		{
		    String name = (String)names.elementAt(i);
		    try{
		    MediaPlayer player = (MediaPlayer)players.get(name);
		    // Removing this listener keeps the stopped players from driving the queue further.
		    player.removePlayerListener(utils);
			player.stop();
			}catch (Exception e) {
			}
		}
	}
	private Timer timer = new Timer();
	public void playerUpdate(final Player player, String event, Object eventData)
	{
		if(event.equals(END_OF_MEDIA))
		{
			if(queue.size() > 0)
			{
				// plays the next queued sound and removes it from the queue
				TimerTask task = new TimerTask() {
					
					public void run() {
						
						if(queue.size() > 0)
						{
							String name = (String)queue.elementAt(0);
						   	MediaPlayer player = getMediaPlayer(name,0);
							try
							{
								player.play();
							}
							catch (Exception e) {
							}
							
						    queue.removeElementAt(0);
						}
					}
				};
				// A delay of 0 runs the task soon on the single timer thread, off the caller's
				// thread, so queue access happens there and in playMedia.
				timer.schedule(task, 0);
			}
		}
		
	}


}
