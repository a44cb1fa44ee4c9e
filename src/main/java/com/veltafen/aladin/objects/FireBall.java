package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * This class represents a thrown projectile, e.g. an apple or a knife
 * 
 */
public class FireBall extends FallableSprite implements AttackableSprite {

	public static final int TYPE_APPLE = 0;
	public static final int TYPE_KNIFE = 1;

	/**
	 * Animation frames
	 */
	protected Image[] frames;

	/**
	 * Default speed is 1/30 of the screen width
	 */
	protected int speed = Controller.DIS_W / 30;

	/**
	 * Flying direction
	 */
	protected int direction;

	private RemoveSpriteListener removeSpriteListener;

	private boolean canHit = true;

	/**
	 * Create a fireball with a given direction
	 * 
	 * @param x
	 *            start location
	 * @param y
	 *            start location
	 * @param direction
	 *            fly direction
	 */
	public FireBall(int x, int y, int direction, int type, World world) {
		this(x, y, direction, getFrames(type),world);
	}

	public FireBall(int x, int y, int direction, Image[] frames, World world) {

		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()),world);

		this.frames = frames;
		this.direction = direction;
		this.velocityY = 10;
		addState(STATE_JUMP);

	}

	private static Image[] getFrames(int type) {

		Image[] frames = null;
		switch (type) {
		case TYPE_APPLE:
			frames = new Image[] { Config.APPLE_THROW };
			break;

		default:
			frames = Config.KNIFE;
			break;
		}

		return frames;
	}

	/**
	 * Draw fire ball
	 */
	protected void draw(Graphics g) {
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
	}

	/**
	 * Tick method
	 */
	protected void tick() {
		frameCount++;
		frameCount %= frames.length;

		switch (direction) {
		case DIR_FORWARD:
			rect.x += speed;
			break;
		case DIR_BACKWARD:
			rect.x -= speed;
			break;
		case DIR_UPWARD:
			rect.y -= speed;
			break;
		case DIR_DOWNWARD:
			rect.y += speed;
			break;
		}

		if (isOnTheBase()) {
			world.removeSprite(this);
		}

		if (Controller.isOutOfWorld(this))
			notifyRemoval();

		super.tick();
	}

	/**
	 * Set whether this projectile can be hit; once disabled it stays disabled
	 */
	public void setCanHit(boolean canAttack) {
		if (this.canHit) {
			this.canHit = canAttack;
		}
	}

	/**
	 * @see AttackableSprite#beingAttacked(Sprite)
	 */
	public boolean beingAttacked(Sprite s) {

		if (canHit) {
			notifyRemoval();
			return true;
		}
		return false;
	}

	/**
	 * Set remove listener
	 * 
	 * @param removeSpriteListener
	 */
	public void setRemoveSpriteListener(
			RemoveSpriteListener removeSpriteListener) {

		this.removeSpriteListener = removeSpriteListener;

	}

	/**
	 * Notify remove listener if any
	 */
	private void notifyRemoval() {
		if (removeSpriteListener != null)
			removeSpriteListener.removeSprite(this);
	}
}
