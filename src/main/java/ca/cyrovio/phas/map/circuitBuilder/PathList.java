package ca.cyrovio.phas.map.circuitBuilder;

public class PathList
{
	PathTerm head;
	PathTerm tail=null;
	
	public PathList()
	{ head=null; }
	
	/**
	 * Moves e: unlinks it from any list it is in, then appends it here. The previous list keeps
	 * the terms before and after e.
	 */
	public PathList add(PathTerm e)
	{
		//remove from previous list
		if(e.list!=null)
		{
			if(e.list.head!=e)
			{
				PathTerm h=e.list.head;
				while(true)
					if(h.next==e)	{h.next=null;break;}
					else			h=h.next;
				//remove e from previous list
				h.next=e.next;
				if(e.list.tail==e) e.list.tail=h;
			}
			else
			{
				// e was the head, so the term after it becomes the head.
				e.list.head=e.next;
				if(e.list.tail==e) e.list.tail=null;
			}
		}
		
		//add to this list
		e.list=this;
		e.next=null;
		
		if(head==null)
		{ tail=e; head=e; }
		else
		{ tail.next=e; tail=e; }	
		return this;
	}
	public PathList addNew()
	{ add(new PathTerm()); return this; }
	
	/**
	 * Appends clones of term and every term after it, leaving the source chain untouched.
	 */
	public PathList append(PathTerm term)
	{
		PathTerm t=term;
		while(t!=null)
		{
			add((PathTerm)t.clone());
			t=t.next;
		}
		return this;
	}
	
	public PathTerm pop()
	{
		PathTerm h=head;
		PathTerm t=tail;
		
		// Empty list yields null.
		if(head==null) return null;
		
		if(head!=tail)
		{
			// Singly linked, so finding the new tail walks from the head.
			while(h.next!=tail)
				h=h.next;
			tail=h;
			tail.next=null;
		}
		else
			head=tail=null;
		
		t.next=null;
		t.list=null;
		
		// The popped term keeps its ID; a caller that drops the term releases the ID itself.
		return t;
	}
	
	public String string()
	{ 
		String s=this+"\n\t";
		
		PathTerm cur=head;
		while(cur!=null)
		{ s+=cur+":"; cur=cur.next; }
		
		return s;
	}
}
