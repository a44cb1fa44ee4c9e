/*
 * Runs one game scene: it scrolls four background layers, keeps a queue of platforms moving ahead
 * of the runner, and holds the runner, fireballs and other sprites. Each tick counts down the item
 * counters, scrolls the layers, recycles and spawns platforms, ticks the platforms, resolves
 * fireball hits, ticks the sprites, then reports game over to the listener. setRunner must come
 * before initEnvironment, and initEnvironment before the first tick, because tick reads the first
 * platform and the runner directly.
 */
package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world contains the game logic and holds all the sprites
 */
public class World extends Sprite implements AttackListener, AttackDirections,
        RemoveSpriteListener {
    /**
     * A platform is added while the last one's right edge is less than this many pixels past the
     * world's right edge.
     */
    private static final int   MIN_GAP         = 80;
    /**
     * One eighth of the display height; platform heights are drawn from [MIN_BUILDING_H, 3 *
     * MIN_BUILDING_H), e.g. 40 to 119 for a 320-pixel display.
     */
    private static final int   MIN_BUILDING_H  = Controller.DIS_H >> 3;
    /**
     * Platform widths are 1 to 10 whole multiples of this width.
     */
    private static final int   MIN_BUILDING_W  = Config.PLATFORM.getWidth();
    /**
     * Rectangle height given to every platform, one tenth of the first runner frame's height.
     */
    private static final int   PLATFORM_H      = Config.RUNNER_FRAMES[0][0]
                                                       .getHeight() / 10;

    /* Mandatory sprites */
    protected Vector           buildings;
    /**
     * Drawn and ticked in insertion order, after all buildings.
     */
    private Vector             sprites;
    private WorldListener      listener;
    private Runner             runner;

    /* Randomizer*/
    private Random             random          = new Random();

    /* Environment */
    private int                speed           = Controller.DIS_W / 35;
    /**
     * Per-layer scroll offsets, kept within [0, layer width) by updateScene.
     */
    private int                dxLayer1, dxLayer2, dxLayer3, dxLayer4;
    /**
     * Each item counter drops by one per tick while positive; the matching shouldGive/shouldShow
     * check can only pass once it reaches 0.
     */
    private int                lifeCounter     = Config.LIFE_SHIELD_APPEAR_COUNTER;
    private int                shieldCounter   = Config.LIFE_SHIELD_APPEAR_COUNTER;
    private int                negativeLifeCounter = 120;
    private int                carpetCounter   = 120;

    /**
     * Constructor
     * 
     * @param rect
     *            the bounds of the sprite
     */
    public World(XYRect rect) {
        // No image is passed because draw is overridden to paint the layers and children.
        super(rect, null);
        buildings = new Vector(3);
        sprites = new Vector();
    }

    /**
     * Builds the starting ground platform, twice the display width, at a random height and makes
     * it the runner's base.
     */
    public void initEnvironment() {
        final int groundHeight = getPlatformHeightFromGround();
        final Platform ground = new Platform(new XYRect(0, Controller.DIS_H
                - groundHeight, 2 * Controller.DIS_W, PLATFORM_H), false, this);
        buildings.addElement(ground);
        runner.setBase(ground);
    }

    /**
     * Each layer is drawn twice, the second copy starting where the first ends, so the offset can
     * wrap without a blank seam; LAYER1 is painted first and LAYER4 last, on top.
     */
    protected void draw(Graphics g) {
        // draw layers
        g.drawImage(Config.LAYER1, -dxLayer1, 0, 0);
        g.drawImage(Config.LAYER1, Config.LAYER1.getWidth() - dxLayer1, 0, 0);
        g.drawImage(Config.LAYER2, -dxLayer2, 0, 0);
        g.drawImage(Config.LAYER2, Config.LAYER2.getWidth() - dxLayer2, 0, 0);
        g.drawImage(Config.LAYER3, -dxLayer3, 0, 0);
        g.drawImage(Config.LAYER3, Config.LAYER3.getWidth() - dxLayer3, 0, 0);
        g.drawImage(Config.LAYER4, -dxLayer4, 0, 0);
        g.drawImage(Config.LAYER4, Config.LAYER4.getWidth() - dxLayer4, 0, 0);

        // draw buildings
        for (int i = 0; i < buildings.size(); i++) {
            ((Sprite) buildings.elementAt(i)).draw(g);
        }

        // draw sprites
        for (int i = 0; i < sprites.size(); i++) {
            ((Sprite) sprites.elementAt(i)).draw(g);
        }
    }

    /**
     * Platforms tick before collisions and sprites, so fireballs and the runner see this tick's
     * platform positions.
     */
    protected void tick() {
        // count down the item counters
        if(lifeCounter > 0) lifeCounter--;
        if(shieldCounter > 0) shieldCounter--;
        if(negativeLifeCounter > 0) negativeLifeCounter--;
        if(carpetCounter > 0) carpetCounter--;
        
        updateScene();
        updateBuildingQueue();
        
        // animate buildings
        for (int i = 0; i < buildings.size(); i++) {
            ((Platform) buildings.elementAt(i)).tick();
        }

        // check for collides between fireball and others
        detectCollisionAmongAttackableSprites();

        // animate other sprites
        for (int i = 0; i < sprites.size(); i++) {
            ((Sprite) sprites.elementAt(i)).tick();
        }
        
        // The game-over check runs on every tick; a living runner here must have fallen, otherwise
        // it was killed.
        if(runner.hasFallen() || !runner.isAlive) {
            if(listener != null)
                listener.gameOver(runner.isAlive ? Config.GAME_OVER_FALLEN : Config.GAME_OVER_KILLED);
        }
    }
    
    /**
     * Restarts only an expired counter, so calling it while a countdown runs does not extend it.
     */
    public void resetLifeCounter() {
        if(lifeCounter <= 0)
            lifeCounter = Config.LIFE_SHIELD_APPEAR_COUNTER;
    }
    
    public void resetShieldCounter() {
        if(shieldCounter <=0)
            shieldCounter = 120;
    }
    
    public void resetCarpetCounter() {
        if(carpetCounter <= 0)
            carpetCounter = 120;
    }
    
    public void resetNegativeLifeCounter() {
        if(negativeLifeCounter <= 0 )
            negativeLifeCounter = 120;
    }
    
    /**
     * Returns false only when life is above 30 and either the countdown is still running or life
     * is at least 75; e.g. life 50 with the counter at 0 gives true, while life 20 always gives
     * true.
     */
    public boolean shouldGiveLife() {
        if(runner.getLifePercentage() > 30 && 
                ( lifeCounter > 0 || runner.getLifePercentage() >= 75))
            return false;
        return true;
    }
    
    /**
     * Needs the counter at exactly 0, so the -10 set by stopShieldCounter keeps shields from
     * appearing.
     */
    public boolean shouldGiveShield() {
        if( shieldCounter == 0 && !runner.isShielded())
            return true;
        return false;
    }
    
    public boolean shouldShowNegativeLife() {
        if(negativeLifeCounter == 0 &&
                runner.getLifePercentage() > 40)
            return true;
        return false;
    }
    
    public boolean shouldGiveCarpet() {
        if(carpetCounter == 0)
            return true;
        return false;
    }
    
    /**
     * Tick only decrements positive values and shouldGiveShield needs exactly 0, so -10 freezes
     * the shield countdown until resetShieldCounter restarts it at 120.
     */
    public void stopShieldCounter() {
        shieldCounter = -10;
    }
    // ----------------
    // INNER LOGIC
    // ----------------

    private void updateScene() {

        // The nearest layer moves speed/4 pixels with a floor of 4, each further layer one pixel
        // less; e.g. a speed of 6 gives 4, 3, 2 and 1.
        int temp = speed >> 2;
        if (temp < 4)
            temp = 4;
        dxLayer4 += temp--;
        dxLayer3 += temp--;
        dxLayer2 += temp--;
        dxLayer1 += temp--;

        // Wraps each offset so the second copy drawn in draw always covers the scrolled-out part.
        dxLayer4 %= Config.LAYER4.getWidth();
        dxLayer3 %= Config.LAYER3.getWidth();
        dxLayer2 %= Config.LAYER2.getWidth();
        dxLayer1 %= Config.LAYER1.getWidth();
    }

    // ----------------
    // SPRITES
    // ----------------
    public void setRunner(Runner sprite) {
        // The runner also joins sprites so it is drawn, ticked and checked for fireball hits.
        runner = sprite;
        sprites.addElement(sprite);
    }

    /**
     * Null and already-present sprites are ignored.
     */
    public void addSprite(Sprite sprite) {
        if (sprite != null && !sprites.contains(sprite))
            sprites.addElement(sprite);
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * A null listener keeps the current one; only one listener is held.
     */
    public void addListener(WorldListener listener) {
        if (listener != null)
            this.listener = listener;
    }

    // ----------------
    // BUILDINGS
    // ----------------
    /**
     * Performs two operations: moves a platform out of the viewable area and
     * adds a new platform to this world.
     */
    private void updateBuildingQueue() {
        // remove first buildings if necessary
        final Platform first = (Platform) buildings.firstElement();
        
        // The first platform is entirely left of x = 0. An unconsumed shield on it restarts the
        // shield countdown, if that countdown has expired.
        if (first.rect.x + first.rect.width < 0) {
            // the building should be removed, was it giving a shield?
        	for(int i =0; i < first.obstacles.length; i++) {
        		if( first.obstacles[i] instanceof ConsumableObstacle) {
        			if( ((ConsumableObstacle)first.obstacles[i]).type == Config.PWR_TYPE_SHIELD &&
        					!((ConsumableObstacle)first.obstacles[i]).isConsumed) {
        				resetShieldCounter();
        			}
        		}
        	}
            // At most one platform is removed per tick.
            buildings.removeElementAt(0);
        }

        // add a new building if possible
        final Platform last = (Platform) buildings.lastElement();
        // At most one platform is added per tick.
        if (last.rect.x + last.rect.width < rect.width + MIN_GAP) {
            final int groundHeight = getPlatformHeightFromGround();

            // establish the gap of pixels between the last building and the new
            // one
            XYRect[] trajectory = runner.getjumpTrajectory();

            // randomize the trajectory index
            int half = trajectory.length >> 1;
            // Picks an index from half the trajectory to its length minus 3; e.g. length 20 gives
            // 10 to 17. A trajectory shorter than 5 points makes nextInt throw.
            XYRect nextPos = trajectory[half
                    + random.nextInt(trajectory.length - half - 2)];

            // aligned the end trajectory point with the new potential start
            // building pixel
            int buildingWidth = getRandomWidth();
            // The new platform starts at the last one's right edge plus the chosen jump distance,
            // minus one and a half runner widths.
            Platform building = new Platform(new XYRect(last.rect.x
                    + last.rect.width + nextPos.x - 3 * (runner.rect.width >> 1),
                    Controller.DIS_H - groundHeight, buildingWidth, PLATFORM_H), true, this);
            buildings.addElement(building);
        }
    }

    // ----------------
    // USEFULL
    // ----------------
    private int getPlatformHeightFromGround() {
        // Random height in [MIN_BUILDING_H, 3 * MIN_BUILDING_H).
        return MIN_BUILDING_H + random.nextInt(2 * MIN_BUILDING_H);
    }

    private int getRandomWidth() {
        // MIN_BUILDING_W times 1 to 10.
        return MIN_BUILDING_W + MIN_BUILDING_W * random.nextInt(10);
    }

    // ----------------
    // ATTACKS
    // ----------------
    private void detectCollisionAmongAttackableSprites() {
        // For each fireball, every other attackable sprite it overlaps is hit; if the target
        // accepts, the fireball receives the hit back.
        for (int i = 0; i < sprites.size(); i++) {
            final Sprite sp = (Sprite) sprites.elementAt(i);
            if (sp instanceof FireBall) {
                for (int j = 0; j < sprites.size(); j++) {
                    final Sprite s = (Sprite) sprites.elementAt(j);
                    // when the hit sprite accepts the attack, the fireball is hit back
                    if (!s.equals(sp) && s instanceof AttackableSprite
                            && sp.intersectWith(s.rect)
                            && ((AttackableSprite) s).beingAttacked(sp))
                        ((AttackableSprite) sp).beingAttacked(s);
                }
            }
        }
    }

    public void attack(XYRect from, int inDirection, int weaponType, Sprite base) {
        // x is fixed below: forward places the ball at the source's right edge, otherwise its
        // width plus 5 pixels left of the source; e.g. source x 100, width 20, ball width 10 gives
        // 120 or 85.
        final FireBall fireBall = new FireBall(0, from.y + (from.height >> 2),
                inDirection, weaponType, this);
        fireBall.setBase(base);
        fireBall.rect.x = inDirection == DIR_FORWARD ? from.x + from.width : from.x
                - (fireBall.rect.width + 5);
        // Lets the fireball remove itself through removeSprite.
        fireBall.setRemoveSpriteListener(this);
        sprites.addElement(fireBall);
    }

    /**
     * Removes the first matching element; null is ignored.
     */
    public void removeSprite(Sprite sprite) {
        if (sprite != null)
            sprites.removeElement(sprite);
    }

    /**
     * @return the runner
     */
    public Runner getRunner() {
        return runner;
    }

    /**
     * @return the buildings
     */
    public Vector getBuildings() {
        // Returns the live queue, so callers that change it change the world's platforms.
        return buildings;
    }

}
