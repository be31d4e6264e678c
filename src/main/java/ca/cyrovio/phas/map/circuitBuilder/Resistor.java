/*
 * Resistor part, 10 ohms by default, drawn as a zigzag along its segment with an optional ohm
 * label.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class Resistor extends CircuitObject
{   
	public static double defaultResistance=10;
	public static final double zeroResistance=Math.pow(10,minResistanceExp-2); //values at or below this are shown as 0
	
	public Resistor()
	{
		resistance=defaultResistance;
	}
	
	static public void draw(Graphics comp, CircuitObject object, Point position, boolean direction, int scale)
	{
		int[] grid_x = new int[9];
	    int[] grid_y = new int[9];
	    int xPosition=0;
	    int yPosition=0;
	    
		// For vertical parts the axes are swapped here and the arrays swapped again when drawing,
		// so one zigzag build serves both orientations.
		if(!direction)
		{ xPosition=position.x; yPosition=position.y; }
	    else
	    { xPosition=position.y; yPosition=position.x; }
	    
	    // Points step by scale/7 and the last is pinned to scale, so integer division leaves no
	    // gap; at scale 40 they sit at 0, 5, ..., 35 and 40.
	    for (int i = 0; i < 8; i++)
        	grid_x[i] = xPosition+i*(scale/7);
	    grid_x[8]=xPosition+scale;
	    
	    grid_y[8]=yPosition;
	    grid_y[7]=yPosition;
	    
	    // Point 0 and points 7 and 8 lie on the axis; points 1 to 6 alternate a quarter scale to
	    // either side.
	    grid_y[0]=yPosition;
	    grid_y[5]=yPosition+scale/4;
	    grid_y[3]=yPosition+scale/4;
	    grid_y[1]=yPosition+scale/4;
	    grid_y[6]=yPosition-scale/4;
	    grid_y[4]=yPosition-scale/4;
	    grid_y[2]=yPosition-scale/4;
	    
		comp.setColor(color);
	    if(!direction)
	       comp.drawPolyline(grid_x, grid_y, 9);
	    else
	       comp.drawPolyline(grid_y, grid_x, 9);
	    
	    if(object.displayValue)
    	{
    		comp.setFont(displayFont);
    		FontMetrics metrics=comp.getFontMetrics();
    		comp.setColor(Color.black);
    		
    		String string=null;
    		
    		// zeroResistance is 10 to the -11, so anything at or below that prints as 0.
    		if(object.resistance <= zeroResistance)
    			string="0";
    		else
    			string=NumberField.doubleToString(Math.abs(object.resistance), sigFigs);
    		
    		string+=" \u03A9";
    		
    		if(direction)
    			comp.drawString(string,position.x + scale/4 + 3, position.y + scale/2 + metrics.getMaxAscent()/2-1);
    		else
    			comp.drawString(string,position.x + scale/2 - metrics.stringWidth(string)/2, position.y + scale/3 + metrics.getMaxAscent());
    	}
	}
}
