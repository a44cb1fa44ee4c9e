package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import javax.microedition.lcdui.Image;

/**
 * 
 * All sprites that have the gravity effect
 * 
 */
public abstract class FallableSprite extends AnimatableSprite {

	public static final int G = 2;

	/**
	 * Different application states that character can be found on when using it
	 * as a flag
	 */
	public static final int STATE_NORMAL = 1;
	public static final int STATE_JUMP = 2;
	public static final int STATE_FALL = 4;
	public static final int STATE_SLIDE = 8;
	public static final int STATE_THROW = 16;
	public static final int STATE_FLY = 32;
	public static final int STATE_DUCK = 64;
	public static final int STATE_FLY_UP = 32 + 2;
	public static final int STATE_FLY_DOWN = 32 + 4;
	public static final int STATE_FLY_THROW = 32 + 16;

	/**
	 * Base velocity of the object that falls or -velocity of the object that
	 * jumps up
	 */
	protected int velocityY;

	/**
	 * Base velocity of the object that slides
	 */
	protected int velocityX;

	/**
	 * Object's mass
	 */
	protected int mass = 1;

	protected Sprite base;

	private static final int HEIGHT_FROM_BASE = Config.SPIKES[0].getHeight() >> 1;

	/**
	 * Last used state
	 */
	int previousState;

	/**
	 * Current animation or collision frame number
	 */
	int frameCount;

	/**
	 * Current state
	 */
	private int state = STATE_NORMAL;

	/**
	 * @see Sprite#Sprite(XYRect, World)
	 */
	public FallableSprite(XYRect rect, World world) {
		super(rect,world);
	}

	/**
	 * Adjust object fall if the object does not jumping up or is on the base
	 */
	protected void tick() {

		updateCurrentBase();

		int lb = getLowerBound();

		if (!isInState(STATE_JUMP)
				&& !isInState(STATE_FALL)
				&& (rect.x > base.rect.x + base.rect.width
						|| rect.x < base.rect.x || rect.y + rect.height < lb))
			addState(STATE_FALL);

		if (isInState(STATE_FALL)) {
			rect.y += velocityY;
			velocityY += mass * G;

			if (rect.y + rect.height >= lb) {
				rect.y = lb - rect.height;
				velocityY = 0;
				removeState(STATE_FALL);
			}
		}

		if (isInState(STATE_JUMP)) {
			rect.y -= velocityY;
			velocityY -= mass * G;

			if (velocityY <= 0) {
				addState(STATE_FALL);
			}
		}
	}

	/**
	 * 
	 * @return if the character is on the base or not
	 */
	public boolean isOnTheBase() {

		int lb = getLowerBound();

		if (rect.y + rect.height >= lb) {
			return true;
		}

		return false;
	}

	/**
	 * Set object's base, e.g. a platform
	 * 
	 * @param base
	 */
	public void setBase(Sprite base) {
		this.base = base;
	}

	/**
	 * 
	 * Keeps track of current base and assign a new base if needed
	 */
	protected void updateCurrentBase() {
		if (rect.x + (rect.width >> 1) > base.rect.x + base.rect.width
				&& rect.y + rect.height <= base.rect.y) {
			base = (Sprite) world.buildings.elementAt(world.buildings
					.indexOf(base) + 1);
		}
	}

	/**
	 * 
	 * @return adjusted y-location taking base and/or obstacles into considration
	 */
	protected int getLowerBound() {

		if (base.rect.x <= rect.x + (rect.width >> 1)
				&& rect.y + rect.height <= base.rect.y) {
			if (base instanceof Platform) {
				int temp = base.getSurfaceForSprite(this);
				if (isInState(STATE_FLY) && temp == base.rect.y) {
					return temp - HEIGHT_FROM_BASE;
				}
				return temp;
			} else
				return base.rect.y;
		} else
			return Controller.DIS_H + rect.height;
	}

	/**
	 * Check whether all flags of the given state are set
	 * 
	 * @param state
	 */
	public boolean isInState(int state) {

		if ((this.state & state) == state)
			return true;

		return false;
	}

	/**
	 * Add a new state to the current combined state
	 * 
	 * @param state
	 */
	public void addState(int state) {

		previousState = this.state;

		this.state |= state;

		frameCount = 0;

		switch (state) {
		case STATE_NORMAL:
			// Defaults
			this.state &= ~STATE_FALL;
			this.state &= ~STATE_SLIDE;
			this.state &= ~STATE_FLY;
			break;

		case STATE_JUMP:
			this.state &= ~STATE_NORMAL;
			this.state &= ~STATE_FALL;
			break;

		case STATE_FALL:
			this.state &= ~STATE_JUMP;
			break;

		case STATE_SLIDE:
			this.state &= ~STATE_NORMAL;
			this.state &= ~STATE_FALL;
			break;

		case STATE_FLY:
			this.state &= ~STATE_NORMAL;
			this.state &= ~STATE_JUMP;
			this.state &= ~STATE_FALL;
			this.state &= ~STATE_SLIDE;
			break;

		default:
			break;
		}
	}

	/**
	 * Set a new state
	 * 
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
		frameCount = 0;

	}

	/**
	 * Remove a combined state from the current state
	 * 
	 * @param state
	 */
	public void removeState(int state) {
		this.state &= ~state;
		frameCount = 0;
	}

	/**
	 * Update rectangle size according to current frames
	 * 
	 * @param frames
	 */
	void updateRect(Image[] frames) {

		int temp = rect.height;
		rect.width = frames[0].getWidth();
		rect.height = frames[0].getHeight();
		rect.y = rect.y + (temp - rect.height);
	}

}
