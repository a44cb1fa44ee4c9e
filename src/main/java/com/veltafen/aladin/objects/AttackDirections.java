/*
 * Four attack-direction codes; FireBall.tick moves forward by +x, backward by -x, upward by -y and
 * downward by +y.
 */
package com.veltafen.aladin.objects;

public interface AttackDirections {

	/**
	 * Attacking direction
	 */
	public static final int DIR_FORWARD = 1;
	public static final int DIR_BACKWARD = 2;
	public static final int DIR_UPWARD = 3;
	public static final int DIR_DOWNWARD = 4;

}
