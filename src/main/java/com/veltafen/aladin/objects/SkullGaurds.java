/*
 * A skeleton obstacle that throws knives backward while in its normal state and, when hit, first
 * loses its shield if it has one and then plays a dying animation. At the end of that animation it
 * turns into a pickup in place, raised by a random height, its type taken from the world's life,
 * negative-life and carpet checks, or a big coin otherwise.
 */
package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import java.util.Random;

public class SkullGaurds extends ConsumableObstacle implements AttackableSprite 
{
	/**
	 * Also the index of the dying frames in Config.SKULLGAURD.
	 */
	private static final int STATE_DIE = 2;
	private static final int STATE_TRANSFORMED_TO_PWR = 4;
	private static final int THROW_CYCLE = 40;
	private boolean isShielded;
	private int attackCounter;
	private Random random = new Random();

	public SkullGaurds(int x, int y, int type, World world) 
	{
		super(x, y, type == Config.OBS_TYPE_SKELETON_SHIELDED ? Config.SKULLGAURD[1] : Config.SKULLGAURD[0], world);
		this.type = type;
		isShielded = (type == Config.OBS_TYPE_SKELETON_SHIELDED);
		world.addSprite(this);
	}

	protected void tick() 
	{
		// The last dying frame turns the skeleton into a pickup.
		if (isInState(STATE_DIE) && frameCount == frames.length - 1) {
			setState(STATE_TRANSFORMED_TO_PWR);
			transformIntoPower();
			isReadyToConsume = true;
			frameCount = 0;
			updateRect(frames);
			// h - rect.height must stay positive for nextInt: with MAX_JUMP_H 18 and the runner's
			// acceleration 6, h is 324 / 6 = 54, so a 20-pixel pickup rises by 0 to 33.
			int h = (int)(Config.pow(Controller.MAX_JUMP_H, 2.0) / world.getRunner().getAcceleration());
			rect.y -= random.nextInt(h - rect.height);
			addAnimation(new AnimationSprite(Config.EXPLOSION, 
                            rect.x + ((rect.width - Config.EXPLOSION[0].getWidth()) >> 1),
                            rect.y + ((rect.height - Config.EXPLOSION[0].getHeight()) >> 1)));
			
		}

		super.tick();
                
                if(isInState(STATE_NORMAL)){
                    attack();
                }

	}

	private void transformIntoPower() {

		// Checks run in a fixed order, so life outranks negative life and carpet; only the chosen
		// type's counter is reset, and the big coin resets none.
		if (world.shouldGiveLife()) {
			type = Config.PWR_TYPE_LIFE;
			frames = Config.PWR_LIFE;
			world.resetLifeCounter();
		}else if (world.shouldShowNegativeLife()) {
			type = Config.PWR_TYPE_NEG_LIFE;
			frames = Config.PWR_NEGATIVE_LIFE;
			world.resetNegativeLifeCounter();
		} else if (world.shouldGiveCarpet()) {
			type = Config.PWR_TYPE_CARPET;
			frames = Config.PWR_CARPET;
			world.resetCarpetCounter();
		} else {
			type = Config.PWR_TYPE_BIG_COIN;
			frames = Config.PWR_BIG_COIN;
		}

	}

	@Override
	public boolean beingAttacked(Sprite sprite) {

		// Hits outside the normal state are ignored but still reported as taken.
		if (isInState(STATE_NORMAL)) {

			if (isShielded) {
				isShielded = false;
				frames = Config.SKULLGAURD[0]; // base skull image
			} else {
				setState(STATE_DIE);
				frames = Config.SKULLGAURD[STATE_DIE]; // die skull image
			}
			frameCount = 0;
			updateRect(frames);
		}
		return true;
	}
        
        
        private void attack() {
            
            // A throw waits until the animation is back at frame 0; after it the counter runs
            // through THROW_CYCLE (40) counted ticks before the next.
            if(attackCounter == 0){
                if(frameCount != 0){
                    return;
                }
                world.attack(rect, DIR_BACKWARD, FireBall.TYPE_KNIFE, base);
                
            }
            
            attackCounter ++;
            attackCounter %= THROW_CYCLE;
        }

        
        public void onAnimationComplete(AnimationSprite sprite) {
            super.onAnimationComplete(sprite);
        }
}
