/*
 * Node of a current path list: an ID from a shared counter, the solved current, resistence and
 * voltage, plus a next link and the owning list. clone copies the ID and gives the counter back.
 */
package ca.cyrovio.phas.map.circuitBuilder;

public class PathTerm implements Cloneable
{	
	public int currentID;
	public double current = 0;
	public double resistence = 0;
	public double voltage = 0;
	public PathList list=null;
	
	public PathTerm next=null;
	public static int nextID=0;
	
	public PathTerm()
	{
		currentID=nextID++;
		list=null;
	}
	
	public synchronized Object clone()
	{
		PathTerm temp=new PathTerm();
		nextID--;
		temp.currentID=currentID;
		temp.current=current;
		temp.resistence=resistence;
		temp.voltage=voltage;
		temp.list=null;
		temp.next=null;
		return temp;
	}
	
	public String toString() { return "ID"+currentID;}
}
