package com.veltafen.aladin.objects;

/**
 * 
 * Used to invoke if a certain sprite should be removed
 * 
 */
public interface RemoveSpriteListener {

	/**
	 * Used to invoke if a certain sprite should be removed
	 * 
	 * @param s
	 *            sprite
	 */
	void removeSprite(Sprite s);
}
