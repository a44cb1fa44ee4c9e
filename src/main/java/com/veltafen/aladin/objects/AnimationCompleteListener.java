package com.veltafen.aladin.objects;

/**
 * Event is thrown to identify a completion of specific animation
 */
interface AnimationCompleteListener {
	/**
	 * On animation completed
	 * @param s
	 */
	void onAnimationComplete(AnimationSprite s);

}
