/*
 * Models the player character: it picks an animation set from its current states, advances frames
 * every second tick and, around the inherited physics step, checks for landing and for contact
 * with the obstacles of the platform it stands on. Contact either applies a pickup (coins, apples
 * used as throwing power, shield, carpet flight, life changes) or routes damage through
 * beingAttacked, which spends shield hits before life. A jump arc is precomputed once in the
 * constructor and handed out as a copy by getjumpTrajectory, which SceneCreater uses to lay coin
 * and apple arcs. jumpWithVelocity, cancelJump, rollDown and attack mostly add states that tick
 * then acts on.
 */
package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Runner extends FallableSprite implements AttackableSprite {
    public static final int INITIAL_POWER = 50;
    /**
     * Number of hits a fresh shield absorbs; a shield pickup resets shieldBreakCounter to it and
     * the shield percentage divides by it.
     */
    public static final int SHIELD_BREAK_LIMIT = 10;
    /**
     * Maximum life: new runners start here, life pickups clamp to it and getLifePercentage divides
     * by it.
     */
    public static final int FULL_LIFE = 50;
    protected boolean isJumping;
    protected boolean isAlive;
    protected int life;
    protected boolean canAttack;
    protected Vector jumpTrajectory;
    /**
     * Tick counter that lets the animation advance only on every second tick.
     */
    int frequency;
    Image[][] frames;
    /**
     * Throwing ammunition: attack spends one per throw and each apple pickup adds one.
     */
    int powers = INITIAL_POWER;
    /**
     * Hits the current shield can still take; beingAttacked counts it down to zero.
     */
    private int shieldBreakCounter;
    private int enemyDefeatCount;
    /**
     * Set from outside; while false, consumable obstacles are touched but neither applied nor
     * marked consumed.
     */
    private boolean canConsume;
    private boolean isShielded;
    /**
     * Index into Config.SHIELD_FRAME, advanced on each draw while shielded.
     */
    private int shieldFrame;
    private int coins;

    public Runner(int x, int y, Image[][] frames, World world) {
        super(new XYRect(x, y, frames[0][0].getWidth(), frames[0][0].getHeight()), world);
        this.frames = frames;
        // mass must be set before the trajectory is built, since the arc's velocity step and
        // getAcceleration both use 2 * mass.
        mass = 3;
        isAlive = true;
        life = FULL_LIFE;
        initJumpTrajectoryWithJumpVelocity(Controller.MAX_JUMP_H);
    }

    /**
     * Simulates one jump in steps of world.getSpeed() horizontally, storing each point's height
     * above the start (DIS_H - y). Velocity drops by 2 * mass per step going up and grows by the
     * same amount coming down until it reaches MAX_JUMP_H, then a last point at height 0 closes
     * the arc. With MAX_JUMP_H = 12 passed as v and mass 3, the heights are 0, 12, 18, 18, 12, 0.
     * Runs only while jumpTrajectory is null.
     */
    private void initJumpTrajectoryWithJumpVelocity(int v) {
        if (jumpTrajectory == null) {
            jumpTrajectory = new Vector(22);
            boolean isUP = true;
            int x = 0;
            int y = Controller.DIS_H;
            jumpTrajectory.addElement(new XYRect(x, Controller.DIS_H - y, 0, 0));
            do {
                if (isUP) {
                    y -= v;
                    x += world.getSpeed();
                    v -= (mass * 2);
                    XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
                    jumpTrajectory.addElement(r);
                    if (v <= 0) {
                        isUP = false;
                    }
                } else {
                    y += v;
                    v += (mass * 2);
                    x += world.getSpeed();
                    XYRect r = new XYRect(x, Controller.DIS_H - y, 0, 0);
                    jumpTrajectory.addElement(r);
                    if (v >= (Controller.MAX_JUMP_H)) {
                        jumpTrajectory.addElement(new XYRect(x + world.getSpeed(), 0, 0, 0));
                        break;
                    }
                }
            } while (true);
        }
    }

    /**
     * States are tested in a fixed order and the first match wins, so the combined flying states
     * beat plain STATE_FLY and throw beats jump, fall and slide; the chosen set goes to updateRect
     * before it is returned.
     */
    private Image[] getCurrentStateFrames() {
        Image[] frm;
        if (isInState(STATE_FLY_THROW)) {
            frm = frames[8];
        } else if (isInState(STATE_FLY_UP)) {
            frm = frames[7];
        } else if (isInState(STATE_FLY_DOWN)) {
            frm = frames[6];
        } else if (isInState(STATE_FLY)) {
            frm = frames[5];
        } else if (isInState(STATE_THROW)) {
            frm = frames[4];
        } else if (isInState(STATE_JUMP)) {
            frm = frames[1];
        } else if (isInState(STATE_FALL)) {
            frm = frames[2];
        } else if (isInState(STATE_SLIDE)) {
            frm = frames[3];
        } else {
            frm = frames[0];
        }
        updateRect(frm);
        return frm;
    }

    protected void draw(Graphics g) {
        Image[] frms = getCurrentStateFrames();
        g.drawImage(frms[frameCount], rect.x, rect.y, 0);
        if (isShielded) {
            // Centres the shield horizontally on the runner and lines up its bottom with the
            // runner's bottom.
            g.drawImage(Config.SHIELD_FRAME[shieldFrame], rect.x + ((rect.width - Config.SHIELD_FRAME[shieldFrame]
                            .getWidth()) >> 1), rect.y + rect.height - Config.SHIELD_FRAME[shieldFrame].getHeight(),
                    0);
            // One shield frame per draw, wrapped to the frame count.
            shieldFrame++;
            shieldFrame %= Config.SHIELD_FRAME.length;
        }
        super.draw(g);
    }

    protected void tick() {

        Image[] frms = getCurrentStateFrames();

        // frameCount moves only when frequency reaches 2, after which frequency restarts at 0.
        frequency++;
        if (frequency % 2 == 0) {
            frameCount++;
            frameCount %= frms.length;
            frequency = 0;
        }

        // A throw plays once: the state is dropped on its last frame.
        if (isInState(STATE_THROW) && frameCount == frms.length - 1) {
            removeState(STATE_THROW);
        }

        // While jumping, collisions are checked before the physics step as well as after it.
        if (isInState(STATE_JUMP)) {
            isJumping = true;
            actionOnCollisionWithObstacles();
        }

        // Slide also plays once and then returns to the normal state.
        if (isInState(STATE_SLIDE) && frameCount == frms.length - 1) {

            addState(STATE_NORMAL);

        }

        super.tick();

        // Landing: once the bottom edge reaches the lower bound the jump ends; a flying runner
        // keeps its flying state.
        if (isJumping && (rect.y + rect.height) >= getLowerBound()) {
            isJumping = false;
            if (!isInState(STATE_FLY)) addState(STATE_NORMAL);
        }
        actionOnCollisionWithObstacles();

    }

    private void actionOnCollisionWithObstacles() {
        // Obstacles are only reached through a Platform base; with no base or another kind of base
        // nothing is checked.
        if (base == null || !(base instanceof Platform)) {
            return;
        }
        Platform b = (Platform) base;
        for (int i = 0; i < b.obstacles.length; i++) {
            Obstacles obs = b.obstacles[i];
            // Falling obstacles are skipped; the test runs on every call, so a non-consumable
            // obstacle that stays overlapped hurts the runner on each check.
            if (!obs.isFalling && intersectWith(obs.getCollisionRect())) {
                if (obs instanceof ConsumableObstacle) {
                    ConsumableObstacle cobs = (ConsumableObstacle) obs;
                    // Without canConsume the item is left untouched; once consumed it is skipped
                    // on later passes.
                    if (canConsume && !cobs.isConsumed) {
                        switch (cobs.type) {
                            // hostile consumables hurt and blow up
                            case Config.OBS_TYPE_SKELETON:
                            case Config.OBS_TYPE_SKELETON_SHIELDED:
                                beingAttacked(obs);
                                obs.blastOff();
                                if (isInState(STATE_FLY)) {
                                    addState(STATE_NORMAL);
                                }
                                break;
                            case Config.PWR_TYPE_BIG_COIN:
                                coins += 10;
                                break;
                            case Config.PWR_TYPE_SHIELD:
                                isShielded = true;
                                // A shield pickup restores the full SHIELD_BREAK_LIMIT hits even
                                // if a shield is already active.
                                shieldBreakCounter = SHIELD_BREAK_LIMIT;
                                break;
                            case Config.PWR_TYPE_CARPET:
                                addState(STATE_FLY);
                                break;
                            case Config.PWR_TYPE_COIN:
                                coins++;
                                break;
                            case Config.PWR_TYPE_APPLE:
                                powers++;
                                break;
                            case Config.PWR_TYPE_LIFE:
                                // Adds a quarter of FULL_LIFE (12.5), truncated by the cast: life
                                // 40 gives 52, clamped to 50.
                                life = (int) (life + (FULL_LIFE / 4f));
                                if (life > FULL_LIFE) {
                                    life = FULL_LIFE;
                                }
                                break;
                            case Config.PWR_TYPE_NEG_LIFE:
                                // Removes 12.5, truncated toward zero: life 30 gives 17, life 10
                                // gives -2, clamped to 0.
                                life = (int) (life - (FULL_LIFE / 4f));
                                if (life < 0) {
                                    life = 0;
                                }
                                break;
                        }
                        // Every consumed type, hostile skeletons included, is marked so it acts
                        // only once.
                        cobs.isConsumed = true;
                    }
                } else {
                    beingAttacked(obs);
                    // Spikes are blasted off on contact unless already destroyed, and contact ends
                    // a flight.
                    if (obs.type == Config.OBS_TYPE_SPIKES) {
                        if (!obs.isDestroyed()) {

                            obs.blastOff();
                        }
                        if (isInState(STATE_FLY)) {
                            addState(STATE_NORMAL);
                        }
                    }
                }
            }
        }
    }

    public int getEnemyDefeatCount() {
        return enemyDefeatCount;
    }

    public void incrementEnemyDefeatCount() {
        enemyDefeatCount++;
    }

    /**
     * True while life is above half of FULL_LIFE, that is 26 or more.
     */
    public boolean isLifeNeeded() {
        if (life > (FULL_LIFE / 2)) {
            return true;
        }
        return false;
    }

    public int getShieldPowerPercentage() {
        // Multiplies before dividing so integer division keeps the value: 7 hits left gives 70.
        return shieldBreakCounter * 100 / SHIELD_BREAK_LIMIT;
    }

    public int getLifePercentage() {
        // life 37 gives 3700 / 50 = 74.
        return life * 100 / FULL_LIFE;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getPowers() {
        return powers;
    }

    public void setCanConsume(boolean canConsume) {
        this.canConsume = canConsume;
    }

    public boolean hasFallen() {

        // Fallen means the bottom edge has reached the screen height DIS_H.
        if ((rect.y + rect.height) >= (Controller.DIS_H)) {

            return true;
        }
        return false;
    }

    public void jumpWithVelocity(int velocityX, int velocityY) {
        // The width terms cancel, so this holds when the runner's left edge is at or past the
        // base's left edge; base must be non-null here. A jump already under way is not restarted.
        if (rect.x + rect.width >= base.rect.x + rect.width) {
            if (!isJumping) {

                this.velocityX = velocityX;
                this.velocityY = velocityY;
                addState(STATE_JUMP);
            }
        }

    }

    public void cancelJump() {
        // Only cuts a jump still in its jump state, dropping the remaining vertical speed and
        // switching to the falling frames.
        if (isJumping && isInState(STATE_JUMP)) {
            addState(STATE_FALL);
            velocityY = 0;
        }
    }

    public void rollDown() {

        // Sliding can only start from the normal state.
        if (isInState(STATE_NORMAL)) {
            addState(STATE_SLIDE);
        }
    }

    protected int getAcceleration() {
        // Same per-step velocity change used to build the jump arc; SkullGaurds divides by it.
        return (2 * mass);
    }

    public boolean attack(int direction) {

        // No throwing while sliding; otherwise each throw spends one power, and the call returns
        // false once powers run out.
        if (isInState(STATE_SLIDE)) {
            return false;
        }
        if (powers > 0) {
            powers--;
            if (!isInState(STATE_THROW)) {
                addState(STATE_THROW);
            }
            world.attack(rect, direction, FireBall.TYPE_APPLE, base);
            return true;
        }
        return false;
    }

    public boolean beingAttacked(Sprite sprite) {

        // A fireball hitting a sliding runner is disabled and the hit is reported as not taken.
        if (sprite instanceof FireBall && isInState(STATE_SLIDE)) {
            ((FireBall) sprite).setCanHit(false);
            return false;
        }

        // Shield hits never reduce life; the last one clears the shield and resets the world's
        // shield counter.
        if (isShielded) {

            shieldBreakCounter--;
            if (shieldBreakCounter <= 0) {
                world.resetShieldCounter();
                isShielded = false;
            }
        } else {
            try {
                // A non-FireBall attacker, such as an obstacle from the collision pass, throws
                // ClassCastException here and lands in the catch, which uses the forward spill at
                // the right edge.
                FireBall fb = ((FireBall) sprite);

                // A backward-moving fireball gets the forward spill aligned to the runner's right
                // edge; any other direction gets the backward spill at the left edge.
                Image[] frms = fb.direction == DIR_BACKWARD ? Config.BLOOD_SPILL_FORWARD_FRAME
                        : Config.BLOOD_SPILL_BACKWARD_FRAME;
                addAnimation(new AnimationSprite(frms, rect.x
                        + ((fb.direction == DIR_BACKWARD) ? rect.width - frms[0].getWidth() : 0),
                        sprite.rect.y));

            } catch (Exception e) {
                addAnimation(new AnimationSprite(Config.BLOOD_SPILL_FORWARD_FRAME, rect.x + rect.width
                                - Config.BLOOD_SPILL_FORWARD_FRAME[0].getWidth(), sprite.rect.y));

            }

            life--;
            // isAlive turns false once life reaches 0.
            isAlive = (life > 0);
        }

        return true;
    }

    public boolean isShielded() {
        return isShielded;
    }

    public XYRect[] getjumpTrajectory() {
        // A fresh array each call, but the XYRect elements are the stored ones, so changing them
        // alters the cached arc.
        XYRect[] trajectory = new XYRect[jumpTrajectory.size()];
        jumpTrajectory.copyInto(trajectory);
        return trajectory;
    }
}
