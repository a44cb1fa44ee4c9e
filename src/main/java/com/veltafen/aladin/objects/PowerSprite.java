package com.veltafen.aladin.objects;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 * Represent a visible ups, e.g. bonus, coins, life
 * 
 */
public class PowerSprite {

	private Image[] frames;
	protected XYRect rect;
	private int frameCount;

	private int color;

	/**
	 * Create a power up at (x,y)
	 * 
	 * @param frames
	 * @param x
	 * @param y
	 */
	public PowerSprite(Image[] frames, int x, int y) {
		this.frames = frames;
		rect = new XYRect(x, y, frames[0].getWidth(), frames[0].getHeight());
	}

	/**
	 * Create a power up at (x,y) and with the given contentWidth, which is the
	 * width after drawing the image, for example life power up shows a life bar
	 * 
	 * @param frames
	 * @param x
	 * @param y
	 * @param contectWidth
	 * @param color
	 */
	public PowerSprite(Image[] frames, int x, int y, int contectWidth, int color) {
		this.frames = frames;
		this.color = color;
		rect = new XYRect(x, y, frames[0].getWidth() + contectWidth, frames[0]
				.getHeight());
	}

	/**
	 * Draw this power up. Draw with text
	 * 
	 * @param g
	 * @param repeatCount
	 */
	protected void draw(Graphics g, String repeatCount) {

		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
		frameCount++;
		frameCount %= frames.length;

		Font font = g.getFont();
		g.setColor(0xffffff);
		g.drawString(repeatCount, rect.x + rect.width + 1, rect.y
				+ ((rect.height - g.getFont().getHeight()) >> 1), 0);
		g.setFont(font);
	}

	/**
	 * Draw this power up with the given percentage
	 * 
	 * @param g
	 * @param percent
	 */
	protected void draw(Graphics g, int percent) {
		g.drawImage(frames[frameCount], rect.x, rect.y, 0);
		frameCount++;
		frameCount %= frames.length;

		g.setColor(color);
		int temp = frames[0].getWidth() + 1;
		g.fillRect(rect.x + temp, rect.y + (rect.height >> 2),
				(((rect.width - temp) * percent) / 100), rect.height >> 1);
		g.drawRect(rect.x + temp, rect.y + (rect.height >> 2), rect.width
				- temp, rect.height >> 1);

	}

	/**
	 * Set power up color
	 * 
	 * @param color
	 */
	public void setColor(int color) {
		this.color = color;
	}
}
