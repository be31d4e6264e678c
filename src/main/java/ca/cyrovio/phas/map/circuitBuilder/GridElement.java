/*
 * Grid node: a potential with its set flag, a NaN-initialized offset, and the part on each side.
 */
package ca.cyrovio.phas.map.circuitBuilder;

public class GridElement
{
	//potential of grid element
	public double potential=0;
	boolean potentialSet=false;
	
	Offset offset = new Offset();
	
	class Offset
	{
		double value=Double.NaN;
	}
	
	public CircuitObject north;
	public CircuitObject east;
	public CircuitObject west;
	public CircuitObject south;
}
