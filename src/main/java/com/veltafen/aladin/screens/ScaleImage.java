/*
 * Resizes an image by nearest-neighbour sampling: each target pixel copies the source pixel at the
 * proportionally scaled position, and alpha is kept.
 */
package com.veltafen.aladin.screens;

import javax.microedition.lcdui.Image;

/**
 * This class is for scalling images by nearest-neighbour sampling.
 */
public class ScaleImage{
	public static Image CreateScaledImage(Image imgOldImage, int iNewWidth, int iNewHeight)
    	throws IllegalArgumentException {
        int iOldWidth = imgOldImage.getWidth();
        int iOldHeight = imgOldImage.getHeight();
        int iOldRGBArray[] = new int[iOldWidth * iOldHeight];
        imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);
        int iNewRGBArray[] = new int[iNewWidth * iNewHeight];
        for (int yy = 0; yy < iNewHeight; ++yy) {
            // Integer division rounds down, so rows and columns are dropped or repeated; scaling
            // 100 wide to 40, column 39 reads source column 39*100/40 = 97.
            int dy = (yy * iOldHeight / iNewHeight);
            for (int xx = 0; xx < iNewWidth; xx++) {
                int dx = (xx * iOldWidth / iNewWidth);
                iNewRGBArray[(iNewWidth * yy) + xx] = iOldRGBArray[(iOldWidth * dy) + dx];
            }
        }
        // true keeps the alpha bytes; a width or height of 0 or less makes createRGBImage throw
        // IllegalArgumentException.
        return Image.createRGBImage(iNewRGBArray, iNewWidth, iNewHeight, true);
    }
	
}
