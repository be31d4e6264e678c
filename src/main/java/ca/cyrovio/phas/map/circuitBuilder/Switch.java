/*
 * Switch part whose resistance is fixed in the constructor from isOpen: infinite when open,
 * ZERO_RESISTANCE when closed. draw shows an open switch as a raised lever with a contact dot and
 * a closed one as a wire with a thickened middle. With animation on, it then adds a mark showing
 * current flow through a closed switch.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Graphics;
import java.awt.Point;

public class Switch extends CircuitObject
{
	/**
	 * Initialized from the static default, which Java sets before any instance exists even though
	 * it is declared below.
	 */
	public boolean isOpen=openDefaultState;
	public static boolean openDefaultState=false;
	
	public Switch()
	{
		if(isOpen)
			resistance=Double.POSITIVE_INFINITY;
		else
			resistance=ZERO_RESISTANCE;
	}
	
	static public void draw(Graphics comp, CircuitObject object, Point position, boolean direction, int scale)
	{
		Switch switchObject=(Switch)object;
		// Quarter of the segment: the leads cover the first quarter and run from three quarters to
		// scale, with scale%4 making up the integer division.
		int openSwitchSize=scale/4;
		
	    if(switchObject.isOpen)
	    {
	    	int pointSize=BreadBoard.pointSize;
	        if(direction) // Down
	        {
	            comp.setColor(color);
	            comp.drawLine(position.x, position.y, position.x, position.y + openSwitchSize);
	            // The lever rises from the first quarter mark, one and a half quarters along and a
	            // quarter sideways, and is drawn three times one pixel apart for thickness; at
	            // scale 40 it runs from 10 to 25 along and 10 across.
	            comp.drawLine(position.x, position.y + openSwitchSize, position.x + openSwitchSize, position.y + openSwitchSize + openSwitchSize*3/2);
	            comp.drawLine(position.x+1, position.y + openSwitchSize, position.x + openSwitchSize+1, position.y + openSwitchSize + openSwitchSize*3/2);
	            comp.drawLine(position.x-1, position.y + openSwitchSize, position.x + openSwitchSize-1, position.y + openSwitchSize + openSwitchSize*3/2);
	            comp.drawLine(position.x, position.y + 3 * openSwitchSize, position.x, position.y + 4 * openSwitchSize + scale % 4);
	            comp.setColor(BreadBoard.pointColor);
	            // Contact dot centered on the three-quarter mark, in the board's point color and
	            // size.
	            comp.fillOval(position.x - pointSize/2, position.y + 3 * openSwitchSize - pointSize/2, pointSize, pointSize);
	        }
	        else // Right
	        {
	            comp.setColor(color);
	            comp.drawLine(position.x, position.y, position.x + openSwitchSize, position.y);
	            comp.drawLine(position.x + openSwitchSize, position.y, position.x + openSwitchSize + openSwitchSize*3/2, position.y - openSwitchSize);
	            comp.drawLine(position.x + openSwitchSize, position.y-1, position.x + openSwitchSize + openSwitchSize*3/2, position.y - openSwitchSize-1);
	            comp.drawLine(position.x + openSwitchSize, position.y+1, position.x + openSwitchSize + openSwitchSize*3/2, position.y - openSwitchSize+1);
	            comp.drawLine(position.x + 3 * openSwitchSize, position.y, position.x + 4 * openSwitchSize + scale % 4, position.y);
	            comp.setColor(BreadBoard.pointColor);
	            comp.fillOval(position.x + 3 * openSwitchSize- pointSize/2, position.y - pointSize/2, pointSize, pointSize);
	        }
	    }
	    else // Closed switch: a wire with a thickened middle section
	    {
	    	comp.setColor(color);
            if(direction) // Down
            {
                comp.drawLine(position.x, position.y, position.x, position.y + scale);
                // Two flanking lines from one to three quarters make the middle three pixels wide.
                comp.drawLine(position.x + 1, position.y + openSwitchSize, position.x + 1, position.y + openSwitchSize*3);
                comp.drawLine(position.x - 1, position.y + openSwitchSize, position.x - 1, position.y + openSwitchSize*3);
            }
            else // Right
            {
                comp.drawLine(position.x, position.y, position.x + scale, position.y);
                comp.drawLine(position.x + openSwitchSize, position.y - 1, position.x + openSwitchSize*3, position.y - 1);
                comp.drawLine(position.x + openSwitchSize, position.y + 1, position.x + openSwitchSize*3, position.y + 1);
            }
	    }
	    
	    if(animation && switchObject.isOpen==false && object.info!=null)
	    {
	    	comp.setColor(animationColor);
		     
		    // Parts whose polarity agrees with the current's sign get the 2-pixel mark measured
		    // back from the far end; others get it measured from the start, at animationPos.
		    if(Math.abs(object.info.current)>=minCurrent)
		    {
			    if(!((object.isPositive & object.info.current>0) || (object.isPositive==false & object.info.current<0)))
			    { 
			    	if(direction)
			    		comp.drawLine(position.x,position.y+animationPos,position.x,position.y+animationPos+2);
			    	else
			    		comp.drawLine(position.x+animationPos,position.y,position.x+animationPos+2,position.y);
			    }
			    else
			    { 
			    	if(direction)
			    		comp.drawLine(position.x,position.y+(scale-animationPos)-2,position.x,position.y+(scale-animationPos));
			    	else
			    		comp.drawLine(position.x+(scale-animationPos)-2,position.y,position.x+(scale-animationPos),position.y);
			    }
		    }
	    }
	}   
}
