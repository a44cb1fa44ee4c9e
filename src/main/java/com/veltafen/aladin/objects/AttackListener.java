package com.veltafen.aladin.objects;

/**
 * Invoked when an AttacketdSprite is being attacked
 * 
 */
public interface AttackListener {

	/**
	 * Notify listener of new attack to be performed
	 * 
	 * @param attackerRect
	 *            rectangle of attacking sprite
	 * @param attackingDir
	 *            direction of attacking
	 * @param power
	 *            value to be subtracted from defender's hp
	 * @param attacker
	 *            attacking sprite
	 */
	void attack(XYRect attackerRect, int attackingDir, int power,
			Sprite attacker);
}
