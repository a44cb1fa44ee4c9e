/*
 * Fills a platform of the given width with a random left-to-right sequence of obstacle groups and
 * returns them as an array. A horizontal cursor, usedW, starts after a random gap; each placed
 * group advances it by its width and another random gap follows, until no more than twice GAP_MIN
 * of width is left. The remaining room decides which pool a group is drawn from, and coin and
 * apple arcs trace the runner's jump trajectory. Shield groups depend on the world's shield
 * counter.
 */
package com.veltafen.aladin.objects;

import com.veltafen.aladin.screens.Config;

import java.util.Random;
import java.util.Vector;

public class SceneCreater 
{
	/**
	 * Group identifiers, used only to pick a case in initObstructions.
	 */
	private static final int OBJ_SPIKE = 0;
	private static final int OBJ_SHIELD = 1;
	private static final int OBJ_SKELETON = 2;
	private static final int OBJ_COIN_TR = 3;
	private static final int OBJ_COIN = 4;
	private static final int OBJ_COIN_SPIKE = 5;
	private static final int OBJ_SPIKE_SPIKE = 6;
	private static final int OBJ_APPLE_TR = 7;
	private static final int OBJ_APPLE = 8;
	private static final int OBJ_APPLE_SPIKE = 9;
	private static final int OBJ_SKELETON_SHIELDED = 10;

