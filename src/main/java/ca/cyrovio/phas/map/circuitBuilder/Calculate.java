package ca.cyrovio.phas.map.circuitBuilder;

import java.awt.Point;
import java.util.Vector;

/** <CODE>Calculate</CODE> is a class to traverse the circuit and determine any 
  * junctions and paths through the circuit based on input current direction to
  * determine the path through the elements in the circuit grid.
  * @see EquationList
  * @see IntersectionList
  * @see EquationElement
  * @see PathList 
  * @see PathTerm
  * @see IntersectionInfo
  */
public class Calculate
{   // heading definitions
    /**
     * Headings run clockwise from 0, so adding a relative turn modulo 4 (as Trace.rotate is used)
     * gives the new heading.
     */
    protected static final int NORTH    = 0;
    protected static final int EAST     = 1;
    protected static final int SOUTH    = 2;
    protected static final int WEST     = 3;
    // relative direction defines for rotate
    protected static final int STRAIGHT = 0;
    /**
     * Relative turns share the 0..3 encoding of headings so they can be added to a heading; BEHIND
     * reverses it.
     */
    protected static final int RIGHT    = 1;
    protected static final int BEHIND   = 2;
    protected static final int LEFT     = 3;
    // error, no return
    protected static final int DEADWIRE = -1;
    // one way path
    protected static final int ONE_WAY = -2;
    // done, following
    protected static final int DONE = -3;
	
    /**
     * All trace state is static and shared, so only one circuit can be calculated at a time.
     */
    private static EquationList equationList;
    private static IntersectionList intersectionList;
    private static Vector pathVector;
    protected static BreadBoard BB;    // location of grid data
    private static PathList path;
    /**
     * Row permutation written by decompose and read by solve; it must be allocated to the matrix
     * size before decompose runs.
     */
    private static int[] rowOrder;
    private static GridElement potential;
    private static boolean batteryInSegment;
    private static final boolean debug = false;

	// Weight applied to the current terms of the KCL rows.
	private static final double LARGE_CURRENT = 1E11;

