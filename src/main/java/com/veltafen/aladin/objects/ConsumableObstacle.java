package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * Representation of an object that can be consumed, such as bonus, coins,
 * powers, or weapon
 * 
 */
public class ConsumableObstacle extends Obstacles {

	protected boolean isConsumed;
	protected boolean isReadyToConsume;

	public ConsumableObstacle(int x, int y, int type, boolean isFriendly,
			World world) {
		this(x, y, getPowerFrames(type), world);
		this.type = type;
	}

	/**
	 * Creates a new obstacle at location (x,y)
	 * 
	 * @param x
	 * @param y
	 * @param frames
	 */
	public ConsumableObstacle(int x, int y, Image[] frames, World world) {
		super(new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight()),world);

		this.frames = frames;
		mass = 10;
		canFall = false;
	}

	/**
	 * Decode a power type into its frame images representation
	 * 
	 * @param type
	 * @return frame images representation of a given type
	 */
	private static Image[] getPowerFrames(int type) {
		Image[] frames = null;
		switch (type) {
		case Config.PWR_TYPE_LIFE:
			frames = Config.PWR_LIFE;
			break;
		case Config.PWR_TYPE_CARPET:
			frames = Config.PWR_CARPET;
			break;
		case Config.PWR_TYPE_NEG_LIFE:
			frames = Config.PWR_LIFE;
			break;
		case Config.PWR_TYPE_COIN:
			frames = Config.COIN;
			break;
		case Config.PWR_TYPE_APPLE:
			frames = Config.APPLE;
			break;
		default:
			frames = Config.PWR_SHIELD;
			break;
		}
		return frames;
	}

	/**
	 * Draw this sprite
	 */
	protected void draw(Graphics g) {
		if (isConsumed)
			return;
		super.draw(g);
	}

	/**
	 * Tick method
	 */
	protected void tick() {
		if (isConsumed)
			return;
		super.tick();
	}
}
