/*
 * Base type for circuit parts placed on the grid: each part holds a resistance, a polarity flag, a
 * display flag and its solved PathTerm, while static fields carry unit limits, thresholds and
 * animation state. The static draw picks a stroke color, stores it in the shared static color
 * field, then hands off to the subclass drawer matching the runtime type. Those drawers read
 * color, so they expect draw to have set it first.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

abstract public class CircuitObject
{
	public static final int minResistanceExp=-9;
	public static final int maxResistanceExp=8;
	public static final int minVoltageExp=-3;
	public static final int maxVoltageExp=8;
	public static final int minCurrentExp=-6;
	public static final int maxCurrentExp=8;
	public static final int minPowerExp=-6;
	public static final int maxPowerExp=8;
	
	public static final double ZERO_RESISTANCE=1e-9;
	public static final double INFINITE_RESISTANCE=1E10;
	
	/**
	 * Solved currents whose magnitude exceeds this turn the part hotWireColor, e.g. either 1200 or
	 * -1200 amperes.
	 */
	public static double maxCurrent = 1000;
	/**
	 * Wire and Switch draw no animation mark for currents below this magnitude.
	 */
	public static double minCurrent = 1e-6;
	
	public static final int sigFigs = 3;
	
	public static Font displayFont=new Font("TimesRoman", Font.PLAIN, 11);
	
	//build constants
	public static final int POS_DIRECTION=1;
	public static final int NEG_DIRECTION=2;
	public static final int NO_DIRECTION=3;
	public int userCurrent = NO_DIRECTION;
	
	public static final Color designColor=Color.white;
	public static final Color hotWireColor=Color.red;
	public static final Color defaultColor=Color.black;
	public static final Color animationColor=Color.yellow;
	public static Color color=Color.black;
	
	public boolean isPositive;
	/**
	 * Read once at construction, so later changes to displayByDefault affect only parts created
	 * afterwards.
	 */
	public boolean displayValue = displayByDefault;
	public PathTerm info; //null means no solution was found
	
	public double resistance;
	
	static public boolean displayByDefault = true;
	static public boolean animation=false;
	static public int animationPos=0;
	
	static public void draw(Graphics comp, CircuitObject object, Point origin, boolean direction, int scale)
	{
		if(object==BreadBoard.selectedObject)
			color=designColor;
		else
		{
			if((object.info!=null) && Math.abs(object.info.current) > maxCurrent)
				color=hotWireColor;
			else
				color=defaultColor;
		}
		
		if(object instanceof Wire)
			Wire.draw(comp, object, origin, direction, scale);
		else if(object instanceof Resistor)
			Resistor.draw(comp, object, origin, direction, scale);
		else if(object instanceof Switch)
			Switch.draw(comp, object, origin, direction, scale);
		else if(object instanceof Ammeter)
			Ammeter.draw(comp, object, origin, direction, scale);
		else if(object instanceof Voltmeter)
			Voltmeter.draw(comp, object, origin, direction, scale);
		else if(object instanceof Battery)
			Battery.draw(comp, object, origin, direction, scale);
		else if(object instanceof Light)
			Light.draw(comp, object, origin, direction, scale);
	}
}
