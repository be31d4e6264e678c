/*
 * Grid walker holding a point and a heading (0 north, 1 east, 2 south, 3 west). next steps one
 * cell and records the heading, while static helpers count junction arms, turn headings and check
 * a part's polarity against a heading.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Point;

/*
	heading faces outward from CircuitObject
*/
public class Trace
{
	int heading;
	int lastHeading;
	Point point=new Point();
	
	public static boolean isIntersection(GridElement location)
	{
		int connections=0;
		
		if(location.north!=null) connections++;
		if(location.east!=null) connections++;
		if(location.south!=null) connections++;
		if(location.west!=null) connections++;
		
		// Three or four occupied sides mark a junction; two is a plain run.
		if(connections>2)
			return true;
		else
			return false;
	}
	
	/**
	 * Turns clockwise by cycles quarter-turns, e.g. rotate(3,1) turns west to north (0).
	 */
	public static int rotate(int oldHeading, int cycles)
	{ return (cycles+oldHeading)%4; }
	
	//headings 1 (east) and 2 (south) need isPositive, 0 (north) and 3 (west) need it unset; any other heading counts as positive
	public static boolean isPositive(CircuitObject object, int heading)
	{	
		if( ((heading!=1 && heading!=2) || object.isPositive==true) &&
			((heading!=3 && heading!=0) || object.isPositive==false) )
			return true;
		else
			return false;
	}
	
	public void next()
	{
		switch(heading)
		{
		case 0: //north
			point=new Point(point.x,point.y-1);
			break;
		case 1: //east
			point=new Point(point.x+1,point.y);
			break;
		case 2: //south
			point=new Point(point.x,point.y+1);
			break;
		case 3: //west
			point=new Point(point.x-1,point.y);
			break;
		}
		
		lastHeading=heading;
	}
	
	public Trace()
	{ point=new Point(); }
	public Trace(Point p,int h)
	{ heading=h; point=new Point(p); }
	public Trace(Trace trace)
	{ heading=trace.heading; point=new Point(trace.point); }
}
