package com.veltafen.aladin.objects;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class represents a sprite to be drawn as an animation, e.g. explosion
 * 
 * 
 */
public class AnimationSprite extends Sprite {

	private final Image[] frames;
	private AnimationCompleteListener listener;
	private int frameCount;
	private int animationCount;

	/**
	 * Create a sprite at location (xArg,yArg) with the given frames
	 * 
	 * @param frames
	 * @param xArg
	 * @param yArg
	 */
	public AnimationSprite(Image[] frames, int xArg, int yArg) {
		super(new XYRect(xArg, yArg, frames[0].getWidth(), frames[0].getHeight()),null);

		this.frames = frames;
		this.animationCount = 1;
	}

	/**
	 * Set animaion listener
	 * 
	 * @param l
	 */
	public void setAnimationListener(AnimationCompleteListener l) {
		this.listener = l;
	}

	/**
	 * Set animation count, 1 means play animation once
	 * 
	 * @param value
	 */
	public void setAnimationCount(int value) {
		this.animationCount = value;
	}

	/**
	 * Draw this sprite as an animation
	 */
	protected void draw(Graphics g) {
		if (animationCount != 0) {
			g.drawImage(frames[frameCount], rect.x, rect.y, 0);
		}
	}

	/**
	 * Tick method
	 */
	protected void tick() {
		if (animationCount != 0) {
			frameCount++;
			frameCount %= frames.length;
			if (frameCount == 0 && animationCount != -1) {
				animationCount--;
			}
		} else if (listener != null) {
			listener.onAnimationComplete(this);
		}
	}

}
