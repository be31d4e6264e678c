/*
 * Wire part with ZERO_RESISTANCE, drawn as a straight segment plus an optional chevron for a
 * user-set current direction and an animation mark.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Wire extends CircuitObject
{
	
	public Wire()
	{ resistance=  ZERO_RESISTANCE;}
	
	public static void draw(Graphics comp, CircuitObject object, Point position, boolean direction, int scale)
	{
		comp.setColor(color);
		int charSize;
	    if(direction) // Down
	    {
	    	comp.drawLine(position.x, position.y, position.x, position.y + scale);
		    
		    if(object.userCurrent != CircuitObject.NO_DIRECTION )
		    {
		    	// Chevron arms are a sixth of scale, and NEG_DIRECTION negates them so the tip
		    	// points the other way; e.g. at scale 36 the positive down chevron has arms rising
		    	// 6 pixels to each side of the midpoint, so it points down.
		    	charSize =scale/6;
		    	if(object.userCurrent == CircuitObject.NEG_DIRECTION )
		    		charSize=-1*charSize;
		    	// Selected wires keep the white design color; others show the chevron in blue.
		    	if(color!=designColor)
		    		comp.setColor(Color.blue);
		    	comp.drawLine(position.x, position.y + scale/2, position.x - charSize, position.y + scale/2 - charSize);
		    	comp.drawLine(position.x, position.y + scale/2, position.x + charSize, position.y + scale/2 - charSize);
		    }
	    }
	    else // Right
	    {
	    	comp.drawLine(position.x, position.y, position.x + scale, position.y);
	    	
	    	if(object.userCurrent != CircuitObject.NO_DIRECTION )
		    {
	    		charSize =scale/6;
		    	if(object.userCurrent == CircuitObject.NEG_DIRECTION )
		    		charSize=-1*charSize;
	    		if(color!=designColor)
	    			comp.setColor(Color.blue);
		    	comp.drawLine(position.x + scale/2, position.y, position.x + scale/2 - charSize, position.y- charSize);
		    	comp.drawLine(position.x + scale/2, position.y, position.x + scale/2 - charSize, position.y+ charSize);
		    }
	    }
		    
	    // Same mark placement as in Switch: agreeing polarity measures from the far end, otherwise
	    // from the start at animationPos; there is no open state to check here.
	    if(animation & object.info!=null)
	    {
	    	comp.setColor(animationColor);
		     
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
