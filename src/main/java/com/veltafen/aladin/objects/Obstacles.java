package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * This class represents a normal obstacle that can fall when ever needed and
 * everywhere and interacts with collision and attacking system
 * 
 */
public class Obstacles extends FallableSprite {

	public static final int WH = 30;
	
	protected boolean isFalling;

	/**
	 * Frames to be used while drawing 
	 */
	protected Image[] frames;

	/**
	 * If obstacle can be left to fall down
	 */
	protected boolean canFall = true;

	/**
	 * If obstacle can be walked on
	 */
	protected boolean isWalkable;

	protected int type;
	
	/**
	 * If obstacle is friendly and can be carried without having an effect on the runner
	 */
	private boolean isFriendly;

	/**
	 * If obstacle is blasted and destroyed smoothly
	 */
	private boolean isDestroyed;
	
	int frequency;

	/**
	 * Create a new obstacle at (x,y)
	 * 
	 * @param x
	 * @param y
	 * @param frames
	 */
	public Obstacles(int x, int y, Image[] frames, int type, boolean isFriendly, World world) {
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()),world);
		this.isFriendly = isFriendly;
		this.type = type;

		rect.y -= rect.height;

		this.frames = frames;
		mass = 2;
		isWalkable = true;
	}

	public Obstacles(XYRect rect, World world) {
		super(rect,world);
		rect.x -= rect.width;
		rect.y -= rect.height;
	}

	/**
	 * Draw this obstacle
	 */
	protected void draw(Graphics g) {
		if (!isDestroyed) {
			g.drawImage(frames[frameCount], rect.x, rect.y, 0);
		}
		super.draw(g);
	}

	/**
	 * @return interaction rectangle
	 */
	public XYRect getCollisionRect() {
		if (isFriendly)
			return rect;

		int dx = rect.width / 10;
		int dy = rect.height / 5;
		return new XYRect(rect.x + dx, rect.y + dy, rect.width - (dx << 1),
				rect.height - dy);
	}

	/**
	 * This method can be used in sub-classes to perform animations/tick
	 * activities
	 */
	protected void tick() {
		
		frequency++;
		
		if (frequency % 3 == 0) {
			frameCount++;
			frameCount %= frames.length;

			frequency = 0;
		}
		
		if (canFall)
			super.tick();
	}

	/**
	 * Blast this obstacle
	 */
	public void blastOff() {
		if (!isDestroyed) {
			isDestroyed = true;
			addAnimation(new AnimationSprite(Config.EXPLOSION, rect.x
					+ ((rect.width - Config.EXPLOSION[0].getWidth()) >> 1),
					rect.y
							+ ((rect.height - Config.EXPLOSION[0].getHeight()) >> 1)));
		}
	}

	/**
	 * Move with the world speed to achieve the effect of an object that's
	 * static similar to world
	 * 
	 * @param speed
	 */
	public void moveWithSpeed(int speed) {

		if (!isFalling)
			rect.x -= speed;
	}

	public boolean isDestroyed() {
		return isDestroyed;
	}

	public void setDestroyed(boolean isDestroyed) {
		this.isDestroyed = isDestroyed;

	}

	/**
	 * Start falling downwards due to currentY velocity
	 * 
	 * @param currentY
	 *            +velocity for down -velocity for up
	 */
	public void startFall(int currentY) {
		velocityY = currentY;
		setState(STATE_JUMP);
		isFalling = true;
	}

	/**
	 * @see FallableSprite#getLowerBound()
	 */
	protected int getLowerBound() {

		if (isFalling) {
			return Controller.DIS_H + rect.height;
		} else {
			return super.getLowerBound();
		}

	}

	/**
	 * Invoked when a sub-animation is completed
	 */
	public void onAnimationComplete(AnimationSprite s) {
	}
}
