package com.veltafen.aladin.objects;

/**
 * 
 * Should be implemented by sprites that can be attacked
 * 
 */
public interface AttackableSprite extends AttackDirections {

	/**
	 * Notify AttackableSprite that it is being attacked. Returnes true if
	 * attack took effect.
	 * 
	 * @param s
	 *            attacking sprite
	 * @return True if attack effected, false otherwise (shielded).
	 */
	boolean beingAttacked(Sprite s);

}