    /** <CODE>Calculate</CODE> builds the calculation lists needed for the
      * equation matrix and then calculates the through circuit paths
	  * @param gridInfo <CODE>BreadBoard</CODE> circuit element grid
      * @see IntersectionInfo
      * @see IntersectionList 
      * @see EquationList
      * @see PathList
      */
    public Calculate(BreadBoard gridInfo)
    {   
        // Stored statically because getObject and the recursive traces read the grid through BB.
        BB = gridInfo;
        // Set when a light burns out in a pass, which calls for another pass.
        boolean newLightBurnt;
        Trace trace;
        GridElement element;
        Point mesh = new Point(0,0);
        // Each pass re-solves the circuit; a light burnt out in one pass becomes an open path in
        // the next, which changes every current.
        do
        {   // Clean up any existing path strucutures.
            // Clearing info is required because a null info is what marks an element as untraced
            // in this pass.
            for (int i = 0; i < BB.gridSize.width; i++)
                for (int j = 0; j < BB.gridSize.height; j++)
                {   element = BB.grid[i][j];
                    element.potentialSet = false;
                    if (element.east != null)
                        element.east.info = null;
                    if (element.south != null)
                        element.south.info = null;
                }
            // Build equation lists
            mesh.y = 0;
            while (mesh.y < BB.gridSize.height)
            {   mesh.x = 0;
                while (mesh.x < BB.gridSize.width)
                {   element = BB.grid[mesh.x][mesh.y];
                    // Each untraced eastward element starts a fresh trace of its connected
                    // circuit, with new equation and path lists.
                    if (getObject(mesh, EAST) != null)
                        if (getObject(mesh, EAST).info == null)
                        {
                            // Reset equation lists.
                            PathTerm.nextID = 0;
                            equationList = new EquationList();
                            intersectionList = new IntersectionList();
                            path = (new PathList()).addNew();
                            pathVector = new Vector(1);
                            pathVector.setSize(1);
                            /* On the initial pass we trace in increasing x
                             * direction to correctly handle current vector.*/
                            trace = new Trace(mesh, EAST);
                            // The circuit is solved only when the trace closes a loop; a dead-wire
                            // result leaves its currents unsolved.
                            if (recurse(trace) == DONE)
                            {
                                // Solve circuit.
                                solveCircuit();
                            }
                        }
                    // If south component has not been traced yet.
                    if (element.south != null && element.south.info == null)
                    {   // Put dummy in place, so it won't get traced later, marked dead so no
                        // later intersection takes it as a current.
                        element.south.info = new PathTerm();
                        element.south.info.currentID = DEADWIRE;
                    }
                    mesh.x++;
                }
                mesh.y++;
            }
            // Check for burned out lights.
            newLightBurnt = false;
            mesh.y = 0;
            while (mesh.y < BB.gridSize.height)
            {   mesh.x = 0;
                while (mesh.x < BB.gridSize.width)
                {   element = BB.grid[mesh.x][mesh.y];
                    // A light burns out when its voltage drop, current times resistance, reaches
                    // maxVoltageFactor times its rated voltage, e.g. 0.5 A through 10 ohm on a 4 V
                    // light gives a factor of 1.25.
                    if (element.east != null && element.east.info != null)
                        if (element.east instanceof Light)
                            if (Math.abs(element.east.info.current *
                               element.east.resistance / 
                               ((Light)element.east).voltage)
                               >= Light.maxVoltageFactor)
                            {   Light light = (Light)element.east;
                                newLightBurnt = true;
                                light.burntOut = true;
                            }
                    if (element.south != null && element.south.info != null)
                        if (element.south instanceof Light)
                            if (Math
                                  .abs(element.south.info.current *
                                   element.south.resistance / 
                                  ((Light)element.south).voltage) >= 
		                 Light.maxVoltageFactor)
                            {   Light light = (Light)element.south;
                                newLightBurnt = true;
                                light.burntOut = true;
                            }
                    mesh.x++;
                }
                mesh.y++;
            }
        }
        // Repeat until no new light burns out.
        while (newLightBurnt == true);
        // Make a pass in increasing y direction to set circuit potentials. 
        Point potMesh = new Point(0, 0);
        // Potentials are assigned only after the currents are final, since each drop is resistance
        // times the solved current.
        while (potMesh.y < BB.gridSize.height)
        {   potMesh.x = 0;
            while (potMesh.x < BB.gridSize.width)
            {   element = BB.grid[potMesh.x][potMesh.y];
                if (element.potentialSet == false)
                {   potential = new GridElement();
                    // NaN marks a loop offset not yet known; it becomes the source offset, or
                    // zero, only when a battery is found in the segment.
                    potential.offset.value = Double.NaN;
                    // Mark node as visited.
                    element.potentialSet = true;
                    // If this node has any connections, ie. not isolated.
                    if (element.east != null || element.south != null)
                    {
				        // Set circuit potential a arbitrary 0.
					    element.potential = 0.0;
						/* Initialize the flag for finding a bettery in this loop
						 * of the curcuit. */
					    batteryInSegment = false;
					    // Set potentials in Easterly direction.
					    if (getObject(potMesh, EAST) != null)
					        setPotentials(new Trace(potMesh, EAST));
					    // Set potentials in Southerly direction.
					    if (getObject(potMesh, SOUTH) != null)
					        setPotentials(new Trace(potMesh, SOUTH));
					    /* If battery was found and the source of this loops
						 * potential has a valid offset value, propagate it to
						 * all elements in this loop. */
					    if (batteryInSegment &&
					        Double.isNaN(element.offset.value) == false)
					      potential.offset.value = element.offset.value;
					    // Else if battery was found, initialize it to zero.
					    else if (batteryInSegment)
					      potential.offset.value = 0.0;
				    }
				    // Set offsets to resulting offset.
				    element.offset = potential.offset;
				}
				// Every element in a segment shares the same offset object, so the assignment
				// below reaches them all.
				potMesh.x++;
			}
            potMesh.y++;
		}
    }

    /** Creates a higher or equal diagonal decomposition of a matrix using 
      * elementary row operations.
      * <P><DL>the matrix--real and square
      * <DT>n - integer order of the matrix
      * <DT>v's - integer array of the pivoting rows from the decomposition
      * <DT>the_error - integer array relative error of the matrix</DL>
      * @param size <CODE>int</CODE> dimentions of square matrix
      * @param matrix <CODE>double[size][size]</CODE> matrix to decompose
      * @return <CODE>double[size][size]</CODE> decomposed matrix
      * @see #rowOrder
      * @see #improve
      */
    private double[][] decompose(int size, double[][] matrix)
      throws CalculationException 
    {
        // Works on a copy so the original matrix stays intact for the residuals in improve.
        double[][] decomposed = new double[size][size];
        double[] rowScale = new double[size];
        int temp;
        double factor, S1, t;
        // For each row i = 0,1,...,n-1
        for (int i = 0; i < size; i++)
        {   rowOrder[i] = i;
            S1 = 0.;
            // For each column j = 0,1,...,n-1
            for (int j = 0; j < size; j++)
            {   decomposed[i][j] = matrix[i][j];
                if (S1 < Math.abs(decomposed[i][j]))
                   S1 = Math.abs(decomposed[i][j]);
            }
            // No entry in row i has a magnitude greater than 0
            if (S1 == 0.)
            {   rowScale[i] = 0.;
                // Row i consists of all zeroes
                throw
                 new CalculationException(this, singular(0));
            }
            // Reciprocal of the largest magnitude in the row, used to scale pivot candidates so
            // rows of very different size compete fairly.
            rowScale[i] = 1. / S1;
        }
        // For each row i=0,1,...,n-2
        for (int i = 0; i < size - 1; i++)
        {   // Pivot on entry in row i with largest scaled magnitude in
            // column i to obtain the element T
            S1 = 0.;
            // For each row j=i,i+1,...,n-1
            int pivotRow = 0;
            // Scaled partial pivoting: choose the remaining row whose column-i entry is largest
            // relative to its own row maximum.
            for (int j = i; j < size; j++)
            {   t = (Math.abs(decomposed[rowOrder[j]][i])) 
                    * rowScale[rowOrder[j]];
                if (S1 < t)
                {   S1 = t;
                    pivotRow = j;
                }
            }
            if (S1 == 0.)
            // matrix is singular
                throw new CalculationException(this, singular(1));
            // Rows are swapped only through rowOrder; the stored data never moves, so later
            // indexing must always go through rowOrder.
            if (pivotRow != i)
            {   temp = rowOrder[i];
                rowOrder[i] = rowOrder[pivotRow];
                rowOrder[pivotRow] = temp;
            }
            t = decomposed[rowOrder[i]][i];
            // For each row j=i+1,i+2,...,n-1
            for (int j = i + 1; j < size; j++)
            {   factor = (decomposed[rowOrder[j]][i] /= t);
                if (factor != 0.)
                {
                    // For each column k=i+1,i+2,...,n-1
                    for (int k = i + 1; k < size; k++)
                       decomposed[rowOrder[j]][k] -= 
                        factor * decomposed[rowOrder[i]][k];
                }
            }
        }
        // matrix is singular, cannot be done
        if (decomposed[rowOrder[size - 1]][size - 1] == 0.)
            throw new CalculationException(this, singular(1));
        // decomposition done
        return decomposed;
    }

