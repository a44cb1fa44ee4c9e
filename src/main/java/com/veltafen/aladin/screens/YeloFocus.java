/*
 * Builds a button from focused and unfocused images scaled to percentages of the screen size in
 * Config. It is used in two ways: as a single button at a percentage position, drawn with
 * drawImage and labelled with drawString, or as a Yes/No pair laid onto a base image. For the
 * pair, drawBaseImage must be called first because draw() reads the base image and position it
 * stores; draw() then computes the two button positions that getLeftX, getRightX and getY report.
 * Focus flags only choose whether the focused image is painted over the unfocused one.
 */
package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This class is using for creating the button and setting its location( as
 * percentage of devices width/height)It is setting the button width and height
 * with respect to device.Here two types of button are using.One is including
 * the (Yes/No) type.
 * 
 */
public class YeloFocus {

    /**
     * IsFocusLeft and IsFocusRight apply to the pair drawn by draw(); IsFocus applies to
     * drawImage().
     */
    public boolean IsFocusLeft = false;

    public boolean IsFocusRight = false;

    boolean IsFocus = false;

    private String Focusbutton;

    private String Unfocusbutton;
    private String theme = "";
    private int x_coor, y_coor;
    private Image button_img, button_focus;
    
    private int baseImageX,baseImageY;
    private int baseImagewidth,baseImageHeight;
    private int leftX,y1;
    private int rightX;
    public YeloFocus() {

    }
    /**
	 * @param fimg
	 *            focused image of button
	 * @param  unfimg
	 *           un focused image of button 
	 * @param xPos
	 *            X position of the button
	 * @param yPos
	 *            Y postion of the button
	 * @param folderName
	 * 			  location of the folder
	 * @param buttonImageWidth
	 * 			  desired width of the button image 
	 * @param buttonImageHeight
	 * 			  desired height of the button image 
	 */
    public YeloFocus(String fimg, String unfimg, int xPos, int yPos,
			String folderName, int buttonImageWidth, int buttonImageHeight) {
        Focusbutton = fimg;
        Unfocusbutton = unfimg;
        theme = folderName;
        button_img = ScaleImage.CreateScaledImage(Config.getFolderImage(theme,Unfocusbutton) 
								,Config.DISPLAY_WIDTH*buttonImageWidth/100,Config.DISPLAY_HEIGHT*buttonImageHeight/100);
        
      
        button_focus = ScaleImage.CreateScaledImage(Config.getFolderImage(theme,Focusbutton)
								,Config.DISPLAY_WIDTH*buttonImageWidth/100,Config.DISPLAY_HEIGHT*buttonImageHeight/100);
        // xPos is a share of the free width, so 0 is flush left, 100 flush right and 50 centred:
        // screen 240, button 50% wide (120), xPos 50 gives (240-120)*50/100 = 60. The y position
        // is not adjusted for the button height.
        x_coor = (Config.DISPLAY_WIDTH - button_img.getWidth())*xPos/100;
        y_coor = Config.DISPLAY_HEIGHT*yPos/100;
    }

    public int getXCordinate() {
        return x_coor;
    }

    public int getyCordinates() {
        return y_coor;
    }

    public void drawImage(Graphics g, int anchor) {
        g.drawImage(button_img, x_coor, y_coor, anchor);
        if (this.IsFocus) {
            // The focused image is painted over the unfocused one rather than replacing it.
            g.drawImage(this.button_focus, x_coor, y_coor, anchor);
        }
    }

    private Image baseImage;
    /**
     * Records image and position for the next draw() call.
     */
    public void drawBaseImage(Graphics g,Image baseImage,int x, int y) {
		g.drawImage(baseImage, x, y, 0);
		this.baseImage=baseImage;
		this.baseImageX=x;
		this.baseImageY=y;

    }
	Font font1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
    /**
     * The base is split into halves: the exit message is centred in the top half and the two
     * buttons are centred in the left and right quarters of the bottom half. Base at (10,20),
     * 200x100, button 60x30 gives leftX 30, y1 80 and rightX 130.
     */
    public void draw(Graphics g, String leftMessage,String rightMessage,String exitMessage,int color, int anchor) {
	baseImagewidth=baseImage.getWidth();
	baseImageHeight=baseImage.getHeight();
	g.setColor(color);
	g.setFont(font1);
		
	leftX=baseImageX+ (baseImagewidth/2-button_img.getWidth())/2;
	y1=baseImageY+(baseImageHeight/2-button_img.getHeight())/2;
	y1+=baseImageHeight/2;	
	g.drawImage(button_img,leftX, y1, anchor);
    if (IsFocusLeft) {
        g.drawImage(this.button_focus, leftX, y1, anchor);
    }
	// Labels are centred inside the button using font1's width and height.
	g.drawString(leftMessage, leftX+ (this.button_img.getWidth() - g.getFont().stringWidth(leftMessage))/2, y1+(button_img.getHeight()-g.getFont().getHeight())/2, 0);
	
		
	rightX=baseImageX+ baseImagewidth/2+ (baseImagewidth/2-button_img.getWidth())/2 ;
	g.drawImage(button_img,rightX, y1, anchor);
    if (IsFocusRight) {
        g.drawImage(this.button_focus, rightX, y1, anchor);
    }
	
    g.drawString(rightMessage, rightX+ (button_img.getWidth() - g.getFont().stringWidth(rightMessage))/2, y1+(button_img.getHeight()-g.getFont().getHeight())/2, 0);
	
		g.drawString(exitMessage, baseImageX+(baseImagewidth-g.getFont().stringWidth(exitMessage))/2, baseImageY+(baseImageHeight/2-g.getFont().getHeight())/2, 0);
	
		
    }
    
    /**
     * These three return the positions computed by the last draw(), and 0 before any draw().
     */
    public int getLeftX()
    {
    	return leftX;
    }
    public int getRightX()
    {
    	return rightX;
    }
    public int getY()
    {
    	return y1;
    }
    
    public int getImageWidth()
	{
		return this.button_img.getWidth();
	}
	
	public int getImageHeight()
	{
		return this.button_img.getHeight();
	}
	Font font =Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    /**
     * Centres the text on the single button at x_coor, y_coor with the medium bold font.
     */
    public void drawString(Graphics g , String stringName,int color, int anchor)
	{
		g.setColor(color);
		g.setFont(font);
		g.drawString(stringName, this.x_coor+(this.getImageWidth()-g.getFont().stringWidth(stringName))/2, this.y_coor+(this.getImageHeight()-g.getFont().getHeight())/2, anchor);
	}
    
    public void setFocusLeft(boolean b) {
        this.IsFocusLeft = b;
    }
    
    public void setFocusRight(boolean b) {
        this.IsFocusRight = b;
    }
    
    public void setFocus(boolean b) {
        this.IsFocus = b;
    }

}