    /**
     * Pools by remaining room: ALL_OBJS when a whole apple arc fits, MEDIUM_OBJ when two spikes
     * fit, SMALL_OBJ otherwise; OBJ_SPIKE_SPIKE is found in MEDIUM_OBJ alone.
     */
    private static final int[] SMALL_OBJ = new int[]{OBJ_SKELETON, OBJ_SHIELD, OBJ_SPIKE, OBJ_SKELETON_SHIELDED};
    private static final int[] MEDIUM_OBJ = new int[]{OBJ_SPIKE_SPIKE};
    private static final int[] ALL_OBJS = new int[]{OBJ_SPIKE, OBJ_SHIELD, OBJ_SKELETON, 
                OBJ_COIN_TR, OBJ_COIN, OBJ_COIN_SPIKE, 
                OBJ_APPLE_TR, OBJ_APPLE, OBJ_APPLE_SPIKE, OBJ_SKELETON_SHIELDED};
    /**
     * One and a half spike widths: with 20-pixel spikes, 20 + 10 = 30. Serves as the smallest gap
     * and as the margin kept free at the platform's end.
     */
    private static int GAP_MIN = Config.SPIKES[0].getWidth() + (Config.SPIKES[0].getWidth() >> 1);
    private static Random random = new Random();
    
    
    public static Obstacles[] initObstructions(World world, int platformWidth) {
        
        // the random gap below needs a positive bound
        if((platformWidth / 3) <= GAP_MIN){
            // With GAP_MIN 30, any width up to 92 (92 / 3 = 30) gets no obstacles.
            return new Obstacles[0];
        }
        
        // Height above the jump start for each step of the runner's jump; arcs place one item per
        // point.
        XYRect[] trajectory = world.getRunner().getjumpTrajectory();
        
        Vector obstacles = new Vector();
        
        
        // The first group starts after a gap in [GAP_MIN, platformWidth / 3).
        int usedW = GAP_MIN + random.nextInt((platformWidth / 3) - GAP_MIN);
        // Room left once GAP_MIN is kept free at the far end.
        int availableW = platformWidth - usedW - GAP_MIN;
        int obsSet;
        while (availableW > GAP_MIN) {
           
            if(availableW >= (trajectory.length * Config.APPLE[0].getWidth())){
                obsSet = ALL_OBJS[random.nextInt(ALL_OBJS.length)];
            }else if(availableW >= (2 * Config.SPIKES[0].getWidth()) ){
                obsSet = MEDIUM_OBJ[random.nextInt(MEDIUM_OBJ.length)];
            }else{
                obsSet = SMALL_OBJ[random.nextInt(SMALL_OBJ.length)];
            }
            
           int j = 0;
           Obstacles obs;
            switch (obsSet) {
                
            // No break: after the spike is placed, control falls into OBJ_COIN_TR to lay the arc,
            // and the spike itself does not move usedW. With 6 arc points, 10-pixel coins and a
            // 20-pixel spike, the spike sits at usedW + 20.
            case OBJ_COIN_SPIKE:
                // spike centred under the coin arc, then the arc itself
                obs = new Obstacles(usedW + ((trajectory.length * Config.COIN[0].getWidth() - Config.SPIKES[0].getWidth()) >> 1), 0,
                        Config.SPIKES, Config.OBS_TYPE_SPIKES, false, world);
                obs.canFall = false;
                obstacles.addElement(obs);

            case OBJ_COIN_TR:
                // Each coin is raised by the jump height of the matching trajectory point (0 - y);
                // a coin whose construction throws is skipped silently, yet usedW still moves by
                // the full arc width.
                for (j= 0; j < trajectory.length; j++) {
	            	try 
	            	{
	            		ConsumableObstacle cobs = new ConsumableObstacle(usedW + j * Config.COIN[0].getWidth(),0 - trajectory[j].y,  Config.PWR_TYPE_COIN, true,
	                        world);
					obstacles.addElement(cobs);
	            	} 
	            	catch (Throwable e) {}
				}
                
                usedW += trajectory.length * Config.COIN[0].getWidth();
                break;
                
            case OBJ_COIN:
            	
                // A flat row of COIN_APPLE_COUNT coins at base height.
                for (j= 0; j < Config.COIN_APPLE_COUNT; j++) {
	            	try 
	            	{
	            		ConsumableObstacle cobs = new ConsumableObstacle(usedW + j * Config.COIN[0].getWidth(),0, Config.PWR_TYPE_COIN, true,
	                        world);
					obstacles.addElement(cobs);
	            	} 
	            	catch (Throwable e) {
					}
				}
                
                usedW += Config.COIN_APPLE_COUNT * Config.COIN[0].getWidth();
                break;

            // Falls through to OBJ_APPLE_TR in the same way as the coin variant.
            case OBJ_APPLE_SPIKE:
                // spike centred under the apple arc, then the arc itself
                obs = new Obstacles(usedW + ((trajectory.length * (Config.APPLE[0].getWidth()) - Config.SPIKES[0].getWidth()) >> 1), 0, 
                        Config.SPIKES, Config.OBS_TYPE_SPIKES, false,
                        world);
                obs.canFall = false;
                obstacles.addElement(obs);

            case OBJ_APPLE_TR:
                for (j = 0; j < trajectory.length; j++) {
                	try 
                	{
                		ConsumableObstacle cobs = new ConsumableObstacle(usedW + j *   Config.APPLE[0].getWidth(),0 - trajectory[j].y, Config.PWR_TYPE_APPLE, true,
                                world);
                        obstacles.addElement(cobs);
                	} 
                	catch (Throwable e) {}
                }
                
                usedW += trajectory.length * Config.APPLE[0].getWidth();
                break;
                
            case OBJ_APPLE:
            	
                for (j = 0; j < Config.COIN_APPLE_COUNT; j++) {
                	try 
                	{
                		ConsumableObstacle cobs = new ConsumableObstacle(usedW + j * Config.APPLE[0].getWidth(),0, Config.PWR_TYPE_APPLE, true,
                                world);
                        obstacles.addElement(cobs);
                	} 
                	catch (Throwable e) {
                	}
                }
                
                usedW += Config.COIN_APPLE_COUNT * Config.APPLE[0].getWidth();
                break;

            case OBJ_SPIKE:
                obs = new Obstacles(usedW, 0, Config.SPIKES, Config.OBS_TYPE_SPIKES, false,
                        world);
                obs.canFall = false;
                usedW += Config.SPIKES[0].getWidth();
                obstacles.addElement(obs);
                break;
                
            case OBJ_SPIKE_SPIKE:
                obs = new Obstacles(usedW, 0, Config.SPIKES, Config.OBS_TYPE_SPIKES, false,
                        world);
                usedW += Config.SPIKES[0].getWidth();
                obs.canFall = false;
                obstacles.addElement(obs);
                obs = new Obstacles(usedW, 0, Config.SPIKES, Config.OBS_TYPE_SPIKES, false,
                        world);
                usedW += Config.SPIKES[0].getWidth();
                obs.canFall = false;
                obstacles.addElement(obs);
                break;

            case OBJ_SHIELD:
                // Only when the world allows a shield, after which its shield counter is stopped;
                // otherwise there is no break and a plain skeleton is placed instead.
                if (world.shouldGiveShield()) {
                    ConsumableObstacle cobs = new ConsumableObstacle(usedW, 0, Config.PWR_TYPE_SHIELD, true, world);
                    obstacles.addElement(cobs);
                    usedW += Config.PWR_SHIELD[0].getWidth();
                    world.stopShieldCounter();
                    break;
                }

            case OBJ_SKELETON:
                // SkullGaurds registers itself with the world as a sprite when constructed.
                obs = new SkullGaurds(usedW, 0, Config.OBS_TYPE_SKELETON, world);
                obstacles.addElement(obs);
                usedW += Config.SKULLGAURD[0][0].getWidth();
                break;
                
            case OBJ_SKELETON_SHIELDED:
                obs = new SkullGaurds(usedW, 0, Config.OBS_TYPE_SKELETON_SHIELDED, world);
                obstacles.addElement(obs);
                usedW += Config.SKULLGAURD[1][0].getWidth();
                break;
            }
            // Each pass adds at least GAP_MIN to usedW, so availableW shrinks and the loop ends.
            usedW += GAP_MIN + random.nextInt((platformWidth / 3) - GAP_MIN);
            availableW = platformWidth - usedW - GAP_MIN;
        }
        
        Obstacles[] obstacleArray = new Obstacles[obstacles.size()];
        obstacles.copyInto(obstacleArray);
        return obstacleArray;
    }
    
}
