package com.veltafen.aladin.objects;

/**
 * Wrapper class for a rectangle with x and y location coordinates
 * 
 */
public class XYRect 
{
	public int 		x;
	public int 		y;
	public int 		width;
	public int 		height;
	boolean 	isOverlapping;
	int 		overlapWidth;
	int 		overlapHeight;
	
    /**
     * Copy Constructor
     */
	public XYRect( final XYRect rectangle ) 
    {
        // Copies only the four coordinates; the overlap fields start at their defaults.
        this( rectangle.x , rectangle.y, rectangle.width, rectangle.height);
	}
	
	
    /**
     * Constructor
     * @param x X-Axis location of the top-left corner
     * @param y Y-axis location of the top-left corner
     * @param width The width
     * @param height The height
     */
    public XYRect( final int x, final int y, final int width, final int height ) 
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    /** Test whether two XYRects intersect */
    public boolean intersects( XYRect xyRect ) 
    {
        // Half-open edges: rectangles that only touch do not intersect. For example, x 0 width 10
        // against x 10 gives xl = xrt = 10.
        final int xl = Math.max(x, xyRect.x);
        final int xrt = Math.min(x + width, xyRect.x + xyRect.width);
        if(xl >= xrt)
            return false;
        
        final int yt = Math.max(y, xyRect.y);
        final int yb = Math.min(y + height, xyRect.y + xyRect.height);
        if(yt >= yb)
            return false;
        
        return true;
    }
   
    /**
     * To check the Rectangle overlapping
     */
    public boolean getOverLapping( XYRect xy ) 
    {
    	// Caches the result in isOverlapping.
    	if(intersects(xy)) {
    		isOverlapping = true;
    	}
    	else {
    		isOverlapping = false;
    	}
    	return isOverlapping;
    }
   
    
    /**
     * To get the Overlapping rectangle Area
     */
    public void getOverlappingArea( XYRect xyRect ) 
    {
    	// Shrinks this rectangle's width and height to the overlap size but leaves x and y
    	// unchanged. For example, x 0 width 10 against x 6 width 10 gives width 4. Without an
    	// intersection, the result can be zero or negative.
    	if( (xyRect.x + xyRect.width) > (this.x + this.width)) {
    		overlapWidth = -Math.max(xyRect.x, this.x) + ( this.x + this.width );
    		this.width = overlapWidth;
    	}
    	else {
    		this.overlapWidth = xyRect.x + xyRect.width - Math.max(xyRect.x, this.x);
    		this.width = overlapWidth;
    	}
    	
    	if( (xyRect.y + xyRect.height ) > (this.y + this.height)) {
    		overlapHeight = -Math.max(xyRect.y, this.y) + ( this.y + this.height );
    		this.height = overlapHeight;
    	}
    	else {
    		overlapHeight = xyRect.y + xyRect.height - Math.max(xyRect.y, this.y);
    		this.height = overlapHeight;
    	}
    }
    
}