    /** Searches the grid based on x,y position and cardinal heading to 
      * find the <CODE>CircuitObject</CODE> at that location.
      * @param mesh <CODE>Point</CODE> current x,y position in the grid
      * @param position <CODE>int</CODE> cardinal heading of test location
      * @return <CODE>CircuitObject</CODE> element at mesh position
      * @see CircuitObject
      */
    private static CircuitObject getObject(Point mesh, int position)
    {
        CircuitObject ceb = null;
        switch (position)
        {
	        case NORTH: // if north move up one
	            ceb = BB.grid[mesh.x][mesh.y].north;
	            break;
	        case EAST: // if east move right one
	            ceb = BB.grid[mesh.x][mesh.y].east;
	            break;
	        case SOUTH: // if south move down one
	            ceb = BB.grid[mesh.x][mesh.y].south;
	            break;
	        case WEST: // if west move left one
	            ceb = BB.grid[mesh.x][mesh.y].west;
	            break;
        }
        // Check for open switch or burned out light.
        if (ceb != null &&
            ((ceb instanceof Switch && ((Switch)ceb).isOpen == true) ||
            (ceb instanceof Light && ((Light)ceb).burntOut == true)))
        {
	        // An open switch or burnt light gets a dummy PathTerm so it is not traced later;
	        // nextID is decremented because the PathTerm constructor presumably advances it and
	        // this term takes no matrix column.
	        if (ceb.info == null)
	        {
	            // Mark this object, so we will recognize we have seen it.
	            ceb.info = new PathTerm();
	            PathTerm.nextID--;
	        }
	        // Such elements are reported as absent, so tracing treats them as open circuit.
	        return null;
	    }
	    // Return the object found, or null if there is none.
	    return ceb;
    }

    /** <CODE>improve</CODE> iteratively refines the solution to the matrix.
      * <P><DL>
      * <DT>a - original matrix
      * <DT>bmatrix - LU decomposition of the matrix
      * <DT>n - order of the matrices
      * <DT>v's - record of row interchanges from decompose
      * <DT>b, x - right hand side and solution vectors
      * <DT>relerr - relative error of the matrix</DL>
      * @param size <CODE>int</CODE> dimentions of square source matrix
      * @param matrix <CODE>double[size][size]</CODE> source matrix
      * @param dm <CODE>double[size][size]</CODE> decomposed source matrix
      * @param constants <CODE>double[size]</CODE> right hand side vector
      * @param initial <CODE>double[size]</CODE> calculated solution vector
      * @return <CODE>double[size]</CODE> improved solution vector
      * @see #decompose
      * @see #solve
      */
    private static double[] improve(int size, double[][] matrix, 
      double[][] dm, double[] constants, double[] initial, int error)
      throws CalculationException 
    {
        double x, R, S1;
        double[] r = new double[size];
        // Refinement stops once the largest correction is no more than 1e-8 of the largest
        // solution entry, or after 16 rounds.
        double relerr = 1.e-8;
        int maxIterations = 16;
        S1 = 0.;
        // what's greatest abs
        // element in the initial solution?
        for (int i = 0; i < size; i++)
            if (S1 < Math.abs(initial[i]))
                S1 = Math.abs(initial[i]);
        // zero vector, needs no improvement
        if (S1 == 0.)
            return initial;
        for (int i = 0; i < maxIterations; i++)
        {/*
          * Compute the residual r = constants - matrix * initial of the
          * current solution.*/
            for (int row = 0; row < size; row++)
            {   R = 0.;
                for (int column = 0; column < size; column++)
                    R += matrix[row][column] * initial[column];
                // r = constants - matrix * initial, the residual of the current solution.
                r[row] = -(R - constants[row]);
            }
        /**
          * Solve matrix * d = r for the corrections d. Instead of doing a new
          * LU decomposition, we use the one from the previous step.
          */
        r = solve(size, dm, r);
        // and added to the solution to get the new solution
        x = 0.;
        for (int row = 0; row < size; row++)
        {   R = initial[row];
            initial[row] += r[row];
            if (x < Math.abs(initial[row] - R))
               x = Math.abs(initial[row] - R);
        }
        if (x <= relerr * S1)
           return initial;
        }
        // very ill conditioned matrix, or no convergence
        return initial;
    }

