/*
 * Lays out a grid of connection points as a Swing component and stores circuit objects on the
 * edges between neighbouring points, each object referenced from the GridElement slots at both of
 * its ends. Mouse presses and releases drive editing: the selected tool decides whether a release
 * erases, selects a point or object, toggles a value label, lays a run of wires or places one
 * component, and each erase, wire run or component placed by a release is followed by constructing
 * a Calculate on this board. addObject also seeds a new object's userCurrent from the objects
 * already touching its two ends. paint draws objects, points, a potential label or drag preview,
 * and any added label images. A separate thread started by start shifts the shared
 * CircuitObject.animationPos and repaints until stop clears the thread field.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;

public class BreadBoard extends JComponent implements MouseListener, MouseMotionListener, Runnable {
    /**
     * When false, mousePressed and mouseReleased return at once; mouseDragged does not check it
     * but acts only while designing.
     */
    public boolean mouseListen = true;  // listen for mouse events
    public static final Color pointColor = Color.black; // color of connect point
    public static final Color boardColor = Color.lightGray;
    /**
     * Diameter in pixels of each connection dot; paint draws the selected point two pixels larger.
     */
    public static int pointSize = 3; // size of point
    /**
     * Pixels between neighbouring grid points. boardSize is derived from it only in the
     * constructor, so a later change shifts gridToPixel, pixelToGrid and the hit tests but not the
     * component size.
     */
    public int spacing = 24; // grid spacing
    /**
     * One of the DisplayPanel tool codes; a negative value makes mousePressed start no drag.
     */
    public int selectedTool = DisplayPanel.WIRE; // selected tool
    /**
     * Static, so every BreadBoard shares it. paint shows the potential label only while this is
     * null, and also sets it briefly to the drag preview object.
     */
    public static CircuitObject selectedObject = null; // highlighted object
    public boolean selectedObjectIsVertical = false; // orientation of highlighted object
    /**
     * Holds grid coordinates once set by the select tool; static like selectedObject.
     */
    public static Point selectedPoint = null;    // node which is selected to measure the potential
    public Dimension gridSize; // dimensions of grid in points
    public Dimension boardSize; // dimensions of grid in pixels
    /**
     * Indexed [x][y]. A horizontal object sits in east of its left point and west of its right
     * point; a vertical one sits in south of its upper point and north of its lower point.
     */
    protected GridElement grid[][]; // grid arrays containing the circuit objects
    private ActionListener actionListener;
    /**
     * Pixel coordinates, clamped to the centres of the outermost grid points.
     */
    private Point mouse = new Point(0,0); // mouse drag position
    /**
     * Pixel position of the grid point where the current drag began, snapped by nearPoint in
     * mousePressed.
     */
    private Point oldMouse = new Point(0,0);  // previous mouse drag position
    /**
     * True from a mousePressed that found a start point until the next mouseReleased; paint and
     * mouseReleased preview or place components only while it is set.
     */
    private boolean designing = false; // build mode
    /**
     * Milliseconds between frames, so the animation advances about twice a second.
     */
    private int sleepTime = 500;    // sleep time between animation frames
    public Thread thread; // animation thread
    /**
     * Parallel to labelPoints: the element at each index of one belongs with the same index of the
     * other, which addLabelImage keeps in step and paint relies on.
     */
    private Vector labelImages = new Vector();
    private Vector labelPoints = new Vector();
    /**
     * Working fields reused by paint on each call to walk the two label vectors together.
     */
    Enumeration enumLabelPoints;
    Enumeration enumLabelImages;
    int labelImageHeight;
    int labelImageWidth;
    Point2D.Double labelImagePoint;
    Image labelImage;
    /**
     * CONVENTIONAL moves animationPos up each frame; any other value moves it down.
     */
    private int animationDirection = 0; // direction of the current animation
    public static final int CONVENTIONAL = 0; // conventional current arrows
    public static final int ELECTRON = 1; // electron flow arrows

    /** creates a breadboard */
    public BreadBoard(int width, int height) {
        // initialize properties
        addMouseListener(this);
        addMouseMotionListener(this);
        // width and height count grid points, not pixels. For example, 10 by 8 points at spacing
        // 24 give a 240 by 192 pixel board whose points sit at 12, 36, up to 228 across.
        boardSize = new Dimension(width * spacing, height * spacing);
        gridSize = new Dimension(width, height);
        grid = new GridElement[width][height];
        // Every cell gets its own empty GridElement, so later code reads slots without checking
        // the element itself for null.
        for (int x = 0; x < gridSize.width; x++) {
            for (int y = 0; y < gridSize.height; y ++) {
                grid[x][y] = new GridElement();
            }
        }
        setDoubleBuffered(true);
        setBackground(Color.white);
    }

    /** adds a selection listener */
    public void addActionListener(ActionListener l) {
        // A null listener is ignored; others are chained through AWTEventMulticaster so several
        // can receive the select event.
        if (l == null) {
           return; 
        }
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    /** adds a circuit object to the breadboard; adjusts conventional current flow */
    public void addObject(CircuitObject object, Point point, boolean vertical) {
        // add object to grid
        if (vertical) {
            // Both ends get the same reference, so an erase through the start point clears the
            // other end too. point must leave room for the second end inside the grid.
            grid[point.x][point.y].south = object;
            grid[point.x][point.y + 1].north = object;
        } else {
            grid[point.x][point.y].east = object;
            grid[point.x + 1][point.y].west = object;
        }
        // Passing null erases whatever sat on that edge and skips the direction logic below.
        if (object == null) {
            return;
        }
        // When several neighbours connect, the last one checked wins.
        int aConnections = 0;
        int bConnections = 0;
        int aCurrent = CircuitObject.NO_DIRECTION;
        int bCurrent = CircuitObject.NO_DIRECTION;
        boolean aFlip = false;
        boolean bFlip = false;
        GridElement current;
        
        // determine conventional current flow at point A and check for horizontal connections
        current = this.grid[point.x][point.y];
        if (current.north != null && current.north != object) {
            aCurrent = current.north.userCurrent;
            aConnections += 1;
        }
        if (current.east != null && current.east != object) {
            if (vertical) {
                aCurrent = current.east.userCurrent;
                aConnections += 1;
                aFlip = true;
            }
        }
        if (current.south != null && current.south != object) {
            if (!vertical) {
                aCurrent = current.south.userCurrent;
                aConnections += 1;
                aFlip = true;
            }
        }
        if (current.west != null && current.west != object) {
            aCurrent = current.west.userCurrent;
            aConnections += 1;
        }
        // Swaps POS_DIRECTION and NEG_DIRECTION and leaves NO_DIRECTION as it is. For example, an
        // east wire with POS_DIRECTION at the top of a vertical object gives NEG_DIRECTION.
        if (aFlip) {
            aCurrent = (aCurrent == CircuitObject.POS_DIRECTION ? CircuitObject.NEG_DIRECTION : (aCurrent == CircuitObject.NEG_DIRECTION ? CircuitObject.POS_DIRECTION : CircuitObject.NO_DIRECTION));
        }
        
        // determine conventional current flow at point B and check for horizontal connections
        bFlip = false;
        // Point B is the right or lower end. East and south neighbours start at B and count
        // unchanged, while a north neighbour of a horizontal object or a west neighbour of a
        // vertical one ends at B and is flipped.
        if (vertical) {
            current = this.grid[point.x][point.y + 1];
        } else {
            current = this.grid[point.x + 1][point.y];
        }
        if (current.north != null && current.north != object) {
            if (!vertical) {
                bCurrent = current.north.userCurrent;
                bConnections += 1;
                bFlip = true;
            }
        }
        if (current.east != null && current.east != object) {
            bCurrent = current.east.userCurrent;
            bConnections += 1;
        }
        if (current.south != null && current.south != object) {
            bCurrent = current.south.userCurrent;
            bConnections += 1;
        }
        if (current.west != null && current.west != object) {
            if (vertical) {
                bCurrent = current.west.userCurrent;
                bConnections += 1;
                bFlip = true;
            }
        }
        if (bFlip) {
            bCurrent = (bCurrent == CircuitObject.POS_DIRECTION ? CircuitObject.NEG_DIRECTION : (bCurrent == CircuitObject.NEG_DIRECTION ? CircuitObject.POS_DIRECTION : CircuitObject.NO_DIRECTION));
        }
        
        // set conventional current flow for new object
        if ((aConnections == 1 && bConnections == 1) && (bCurrent == aCurrent)) {
            // The direction is copied only from an end with exactly one neighbour. If both ends
            // have one, the two must agree; otherwise the end with one wins when the other has
            // none or several. Any other mix, such as one neighbour at each end with different
            // directions, or none at all, leaves userCurrent as the object already had it.
            // Example: a wire added with a single POS_DIRECTION wire west of A and nothing at B
            // takes POS_DIRECTION.
            object.userCurrent = aCurrent;
        } else if (aConnections == 1 && (bConnections == 0 || bConnections > 1)) {
            object.userCurrent = aCurrent;
        } else if (bConnections == 1 && (aConnections == 0 || aConnections > 1)) {
            object.userCurrent = bCurrent;
        }    
    }

    /** adds a wire to the breadboard starting at point with length l */
    public void addWire(Point point, int l, boolean vertical) {
        // l counts grid steps and may be negative, since the two-point form orders the ends. With
        // a positive l, the caller's point is the one advanced in place and ends at the far end.
        if (vertical) {
            addWire(point, new Point(point.x, point.y + l));
        } else {
            addWire(point, new Point(point.x + l, point.y));
        }
    }

    /** adds a wire to the breadboard between the two points */
    public void addWire(Point point1, Point point2) {
        Point pointA;
        Point pointB;
        
        // find which point is pointA and which point is pointB
        if (point1.y < point2.y || point1.x < point2.x) {
            pointA = point1;
            pointB = point2;
        } else {
            pointA = point2;
            pointB = point1;
        }
        // Equal x means vertical. Two equal points add nothing because neither loop runs.
        if (point1.x == point2.x) { // vertical wire
            // add wire objects
            while (pointA.y < pointB.y) {
                addObject(new Wire(), pointA, true);
                // pointA is one of the Points passed in and is moved in place; addObject reads its
                // coordinates before each step.
                pointA.y += 1;
            }
        } else { // horizontal wire
            // add wire objects
            while (pointA.x < pointB.x) {
                addObject(new Wire(), pointA, false);
                pointA.x += 1;
            }
        }
    }

    /** clears the breadboard of all components */
    public void clearBoard() {
        // Replaces each GridElement rather than clearing its slots, and drops every label image
        // along with its position.
        for (int x = 0; x < gridSize.width; x++) {
            for (int y = 0; y < gridSize.height; y ++) {
                grid[x][y] = new GridElement();
            }
        }
        this.labelImages = new Vector();
        this.labelPoints = new Vector();
    }

    /** returns the minimum size of the breadboard component */
    public Dimension getMinimumSize() {
        // Returns a copy, so callers can't change boardSize through the result.
        return new Dimension(boardSize);
    }

    /** returns the desired size of the breadboard component */
    public Dimension getPreferredSize() {
        return new Dimension(boardSize);
    }

    /** converts point on grid to pixels*/
    public Point gridToPixel(Point point) {
        // Grid point (0,0) sits half a spacing in from the corner: at spacing 24, (3,2) maps to
        // pixel (84,60).
        return new Point(spacing / 2 + point.x * spacing, spacing / 2 + point.y * spacing);
    }

    public void mouseClicked(MouseEvent e) {
    }

    /** draws position of mouse while adding a component */
    public void mouseDragged(MouseEvent e) {
        // Tracks the mouse only during a drag that mousePressed started. The position is clamped
        // to the first and last grid point centres so the preview never leaves the board; while
        // the animation runs, its thread repaints instead.
        if (designing) {
            mouse.x = e.getX();
            mouse.y = e.getY();
            if (mouse.x <= spacing / 2) {
                mouse.x = spacing / 2;
            } else if (mouse.x > boardSize.width - spacing / 2) {
                mouse.x = boardSize.width - spacing / 2;
            }
            if (mouse.y <= spacing / 2) {
                mouse.y = spacing / 2;
            } else if (mouse.y > boardSize.height - spacing / 2) {
                mouse.y = boardSize.height - spacing / 2;                
            }
            if (!CircuitObject.animation) {
                repaint();
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    /** starts to add a component to the breadboard */
    public void mousePressed(MouseEvent e) {
        if (!mouseListen) {
            return;
        }
        // Snaps the press to the nearest grid point in pixels; with tolerance spacing / 2, every
        // non-negative position is in range of some point.
        oldMouse = nearPoint(e.getX(), e.getY(), spacing / 2);
        // A negative selectedTool leaves designing false, so the release does nothing that depends
        // on a drag.
        if (oldMouse == null || selectedTool < 0) {
        } else {
            // constrain point
            if (oldMouse.x < spacing / 2) {
                oldMouse.x = spacing / 2;
            } else if (oldMouse.x > boardSize.width) {
                oldMouse.x -= spacing;
            }
            if (oldMouse.y < spacing / 2) {
                oldMouse.y = spacing / 2;
            } else if (oldMouse.y >= boardSize.height) {
                oldMouse.y -= spacing;            
            }
            mouse = new Point(e.getX(), e.getY());
            if (mouse.x <= spacing / 2) {
                mouse.x = spacing / 2;
            } else if (mouse.x > boardSize.width - spacing / 2) {
                mouse.x = boardSize.width - spacing / 2;
            }
            if (mouse.y <= spacing / 2) {
                mouse.y = spacing / 2;
            } else if (mouse.y > boardSize.height - spacing / 2) {
                mouse.y = boardSize.height - spacing / 2;                
            }
            // Set only when a start point exists and a tool is chosen; mouseReleased clears it
            // again.
            designing = true;
            if (!CircuitObject.animation) {
                repaint();
            }       
        }
    }

    /** finishes adding component or displays value */
    public void mouseReleased(MouseEvent e) {
        if (!mouseListen) {
            return;
        }
        // point is filled in place by nearObject for the eraser, select and display tools.
        Point point = new Point();
        CircuitObject circuitObject = null;
        boolean vertical = true;
        boolean nearObject;
        
        // The eraser clears whichever edge nearObject finds nearest, whether or not something sits
        // there.
        if (selectedTool == DisplayPanel.ERASER) { // eraser tool
            addObject(null, point, nearObject(e.getX(), e.getY(), point));
            new Calculate(this);
        } else if (selectedTool == DisplayPanel.SELECT) { // potential tool
            selectedObject = null;
            // A release within spacing / 6 pixels of a grid point (4 at spacing 24) selects that
            // point and clears selectedObject, which makes paint show its potential. Otherwise the
            // nearest edge's object is selected, and selectedPoint holds that edge's start point.
            selectedPoint = nearPoint(e.getX(), e.getY(), spacing / 6);
            if (selectedPoint != null) {
                selectedPoint = pixelToGrid(selectedPoint);
            } else {
                selectedObjectIsVertical = nearObject(e.getX(), e.getY(), point);
                if (selectedObjectIsVertical) {
                    selectedObject = grid[point.x][point.y].south;
                } else {
                    selectedObject = grid[point.x][point.y].east;
                }
                selectedPoint = point;
            }
            // Listeners learn of each selection through an ACTION_PERFORMED event with the command
            // select.
            if (actionListener != null ) {
                actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "select"));
            }
        } else if (selectedTool == DisplayPanel.DISPLAY) { // value tool
            // Flips the value label of the object on the nearest edge; an empty edge is left
            // alone.
            nearObject = nearObject(e.getX(), e.getY(), point);
            if (nearObject && grid[point.x][point.y].south != null) {
                grid[point.x][point.y].south.displayValue = !grid[point.x][point.y].south.displayValue;
            } else if (!nearObject && grid[point.x][point.y].east != null) {
                grid[point.x][point.y].east.displayValue = !grid[point.x][point.y].east.displayValue;
            }
        } else if (selectedTool == DisplayPanel.WIRE && designing) {
            Point pointB;
            // A wire follows only the axis with the larger drag distance, so a diagonal drag
            // becomes a straight run. A release whose projected end snaps back to the start adds
            // nothing, but Calculate is still constructed.
            if (Math.abs(mouse.x - oldMouse.x) > Math.abs(mouse.y - oldMouse.y)) {
                pointB = nearPoint(mouse.x, oldMouse.y, spacing / 2);
            } else {
                pointB = nearPoint(oldMouse.x, mouse.y, spacing / 2);
            }
            if (pointB == null || pointB.equals(oldMouse)) {
            } else {
                addWire(pixelToGrid(oldMouse), pixelToGrid(pointB));
            }
            new Calculate(this);            
        } else if (designing && !oldMouse.equals(mouse)) {
            // Objects are always stored from their left or upper point, so a drag left or up
            // starts the object one spacing before the press point. Example at spacing 24: a press
            // at (60,36) and release at (30,40) give point (36,36), grid (1,1), horizontal,
            // spanning to the pressed point (2,1).
            if (Math.abs(mouse.x - oldMouse.x) > Math.abs(mouse.y - oldMouse.y)) {
                    vertical = false;
                    if (mouse.x < oldMouse.x) {
                        point = new Point(oldMouse.x - spacing, oldMouse.y); 
                    } else {
                        point = new Point (oldMouse);
                    }
            } else {
                if (mouse.y < oldMouse.y) {
                    vertical = true;
                    point = new Point (oldMouse.x, oldMouse.y - spacing);
                } else {
                    point = new Point (oldMouse);
                }                    
            }
            
            // A tool not listed here leaves circuitObject null, so addObject then clears that
            // edge.
            switch(selectedTool) {
                case DisplayPanel.RESISTOR:
                    circuitObject = new Resistor();
                    break;
                case DisplayPanel.SWITCH:
                    circuitObject = new Switch();
                    break;
                case DisplayPanel.AMMETER:
                    circuitObject = new Ammeter();
                    break;
                case DisplayPanel.VOLTMETER:
                    circuitObject = new Voltmeter();
                    break;
                case DisplayPanel.BATTERY:
                    circuitObject = new Battery();
                    ((Battery) circuitObject).positivePolarity = Battery.defaultPositivePolarity;
                    break;
                case DisplayPanel.LIGHT:
                    circuitObject = new Light();
                    break;
            }
            addObject(circuitObject, pixelToGrid(point), vertical);
            new Calculate(this);
        }
        // Every release ends the drag, including releases that did not use it; repaint is left to
        // the animation thread while it runs.
        designing = false;
        if (!CircuitObject.animation) {
            repaint();
        }
    }
    
    /** stores the grid position of the object nearest to the mouse point in point; returns true if it is vertical */
    private boolean nearObject(int pixelX, int pixelY, Point point) {
        boolean vertical = true;
        // Splits the grid cell under the pixel along its two diagonals and picks the edge of the
        // triangle the pixel falls in. Top and left edges stay at the cell's upper-left point;
        // right and bottom move one point over. Example at spacing 24: pixel (30,14) has modX 18
        // and modY 2 in cell (0,0), so it picks the horizontal edge from (0,0) to (1,0).
        int modX = (pixelX + spacing / 2) % spacing;
        int modY = (pixelY + spacing / 2) % spacing;
        // Subtracting the remainders gives the pixel of the cell's upper-left grid point.
        Point gridPoint = pixelToGrid(new Point(pixelX - modX, pixelY - modY));
        // modX > modY means the pixel is above the main diagonal; comparing modY with spacing -
        // modX tests the other diagonal.
        if (modX > modY) {
            if (modY < spacing - modX) {
                vertical = false;
            } else {
                gridPoint.x += 1;
            }
        } else if (modY >= spacing - modX) {
            vertical = false;
            gridPoint.y += 1;
        }
        point.setLocation(gridPoint);
        return vertical;
    }
    
    /** returns nearest point or null if none */
    public Point nearPoint(int pixelX, int pixelY, int tolerance) {
        // modX and modY are the distances past the previous grid point on each axis, from 0 up to
        // spacing - 1, so a value near 0 or near spacing is close to a point. Example at spacing
        // 24, tolerance 12: pixel (15,34) gives modX 3 and modY 22, snapping to pixel (12,36),
        // grid point (0,1).
        int modX = (pixelX + (spacing / 2)) % spacing;
        int modY = (pixelY + (spacing / 2)) % spacing;
        // Both axes must be in range. The result stays in pixels, so callers convert it with
        // pixelToGrid.
        if ((modX <= tolerance || modX >= spacing - tolerance) && (modY <= tolerance || modY >= spacing - tolerance)) {
            int xClip;
            int yClip;
            if (modX <= tolerance) {
                xClip = pixelX - modX;
            } else {
                xClip = pixelX + (spacing - modX);
            }
            if (modY <= tolerance) {
                yClip = pixelY - modY;
            } else {
                yClip = pixelY + (spacing - modY);
            }
            return new Point(xClip, yClip);
        }
        return null;
    }

    public void paint(Graphics g) {
        Point graphic = new Point(0, 0);
        Point point;
        boolean vertical = true;
        CircuitObject object = null;
        
        // draw the objects
        while (graphic.y < gridSize.height) {
            graphic.x = 0;
            while (graphic.x < gridSize.width) {
                // Each object is drawn once, from the east or south slot of its left or upper
                // point, since the west or north reference at its other end is the same object.
                if (grid[graphic.x][graphic.y].east != null) {
                    CircuitObject.draw(g, grid[graphic.x][graphic.y].east, gridToPixel(graphic), false, spacing);
                }
                if (grid[graphic.x][graphic.y].south != null) {
                    CircuitObject.draw(g, grid[graphic.x][graphic.y].south, gridToPixel(graphic), true, spacing);
                }
                
                // draw the points
                g.setColor(pointColor);
                // Points are visited left to right and top to bottom, so each dot is drawn after
                // every object that touches it.
                g.fillOval(gridToPixel(graphic).x - pointSize / 2, gridToPixel(graphic).y - pointSize / 2, pointSize, pointSize);
                graphic.x ++;
            }
            graphic.y ++;
        }
        
        // draw the label providing the potential at the selected point
        if (selectedPoint != null && selectedObject == null) {
            point = selectedPoint;
            g.setColor(CircuitObject.designColor);
            g.fillOval(gridToPixel(point).x - (pointSize + 2) / 2, gridToPixel(point).y - (pointSize + 2) / 2, pointSize + 2, pointSize + 2);
            FontMetrics metrics = g.getFontMetrics();
            // Reached only with selectedPoint set, which selectedPotential needs.
            String string = NumberField.doubleToString(selectedPotential(), CircuitObject.sigFigs, CircuitObject.minVoltageExp) + " V";
            // The label box sits a quarter spacing below the point, with a fixed height of 19
            // pixels and a width of the text plus 7.
            int stringHeight = 19;
            int stringWidth = metrics.stringWidth(string) + 7;
            g.setColor(new Color(0xFFFFDF));
            g.fillRect(gridToPixel(point).x - stringWidth / 2, gridToPixel(point).y + spacing / 4, stringWidth - 1, stringHeight - 1);
            g.setColor(Color.black);
            g.drawRect(gridToPixel(point).x - stringWidth / 2, gridToPixel(point).y + spacing / 4, stringWidth - 1, stringHeight - 1);
            g.drawString(string, gridToPixel(point).x - (stringWidth - 8) / 2, gridToPixel(point).y + spacing / 4 + stringHeight / 2 + metrics.getMaxDescent() + 1);

        } else if (designing & selectedTool == DisplayPanel.WIRE) {
            // The wire preview is a single line along whichever axis the drag has moved further,
            // matching what mouseReleased will add.
            g.setColor(CircuitObject.designColor);
            if (Math.abs(mouse.x - oldMouse.x) > Math.abs(mouse.y - oldMouse.y)) {
                g.drawLine(oldMouse.x, oldMouse.y, mouse.x, oldMouse.y);                        
            } else {
                g.drawLine(oldMouse.x, oldMouse.y, oldMouse.x, mouse.y);                                            
            }
        } else if (designing && !oldMouse.equals(mouse)) {
            // Builds a fresh object of the chosen tool only for this preview, using the same
            // start-point rule as mouseReleased. point is in pixels here because
            // CircuitObject.draw takes pixel positions throughout paint.
            if (Math.abs(mouse.x - oldMouse.x) > Math.abs(mouse.y - oldMouse.y)) {
                    vertical = false;
                    if (mouse.x < oldMouse.x) {
                        point = new Point(oldMouse.x - spacing, oldMouse.y); 
                    } else {
                        point = oldMouse;
                    }
            } else {
                if (mouse.y < oldMouse.y) {
                    vertical = true;
                    point = new Point(oldMouse.x, oldMouse.y - spacing);
                } else {
                    point = oldMouse;
                }               
            } 
            
            switch(selectedTool) {
                case DisplayPanel.RESISTOR:
                    object = new Resistor();
                    break;
                case DisplayPanel.SWITCH:
                    object = new Switch();
                    break;
                case DisplayPanel.AMMETER:
                    object = new Ammeter();
                    break;
                case DisplayPanel.VOLTMETER:
                    object = new Voltmeter();
                    break;
                case DisplayPanel.BATTERY:
                    object = new Battery();
                    ((Battery) object).positivePolarity = Battery.defaultPositivePolarity;
                    break;
                case DisplayPanel.LIGHT:
                    object = new Light();
                    break;                        
            }
            // selectedObject is set only around this draw call and then cleared, so the preview is
            // passed to draw as the selected object while its value label is off.
            selectedObject = object;
            object.displayValue = false;
            CircuitObject.draw(g, object, point, vertical, spacing);
            selectedObject = null;
        }
        
        // Label coordinates are in units of spacing from the component corner, not grid indices:
        // each image is centred on (x * spacing, y * spacing). So 0.5 lands on grid point 0, and
        // 1.0 lands halfway between points 0 and 1.
        enumLabelPoints = labelPoints.elements();
        g.setColor(Color.black);
        
        for (enumLabelImages = labelImages.elements(); enumLabelImages.hasMoreElements(); ) {
            labelImagePoint = (Point2D.Double) enumLabelPoints.nextElement();
            labelImage = (Image) enumLabelImages.nextElement();
            labelImageHeight = labelImage.getHeight(this);
            labelImageWidth = labelImage.getWidth(this);
            g.drawImage(labelImage, (int) (labelImagePoint.x * spacing - labelImageWidth / 2), (int) (labelImagePoint.y * spacing - labelImageHeight / 2), this);
        }
    }

    /** add label image to vector for display */
    public void addLabelImage(Image labelImage, double pointX, double pointY) {
        // Images and positions are appended in pairs, keeping both vectors the same length for
        // paint; clearBoard drops both.
        labelImages.addElement(labelImage);
        labelPoints.addElement(new Point2D.Double(pointX, pointY));
    }

    /** converts pixels to grid */
    public Point pixelToGrid(Point pixel) {
        // Inverse of gridToPixel using integer division, so at spacing 24, pixels 0 to 35 all give
        // 0 and 36 gives 1.
        return new Point((pixel.x - spacing / 2) / spacing, (pixel.y - spacing / 2) / spacing);
    }

    /** removes an action listener */
    public void removeActionListener(ActionListener l) {
        // Does nothing when no listener was ever added.
        if (actionListener != null) {
            actionListener = AWTEventMulticaster.remove(actionListener, l);
        }
    }

    /** sets current animation direction | CONVENTIONAL = 0 | ELECTRON = 1.*/
    public void setAnimationDirection(int direction) {
        // Any value other than CONVENTIONAL runs the animation in the electron direction.
        animationDirection = direction;
    }

    /** runs the animation */
    public void run() {
        // Setting thread to null in stop, or to a new thread in a later start, ends this loop
        // after the current sleep.
        while (thread == Thread.currentThread()) {
            // Conventional flow steps animationPos up by 6 and wraps to 2: at spacing 24 it runs
            // 0, 6, 12, 18 and then cycles 2, 8, 14, 20. Electron flow steps down and wraps to
            // spacing - 4, cycling 20, 14, 8, 2.
            if (animationDirection == CONVENTIONAL) {
                CircuitObject.animationPos += 6;
                if (CircuitObject.animationPos + 1 >= spacing) {
                    CircuitObject.animationPos = 2;
                }
            } else {
                CircuitObject.animationPos -= 6;
                if (CircuitObject.animationPos - 1 <= 0) {
                    CircuitObject.animationPos = spacing - 4;
                }
            }
            repaint();
            // Interruption is ignored and only the thread field ends the loop, so after stop the
            // thread may take up to sleepTime to finish.
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
            }
        }
    }

    /** return potential to ground of selected point */
    public double selectedPotential() {
        // Requires selectedPoint to be set and in grid coordinates. The result adds the element's
        // own potential to its offset's value; an element with no offset yields NaN.
        Point point = selectedPoint;
        if (this.grid[point.x][point.y].offset == null) {
            return Double.NaN;
        } else {
            return this.grid[point.x][point.y].offset.value + this.grid[point.x][point.y].potential; 
        }
    }

    /** show or hide the labels of all the objects */
    public void showAllValues(boolean show) {
        // Walks only east and south slots, which reaches every object once.
        Point point = new Point(0, 0);
        while (point.y < gridSize.height) {
            point.x = 0;
            while (point.x < gridSize.width) {
                if (grid[point.x][point.y].east != null) {
                    grid[point.x][point.y].east.displayValue = show;
                }
                if (grid[point.x][point.y].south != null) {
                    grid[point.x][point.y].south.displayValue = show;
                }
                point.x ++;
            }
            point.y ++;
        }
        if (!CircuitObject.animation) {
            repaint();
        }
    }
    
    /** starts the animation thread */
    public void start() {
        // A second start while the field is set does nothing. Setting CircuitObject.animation
        // makes the board's other handlers skip their own repaint, leaving redraws to this thread,
        // which begins from animationPos 0.
        if (thread == null) {
            thread = new Thread(this);
            thread.setPriority(Thread.MAX_PRIORITY);
            CircuitObject.animation = true;
            CircuitObject.animationPos = 0;
            thread.start();
        }
    }

    /** stops the animation thread */
    public void stop() {
        // Clearing the field ends run after its current sleep and lets a later start create a new
        // thread. The repaint then draws once more with animation off.
        if (thread != null && thread.isAlive()) {
            thread = null;
            CircuitObject.animation = false;
            repaint();
        }
    }
    
    
}
