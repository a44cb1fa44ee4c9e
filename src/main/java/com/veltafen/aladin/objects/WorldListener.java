package com.veltafen.aladin.objects;

/**
 * Listens for events triggered in the game.
 */
public interface WorldListener {

    /**
     * Interface constant, so every WorldListener implementation sees this same value.
     */
    static public final int ENEMY_DEFEATED = 1001;
    
    // called when the game is over
    void gameOver(int result);
    
    // listen if a task was fulfilled
    void taskAchieved(int task);
}