	/** Selects the next branch, if any, for the current path after reaching
	  * an intersection in the circuit.
	  * @param trace <CODE>Trace</CODE> contains current position and heading
	  * @return <CODE>int</CODE> integer code any needed actions.
	  */
    private static int nextHeading(Trace trace)
    {   int nextHeading = DEADWIRE;
        int nextCount = 0;
        CircuitObject ceb;
        /*
         * First, look for any unused path off of our intersection. If we come
         * across an element which is already taken, and it is not an unused
         * voltage source, then we must retrace it.
         *
         * NOTE: An unused voltage source would be caught during the retrace of
         * a dead end, so we only need to worry about loops at this time.
         */
        for (int j = Trace.rotate(trace.lastHeading, LEFT);
             j != trace.heading;
             j = Trace.rotate(j, RIGHT))
        {   ceb = getObject(trace.point, j);
            if (ceb != null)
            {   if (ceb.info == null)
	                {   nextHeading = j;
                        nextCount++;
                }
                else {if (ceb.info.list != null &&
                              Trace.isPositive(ceb, j) == false &&
                              path != ceb.info.list)
                          System.out.println("Error: Loop to bad source!");
                        // If new loop back to source is in the kvl added 
                        // in kirch, then mark it as used.
                          else if ((ceb.info.list != null) &&
                              (Trace.isPositive(ceb, j) == false))
                          {   if (ceb.info.currentID == 0)
                              if (path.tail.currentID != 0)
                              {   path.tail.currentID = 0;
                                  PathTerm.nextID--;
                              }
                           equationList.add((new PathList()).append(ceb.info));
                           return DONE;
	                   }
                }
            }
        }
        /*
         * At this point, we have searched all paths except that we arrive at
         * this node from, and have found that it is not an unmarked voltage
         * source. If there is only one path, then this is a dead end, and if it
         * is more than one it is an intersection.
         */
        trace.heading = nextHeading;
        // Exactly one free branch means a plain wire continuation, not an intersection.
        if (nextCount == 1)
            return ONE_WAY;
        // 1-way or intersection
        return nextHeading;
    }

    /** Recursively traverses the grid elements in the circuit based on <CODE>
      * Trace</CODE> of the current series of elements. Collects any 
      * information about the "path" of connect elements in the circuit.
      * @param newTrace <CODE>Trace</CODE> elements of the current path
      * @return <CODE>int</CODE> integer code for path position
      */
    private static int recurse(Trace newTrace)
    {
        int subStatus, mainStatus, okCount = 0, retrace = 0;
	    CircuitObject ceb;
        do
        {   // Move to the next grid location.
	        ceb = getObject(newTrace.point, newTrace.heading);
	        /*
	         * This element is add to the calculation path.
	         */
	        ceb.info = path.tail;
	        // Orientation is set by the direction of travel: east or south means entry at terminal
	        // 1.
	        if ((newTrace.heading == EAST) || (newTrace.heading == SOUTH))
	            ceb.isPositive = false; // terminals 1,-
	        else
	            ceb.isPositive = true;
	        // Resistance is stored negated in the term, so KVL rows sum drops with sign.
	        path.tail.resistence -= // terminals 2,+
	         ceb.resistance;
	        if (ceb instanceof Battery)
	        {   if ((((newTrace.heading == NORTH) ||
                   (newTrace.heading == WEST)) &
                   ((Battery)ceb).positivePolarity == true) |
                   (((newTrace.heading == SOUTH) ||
                   (newTrace.heading == EAST)) &
                   ((Battery)ceb).positivePolarity == false))
            path.tail.voltage += 
             ((Battery)ceb).emf; // forward drop
	        else
	            path.tail.voltage -= 
	             ((Battery)ceb).emf; // inverse drop
        }
        /*
         * Continue tracing this circuit
         */
	    newTrace.next();
	    // The heading is reversed to the arrival direction, the reference from which nextHeading
	    // turns.
	    newTrace.heading = Trace.rotate(newTrace.heading, BEHIND);
	    mainStatus = nextHeading(newTrace);
        } // Until 1-way
        while (mainStatus == ONE_WAY);
        // Branch is finished, return status code.
	    if ((mainStatus == DONE) || (mainStatus == DEADWIRE))
            return mainStatus;
        // else, 1 or more intersections, so recurse through them.
        do
        {   path.addNew();
	        // traverse through this loop
	        subStatus = recurse(new Trace(newTrace));
	        if (subStatus == DONE)
	        {
                // pathVector is indexed by current ID, so it grows to fit before the term is
                // stored.
                if (pathVector.size() <= path.tail.currentID)
                   pathVector.setSize(path.tail.currentID + 1);
                pathVector.setElementAt(path.tail,path.tail.currentID);
                okCount++;
            }
            else
            {   getObject(newTrace.point, newTrace.heading).info.currentID =
                   DEADWIRE;
                // The dead branch's term takes no matrix column, so its ID is released.
                PathTerm.nextID--;
                if (okCount != 0)
                    retrace = 1;
            }
            path.pop();
            // When the branch just tried is the last one to the left, every exit from this node
            // has been done.
            if (newTrace.heading == Trace.rotate(newTrace.lastHeading, LEFT))
            {
                if (okCount == 0)
                    return DEADWIRE;
                break;
            }
	    /*
	     * Continue tracing this circuit
	     */
            subStatus = nextHeading(newTrace);
            if (okCount == 0)
            {   if (subStatus == DEADWIRE)
                   return DEADWIRE;
                if (subStatus == ONE_WAY)
                   return recurse(newTrace);
            }
            else if (subStatus == ONE_WAY)
                subStatus = newTrace.heading;
        } while (subStatus != DEADWIRE);
        /* If there was exactly one branch to retrace, then this node is
         * not an intersection otherwise we need to do the following.
         */
        if (okCount == 1 && retrace != 0)
            intersectionList.addHead(newTrace.point);
        else if (Trace.isIntersection(BB.grid[newTrace.point.x]
           [newTrace.point.y]))
            intersectionList.add(newTrace.point);
        return DONE;
    }

