/*
 * Voltmeter part, INFINITE_RESISTANCE by default, drawn as a circle on its segment holding a red V
 * mark, with an optional reading in volts.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class Voltmeter extends CircuitObject
{
	public static double defaultResistance= INFINITE_RESISTANCE;
	
	public Voltmeter()
	{
		resistance=defaultResistance;
	}
	
	public static void draw(Graphics comp, CircuitObject object, Point position, boolean direction, int scale)
	{
		int meterScale=scale/4;
		// Quarter scale is the circle radius; dividing by root 2 puts the V tips on the circle at
		// 45 degrees, e.g. scale 40 gives radius 10 and offset 7.
		int radiusOffset=(int)(meterScale/Math.sqrt(2));
	      
	    if(direction) // Down
	    {
	    	comp.setColor(Color.red);
	    	// The tips sit on the circle's upper diagonals and the vertex at its bottom in both
	    	// orientations, so the V stays upright.
	    	comp.drawLine(position.x - radiusOffset, position.y + meterScale*2 - radiusOffset, position.x, position.y + meterScale*3);
	    	comp.drawLine(position.x, position.y + meterScale*3, position.x + radiusOffset, position.y + meterScale*2 - radiusOffset);
	    	comp.setColor(color);
            comp.drawLine(position.x, position.y, position.x, position.y + meterScale);
            comp.drawOval(position.x - meterScale, position.y + meterScale, meterScale * 2, meterScale * 2);
            comp.drawLine(position.x, position.y + 3 * meterScale, position.x, position.y + 4 * meterScale + scale % 4);
	    }
	    else // Right
	    {
	    	comp.setColor(Color.red);
	    	comp.drawLine(position.x + meterScale*2 - radiusOffset, position.y - radiusOffset, position.x + meterScale*2, position.y + meterScale);
	    	comp.drawLine(position.x + meterScale*2, position.y + meterScale, position.x + meterScale*2 + radiusOffset, position.y - radiusOffset);
	    	comp.setColor(color);
            comp.drawLine(position.x, position.y, position.x + meterScale, position.y);
            comp.drawOval(position.x + meterScale, position.y - meterScale, meterScale * 2, meterScale * 2);
            comp.drawLine(position.x + 3 * meterScale, position.y, position.x + 4 * meterScale + scale % 4, position.y);
	    }

	   //draw description
	   if(object.displayValue)
	   {
	    	comp.setFont(displayFont);
	    	FontMetrics metrics=comp.getFontMetrics();
	    	comp.setColor(Color.black);
    		String string=null;
    		
		   // With no solution the reading is 0; otherwise it is the meter's own voltage by Ohm's
		   // law, e.g. 1e-9 A through 1e10 ohms reads 10 V.
		   if(object.info==null)
		   	string=NumberField.doubleToString(0.0, sigFigs) + " V";
   		else
	       	string=NumberField.doubleToString(Math.abs(object.info.current*object.resistance), sigFigs, minVoltageExp) + " V";

	   	// Vertical parts put the label to the right of the circle, centered on it; horizontal ones
	   	// center the text below the line.
	   	if(direction)
	    		comp.drawString(string,position.x + scale/4 + 4, position.y + scale/2 + metrics.getMaxAscent()/2-1);
	    	else
	    		comp.drawString(string,position.x + scale/2 - metrics.stringWidth(string)/2, position.y + scale/3 + metrics.getMaxAscent());
	   }
   }
}
