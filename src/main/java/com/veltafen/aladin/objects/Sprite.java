/*
 * Base for game objects: holds the bounding rect and the owning world, leaves per-frame update and
 * drawing to subclasses, and answers surface and overlap queries from the rect.
 */
package com.veltafen.aladin.objects;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {

    protected XYRect rect;
    World world;

    public Sprite(XYRect rect, World world) {
        this.rect = rect;
        this.world = world;
    }

    protected abstract void tick();

    protected abstract void draw(Graphics g);

    public int getSurfaceForSprite(FallableSprite fallableSprite) {
        return rect.y;
    }

    public boolean intersectWith(XYRect other) {
        return rect.intersects(other);
    }
}