    /** Determines the current direction based on user input before continuing
      * with the recursion through the circuit.
	  * @param userCurrent Current direction
	  * @param gridInfo <CODE>BreadBoard</CODE> circuit element grid
       */
    public static void setCurrentDirection(int userCurrent, BreadBoard gridInfo)
    {
	    // The selected point is the element's upper or left end, so the first search runs north or
	    // west from it.
	    Point mesh = BreadBoard.selectedPoint;
	    CircuitObject ceb;
	    /* If selected object is vertical then search north and south. */
	    if (gridInfo.selectedObjectIsVertical)
	    {   
			/* Get the element to the south. */
			ceb = getObject(mesh, SOUTH);
            // If that side does not reach the selected object, the search restarts from the other
            // end.
            if (setCurrentDirectionRecurse(new Trace((new Point(mesh)),
               NORTH), userCurrent, gridInfo) == false)
            {
				/* Drop point one to the south. */
				mesh = new Point(mesh.x, mesh.y + 1);
				setCurrentDirectionRecurse(new Trace(mesh, SOUTH),
                  userCurrent, gridInfo);
			}

		}
		/* Else the element is not vertical, so search east and west. */
		else
	    {   // get the element to the east
			ceb = getObject(mesh, EAST);
			if (setCurrentDirectionRecurse(new Trace(mesh, WEST),
              userCurrent, gridInfo) == false)
			{
				//drop point one to the east, (for resistors)
				mesh = new Point(mesh.x + 1, mesh.y);
				setCurrentDirectionRecurse(new Trace(mesh, EAST),
                  userCurrent, gridInfo);
			}
		}
	    // ceb is set by both branches before this use.
	    ceb.userCurrent = userCurrent;
    }

	/** Recursively traverses the grid elements in the circuit to find the
	  * connecting switch to the directed elements.
	  * @param startTrace <CODE>Trace</CODE> current circuit location and heading
	  * @param userCurrent direction for the connected switch
	  * @param gridInfo <CODE>BreadBoard</CODE> circuit element grid
	  * @return <CODE>boolean</CODE> true if path connects to selected element.
	  */ 
    private static boolean setCurrentDirectionRecurse(Trace startTrace,
      int userCurrent, BreadBoard gridInfo)
    {   Trace trace = startTrace;
        // Reached an intersection without finding a connection
        if (Trace.isIntersection(gridInfo.grid[trace.point.x][trace.point.y]))
            return false;
        // The current heading becomes the arrival heading, so turns are measured relative to it.
        trace.lastHeading = trace.heading;
        // Try to move right without backtracking.
        for (int rotateHeading = Trace.rotate(trace.heading, RIGHT);
             rotateHeading != Trace.rotate(trace.lastHeading, BEHIND);
             rotateHeading = Trace.rotate(rotateHeading,LEFT))
        {   CircuitObject element = getObject(trace.point, rotateHeading);
	        if (element != null)
	        {   if (element == BreadBoard.selectedObject)
	                return true;
	            // Update heading and continue
	                trace.heading = rotateHeading;
	            /* Check to determine if we need to change current direction,
	             * based on the path we have used to get to this point.
	             */
	            if (userCurrent != CircuitObject.NO_DIRECTION)
	                if ((((trace.lastHeading == NORTH) ||
                       (trace.lastHeading == WEST)) &&
                   (((trace.heading == EAST) || (trace.heading == SOUTH)))) |
                   (((trace.heading == NORTH) || (trace.heading == WEST)) &&
                   (((trace.lastHeading == EAST) ||
                   (trace.lastHeading == SOUTH)))))
	                {
	                    // Reverse the direction on a turn between the
	                    // north/west and east/south headings.
	                    if (userCurrent == CircuitObject.NEG_DIRECTION)
	                        userCurrent = CircuitObject.POS_DIRECTION;
	                    else
	                        userCurrent = CircuitObject.NEG_DIRECTION;
	                }
	            trace.next();
	            element.userCurrent = userCurrent;
	            // Only the first branch found is followed, so this walk never explores
	            // intersections.
	            return setCurrentDirectionRecurse(trace, userCurrent,gridInfo);
	        }
        }
        // Hit a wall!
        return false;
    }

