package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;
import com.veltafen.aladin.screens.ScaleImage;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * This class represents the platforms available inside the application and that are 
 * essential to the application functionality
 * 
 */
public class Platform extends Sprite {

	protected Obstacles[] obstacles;
	
	public static Image scaledPlatform;

	/**
	 * Create a new platform in the given rectangle
	 * 
	 * @param rect
	 * @param isWithObstacles
	 * @param world
	 */
	public Platform(XYRect rect, boolean isWithObstacles, World world) {
		super(rect,world);
		rect.height = Config.PLATFORM.getHeight();//cover height
		obstacles = new Obstacles[0];

		if (isWithObstacles)
			initObstacles();
		
		scaledPlatform= ScaleImage.CreateScaledImage(Config.PLATFORM,rect.width, rect.height);
	}

	/**
	 * Create the obstacles for this platform and place them relative to it
	 */
	private void initObstacles() {

		obstacles =SceneCreater. initObstructions(world,rect.width);
		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i].rect.x += rect.x;
			obstacles[i].rect.y += rect.y;

			obstacles[i].setBase(this);
		}

	}

	
	int imageWidth = Config.PLATFORM.getWidth();
    int imageHeight =Config.PLATFORM.getHeight();   
    int diff;

	/**
	 * Draw all platform obstacles
	 */
	protected void draw(Graphics g) {
		totalWidth = rect.width;
		int c = totalWidth / imageWidth;
		if(totalWidth%imageWidth!=0)
			c++;
		
		for(int i = 0 ;i <c;i++){
	    	
			g.drawRegion(Config.PLATFORM, 0, 0, totalWidth>imageWidth?imageWidth:totalWidth, imageHeight,
	        		0, rect.x+(imageWidth*i), rect.y-Config.PLATFORM.getHeight()/5, 0);	    	
	    	totalWidth-=imageWidth;
	    }
		
		// Draw obstacles to be passed by the player
		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i].draw(g);
		}
	}
	int totalWidth;

	/**
	 * Tick method where the platform changes its location according to the
	 * world current speed
	 */
	protected void tick() {
		moveWithSpeed(Controller.getWorldSpeed());
	}

	/**
	 * This method moves the platform as if the world is moving
	 * 
	 * @param speed
	 */
	private void moveWithSpeed(int speed) {
		rect.x -= speed;

		for (int i = 0; i < obstacles.length; i++) {
			obstacles[i].moveWithSpeed(speed);
			obstacles[i].tick();
		}
	}

	/**
	 * Return the next surface that the object can fall down to
	 * 
	 * @param fallableSprite
	 * @return the next surface that the object can fall down to
	 */
	public int getSurfaceForSprite(FallableSprite fallableSprite) {

		for (int i = 0; i < obstacles.length; i++) {
			Obstacles ob = obstacles[i];
			XYRect collRect = ob.getCollisionRect();
			if (!(ob instanceof ConsumableObstacle)
					&& !fallableSprite.equals(ob)) {
				if (!ob.isDestroyed()
						&& fallableSprite.rect.x >= collRect.x
						&& fallableSprite.rect.x <= collRect.x
								+ (collRect.width >> 1))
					return collRect.y;
			}

		}

		return super.getSurfaceForSprite(fallableSprite);
	}

}
