/*
 * Lamp part whose resistance comes from its rated voltage and power, drawn as a bulb that glows by
 * how hard it is driven. draw turns the solved current into the ratio of lamp voltage to rated
 * voltage, maps that ratio to a fill color and a ray length, then paints the rays, the bulb fill
 * and finally the outline.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Light extends CircuitObject
{
	public static double defaultVoltage=10; //in volts
	public static double defaultPower = 10;
	public static double maxVoltageFactor = 3;
	public static double minVoltageFactor = .25;
	public boolean burntOut=false;
	public double voltage=defaultVoltage;
	public double power = defaultPower;
	
	public Light()
	{
		// R = V squared over P; the defaults of 10 V and 10 W give 10 ohms.
		resistance=Math.pow(voltage,2)/power;
	}
	
	public static void draw(Graphics comp, CircuitObject object, Point position, boolean direction, int scale)
	{
		int lightRadius=scale/4;
		int lightX2=0;
		int lightY2=0;
		Color color=Color.black;
		int max=300;
		int min=140;
		double relPotential=0;
		
		if(object.info!=null)
			relPotential=Math.abs(object.info.current*object.resistance/((Light)object).voltage);
		
		//brightness ramps from black up to yellow, then on towards white
		
		if(!((Light)object).burntOut && !(relPotential<=minVoltageFactor))
		{
			// Base-12 log scale from the 0.25 cutoff: 160 times log12(ratio/0.25) plus 140, so a
			// ratio just above 0.25 gives 140, a ratio of 1 gives about 229 and 3 gives 300.
			int colorVal=(int)((((max-min)*Math.log(relPotential)/Math.log(12))-((max-min)*Math.log(minVoltageFactor)/Math.log(12)))+min);
			// Up to 255 the color runs from dim to bright yellow; above that, red and green stay
			// full and blue rises toward white, e.g. 300 gives (255,255,45).
			if(colorVal<=255)
				color=new Color(colorVal,colorVal,0);
			else
				color=new Color(255,255,colorVal-255);
			
			// At scale 40 and ratio 1 the rays reach 10+30/3=20 pixels, and lightY2=14 keeps the
			// diagonal rays about as long as the straight ones.
			lightX2=(int)Math.round(lightRadius+(scale-lightRadius)*relPotential/maxVoltageFactor);
			lightY2=(int)Math.round(lightX2/Math.sqrt(2));
		}
		
	    // A local color shadows the inherited static one here, so the outline below names
	    // CircuitObject.color explicitly.
	    if(direction) // Down
	    {
	    	// Burnt-out lamps get a black fill and no rays; unburnt lamps at or below the cutoff
	    	// get no fill. The rays are doubled one pixel apart for thickness and drawn before the
	    	// fill, so the bulb covers their centers.
	    	if(((Light)object).burntOut || relPotential>minVoltageFactor)
	    	{
	    		if(!((Light)object).burntOut)
	    		{
	    			comp.setColor(Color.yellow);
	    			comp.drawLine(position.x - lightX2, position.y + scale/2, position.x + lightX2, position.y + scale/2);
	    			comp.drawLine(position.x - lightX2, position.y + (scale/2)-1, position.x + lightX2, position.y + (scale/2)-1);
	    			
	    			comp.drawLine(position.x-lightY2, position.y+(scale/2)-lightY2, position.x + lightY2, position.y+(scale/2)+lightY2);
	    			comp.drawLine(position.x-lightY2, position.y+(scale/2)-lightY2-1, position.x + lightY2, position.y+(scale/2)+lightY2-1);
	    			
	    			comp.drawLine(position.x + lightY2, position.y+(scale/2)-lightY2, position.x-lightY2, position.y+(scale/2)+lightY2);
	    			comp.drawLine(position.x + lightY2, position.y+(scale/2)-lightY2-1, position.x-lightY2, position.y+(scale/2)+lightY2-1);
	    			comp.setColor(color);
	    		}
	    		
	    		comp.setColor(color);
	    		comp.fillOval(position.x - lightRadius, position.y + lightRadius, lightRadius * 2 + 1, lightRadius * 2 + 1);
	    	}
	    	
            comp.setColor(CircuitObject.color);
            comp.drawLine(position.x, position.y, position.x, position.y + lightRadius);
            comp.drawOval(position.x - lightRadius, position.y + lightRadius, lightRadius * 2, lightRadius * 2);
            // Leads plus bulb span four quarters plus scale%4, so the part ends exactly at scale.
            comp.drawLine(position.x, position.y + 3 * lightRadius, position.x, position.y + 4 * lightRadius + scale % 4);
	    }
	    else // Right
	    {
	    	if(((Light)object).burntOut || relPotential>minVoltageFactor)
	    	{
	    		comp.setColor(color);
	    		
	    		if(!((Light)object).burntOut)
	    		{
	    			comp.setColor(Color.yellow);
	    			comp.drawLine(position.x+scale/2, position.y-lightX2, position.x + scale/2, position.y + lightX2);
	    			comp.drawLine(position.x+(scale/2)-1, position.y-lightX2, position.x + (scale/2)-1, position.y +lightX2);
											   
	    			comp.drawLine(position.x+(scale/2)-lightY2, position.y-lightY2,  position.x+(scale/2)+lightY2, position.y + lightY2);
	    			comp.drawLine(position.x+(scale/2)-lightY2-1, position.y-lightY2, position.x+(scale/2)+lightY2-1, position.y + lightY2);

	    			comp.drawLine(position.x+(scale/2)-lightY2, position.y+lightY2, position.x+(scale/2)+lightY2, position.y-lightY2);
	    			comp.drawLine(position.x+(scale/2)-lightY2-1, position.y+lightY2, position.x+(scale/2)+lightY2-1, position.y-lightY2);
	    		}
	    		
	    		comp.setColor(color);
                comp.fillOval(position.x + lightRadius, position.y - lightRadius , lightRadius * 2 + 1, lightRadius * 2 + 1);
	    	}
	    	
            comp.setColor(CircuitObject.color);
            comp.drawLine(position.x, position.y, position.x + lightRadius, position.y);
            comp.drawOval(position.x + lightRadius, position.y - lightRadius, lightRadius * 2, lightRadius * 2);
            comp.drawLine(position.x + 3 * lightRadius, position.y, position.x + 4 * lightRadius + scale % 4, position.y);
	    }
	}
}