	/** Recursively traverses the grid elements in the circuit to set the
	  * potentials of the various junctions in the circuit.
	  * @param startTrace <CODE>Trace</CODE> current circuit location and heading
	  */
    private static void setPotentials(Trace startTrace)
    {   Trace trace = startTrace;
        // Get the potential at the current point.
	double potentialDrop = 
          BB.grid[trace.point.x][trace.point.y].potential;
	// The drop follows the element's orientation from recurse and uses the solved current.
	CircuitObject ceb = getObject(trace.point, trace.heading);
        // Walking against the direction the part was traced in (isPositive
        // marks a north or west trace) climbs the drop, so add it.
	if (ceb.isPositive ==
          ((trace.heading == SOUTH) || (trace.heading == EAST)))
	            potentialDrop += 
                      ceb.resistance*ceb.info.current;
	else // subtract the voltage drop
	            potentialDrop -= 
                      ceb.resistance*ceb.info.current;
	if (ceb instanceof Battery)
	{ 
		batteryInSegment = true;
	    if ((((trace.heading == NORTH) ||
              (trace.heading == WEST)) &
              ((Battery)ceb).positivePolarity == true) |
             (((trace.heading == SOUTH) ||
             (trace.heading == EAST)) &
             ((Battery)ceb).positivePolarity == false))
		 // forward drop
             potentialDrop += ((Battery)ceb).emf;
	    else
		// inverse drop
	        potentialDrop -= ((Battery)ceb).emf;
	 }
	 // A node already set keeps its value, so the first path to reach it defines its potential.
	 trace.next();
	 /* If this node is already writen, then resurns, as we have been here
	  * before and do not want to change it. The only time we would expect to
	  * affect this value would be if there was a component with terminals of
	  * zero and infinite resistance set into and existing path with a battery.
	  */
	 if (BB.grid[trace.point.x][trace.point.y].potentialSet)
        return;
     BB.grid[trace.point.x][trace.point.y].
         potential =
           potentialDrop;
     BB.grid[trace.point.x][trace.point.y].
         offset = potential.offset;
     BB.grid[trace.point.x][trace.point.y].
         potentialSet = true;
     // Try to move right first.
	 for (int rotateHeading = Trace.rotate(trace.heading, RIGHT);
          rotateHeading !=
          Trace.rotate(trace.lastHeading, BEHIND);
          rotateHeading = Trace.rotate(rotateHeading, LEFT))
	 {   if (getObject(trace.point, rotateHeading) != null)
         {   trace.heading = rotateHeading;
	         setPotentials(new Trace(trace));
	     }
     }
	}

    /** Converts the error number to a string error list.
      * @param errorCode <CODE>int</CODE> error number
      * @return <CODE>String</CODE> error description message
      */
     private static String singular(int errorCode)
    {   String S = "Problem encountered calculating circuit: ";
        switch (errorCode)
        {
            case 0: 	
                // row of zeroes
                S += "Matrix with zero row in decompose.";
                break;
            case 1: 	
                // matrix is singular
                S += "Singular matrix in decompose. Solve will divide by zero.";
                break;
            case 2: 
                // convergence
                S += "No convergence in Improve. Matrix is nearly singular.";
                break;
        }
        return S;
    }

