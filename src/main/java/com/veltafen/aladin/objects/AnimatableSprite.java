package com.veltafen.aladin.objects;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class AnimatableSprite extends Sprite implements
		AnimationCompleteListener {

	private Vector animations = new Vector(10);

	/**
	 * @see Sprite#Sprite(XYRect, World)
	 */
	public AnimatableSprite(XYRect rect, World world) {
		super(rect,world);
	}

	/**
	 * Add animation
	 * 
	 * @param anim
	 */
	public void addAnimation(AnimationSprite anim) {
		if (anim == null)
			return;
		anim.setAnimationListener(this);
		animations.addElement(anim);
	}

	/**
	 * Draw this animated sprite 
	 */
	protected void draw(Graphics g) {
		if (animations.isEmpty())
			return;
		for (int i = 0; i < animations.size(); i++) {
			AnimationSprite element = (AnimationSprite) animations.elementAt(i);
			element.draw(g);
			element.tick();
			/* a finished animation has removed itself: the next one moved to i */
			if (!animations.contains(element))
				i--;
		}
	}

	public void onAnimationComplete(AnimationSprite s) {
		if (animations.contains(s))
			animations.removeElement(s);
	}
}