    /** <CODE>solve</CODE> finds a solution to the system of linear equations of
      * the partially triangularized matrix.
      * <P><DL>
      * <DT>matrix - LU decomposed the matrix
      * <DT>v's - record of row interchanges
      * <DT>constants - right hand side vector
      * <DT>intial - solution vector</DL>
      * @param size <CODE>int</CODE> dimentions of square source matrix
      * @param dm <CODE>double[size][size]</CODE> decomposed source matrix
      * @param constants <CODE>double[size]</CODE> right hand side vector
      * @return <CODE>double[size]</CODE> solution vector
      */
    private static double[] solve(int size, double[][] dm, double[] constants)
    {
        // Forward pass for Ly = b using the permuted rows; L has an implied unit diagonal.
        double[] s1 = new double[size];
        // Solution of Ly = b
        // For each row i = 0,1,...,n-1
        for (int i = 0; i < size; i++)
        {   double r = 0.;
            // For each column j=0,1,...,i-1
            for (int j = 0; j < i; j++)
               r += dm[rowOrder[i]][j] * s1[j];
            s1[i] = constants[rowOrder[i]] - r;
        }
        // Solution of Ux = y
        // For each row i = n-1,n-2,...,0
        for (int i = size - 1; i >= 0; i--)
        {   double r = 0.;
            // For each column j=i+1,i+2,...,n-1
            for (int j = i + 1; j < size; j++)
                r += dm[rowOrder[i]][j] * s1[j];
            // A zero diagonal was rejected in decompose, so this division is defined.
            s1[i] = (s1[i] - r) / dm[rowOrder[i]][i];
        }
        return s1;
    }

    /** Setup and solve equation Matrix. The Equation matrix is maxtrix of
      * known terms in <AI>R</AI> elements by <AI>R</AI> elements size.
	  * @see #decompose
	  * @see #improve
	  * @see #solve
      */
    private void solveCircuit()
    {
        double[] constants;
        // nextID counts the distinct currents, giving a square system with one unknown per
        // current.
        int size = PathTerm.nextID;
        EquationElement p;
        double[][] matrix;
        // The first rows are KVL loop equations and the rest are KCL node equations, so the number
        // of loops plus intersections must equal nextID.
        matrix = new double[size][size];
        constants = new double[size];
        int rowCount = 0;
        /*
         * Build up the matrix to solve the circuit. Create a KVL line for each
         * linear row of resistors, note that resistors are never summed.
         */
        p = equationList.head;
        while (p != null)
        {   for (PathTerm pcb = p.element.head;
             pcb != null;
             pcb = pcb.next)
            {   matrix[rowCount][pcb.currentID] += pcb.resistence;
                constants[rowCount] -= pcb.voltage;
            }
            p = p.next;
            rowCount++;
        }
        CircuitObject ceb;
        IntersectionInfo intersectionInfo = intersectionList.head;
        // Add in the KCL elements.
        for (int j = equationList.size; j < size; j++)
        {   // Adjacent to a single intersection
            for (int side = 0; side < 4; side++)
            {   switch (side)
	            {
	                case NORTH:
	                    ceb = intersectionInfo.north;
	                    break;
	                case EAST:
	                    ceb = intersectionInfo.east;
	                    break;
	                case SOUTH:
	                    ceb = intersectionInfo.south;
	                    break;
	                case WEST:
	                    ceb = intersectionInfo.west;
	                    break;
	                default:
	                    ceb = null;
	                    break;
	        }
	        if (ceb == null)
	            continue;
	        // Each KCL row adds +-1e11 per current so its scale matches the resistance-sized KVL
	        // rows in the pivoting.
	        if (Trace.isPositive(ceb, side))
	            matrix[j][ceb.info.currentID] += LARGE_CURRENT;
	        else
	            matrix[j][ceb.info.currentID] -= LARGE_CURRENT;
            }
            intersectionInfo = intersectionInfo.next;
        }
        // Sized before decompose, which writes into it.
        rowOrder = new int[size];
        double[] currents;
	    try
        {   double[][] decomposed = decompose(size, matrix);
	        double[] initial =
	         solve(size, decomposed, constants);
	        currents =
	         improve(size, matrix, decomposed, constants, initial, 0);
        }
        catch (CalculationException exception)
        {
            // On failure, currents keep their prior values and the pass's lights are judged from
            // them.
            System.out.println("Error " + exception);
            return;
        }
        // Slot 0 belongs to the starting path, which is never stored by recurse.
        if (pathVector.elementAt(0) == null)
            pathVector.setElementAt(path.head, 0);
        else
            path.head.current = currents[0];
        for (int id = 0; id < size; id++)
            if (pathVector.elementAt(id) != null)
                ((PathTerm)pathVector.elementAt(id)).current = currents[id];
    }

    /** Error encountered in the decomposition and solution of the equation
      * matrix for the circuit maths. Normally, this is caused by a row of
      * zeroes in the <CODE>EquationList</CODE> returned from the 
      * <CODE>EquationBuilder </CODE>method.
      * @see EquationList
      */
    static class CalculationException extends Exception
    {
        private final Calculate owner;

        public CalculationException(Calculate calculate, String s)
        {   super(s);
            this.owner = calculate;
        }
    }

    /** <CODE>IntersectionInfo</CODE> is a simple structure to list of all
      * circuit elements connected to an intersection. This information is 
      * grouped and placed into a linked list for each intersection found.
      * @see Calculate
      * @see EquationList
      * @see IntersectionList
      */
    class IntersectionInfo
    {
        /** The circuit element connected to the north.
          * @see CircuitObject
          */
        public CircuitObject north;

        /** The circuit element connected to the east.
          * @see CircuitObject
          */
        public CircuitObject east;

        /** The circuit element connected to the south.
          * @see CircuitObject
          */
        public CircuitObject south;

        /** The circuit element connected to the west.
          * @see CircuitObject
          */
        public CircuitObject west;
                
        /** Pointer to the next intersection in the list. 
          * @see IntersectionList
          */
        public IntersectionInfo next;
    }

    /** The <CODE>IntersectionList</CODE> linked-list class is used to store the
      * elements connected at each intersection in the circuit. These
      * intersections and connected <CODE>CircuitObject</CODE>s will be used for
      * calculation of potential differences in the circuit.
      * @see Calculate
      * @see IntersectionInfo
      * @see CircuitObject
      */
    class IntersectionList
    {
        IntersectionInfo head;
        IntersectionInfo tail;

	/** Adds a new <CODE>IntersectionInfo</CODE> structure to the list.
	  * @param intersectionInfo <CODE>IntersectionInfo</CODE> element to add
          */
        public void add(IntersectionInfo intersectionInfo)
        {   if (head == null)
            {   tail = intersectionInfo;
                head = intersectionInfo;
            }
            else
            {   tail.next = intersectionInfo;
                tail = intersectionInfo;
            }
	    }

	/** Locates the <CODE>IntersectionInfo</CODE> connected at the current
	  * grid location.
	  * @param point <CODE>Point</CODE> representing grid location of the 
	  * intersection
	  */
	    public void add(Point point)
	    {   add(createIntersection(point));
        }

	/** Adds a new <CODE>IntersectionInfo</CODE> structure to the list.
	  * @param intersectionInfo <CODE>IntersectionInfo</CODE> element to add
          */
        public void addHead(IntersectionInfo intersectionInfo)
        {   intersectionInfo.next = head;
            head = intersectionInfo;
            if (tail == null)
                tail = head;
        }

	/** Locates the <CODE>IntersectionInfo</CODE> connected at the current
	  * grid location.
	  * @param point <CODE>Point</CODE> representing grid location of the
	  * intersection
	  */
	    public void addHead(Point point)
	    {   addHead(createIntersection(point));
	    }

	/** Searches the grid for <CODE>IntersectionInfo</CODE> and stores it in
	  * to the specific location structure.
          * @param point <CODE>Point</CODE> representing grid location of the 
	  * intersection to find
	  */
        private IntersectionInfo createIntersection(Point point)
	{   CircuitObject ceb;
            IntersectionInfo intersectionInfo = 
	       new IntersectionInfo();
	    // Check for each of the four directions from the point.
            for (int j = 0; j < 4; j++)
            // Get the element in that direction.
            {   ceb = getObject(point, j);
	    // If non-null and not a looped back source then add it to list.
                if (ceb != null && ceb.info.currentID != DEADWIRE)
                    switch (j)
                    {   case NORTH:
                            intersectionInfo.north = ceb;
                            break;
                        case EAST:
                            intersectionInfo.east = ceb;
                            break;
                        case SOUTH:
                            intersectionInfo.south = ceb;
                            break;
                        case WEST:
                            intersectionInfo.west = ceb;
                    }
            }
            return intersectionInfo;
        }
    }

    /** The <CODE>EquationList</CODE> is a linked-list containing an equation for
      * each of the <CODE>PathList</CODE> found in the circuit being traced by
      * <CODE>recurse</CODE>.
      * @see Calculate
      * @see EquationElement
      * @see PathList
      * @see PathTerm
      */
    class EquationList
    {
        /** The size of the list(&gt;=0)
          */
        public int        size;

        /** Pointer to the first element in the list. 
          * @see EquationElement
          */
        public EquationElement head;

        /** Pointer to the last element in the list. 
          * @see EquationElement
          */
        public EquationElement tail;

        public EquationList()
        {   size = 0;
        }

	/** Creates an <CODE>EquationElement</CODE> to hold the passed pathList
	  * and adds it to the linked list.
	  * @param pathList <CODE>PathList</CODE> element to add
	  */
        public void add(PathList pathList)
        {   EquationElement equationElement =
                       new EquationElement(pathList);
            if (head == null)
            {   tail = equationElement;
                head = equationElement;
            }
            else
            {   tail.next = equationElement;
                tail = equationElement;
            }
            size++;
        }
    }

    /** The <CODE>EquationElement</CODE> class is linked-list entry to hold the
      * equation built for each <CODE>PathList</CODE> found in the circuit being
      * traced by <CODE>recurse</CODE>.
      * @see Calculate
      * @see EquationList
      * @see PathList
      * @see PathTerm
      */
    class EquationElement
    {
	/** Pointer to the next element in the list. 
          * @see EquationElement
          */
	    public EquationElement next;

	/** List of <CODE>PathTerm</CODE>s for this segment of the circuit. 
	  * @see PathList
	  * @see PathTerm
          */
            public PathList element;

        public EquationElement(PathList pathList)
        {   element = pathList;
        }
    }
}
