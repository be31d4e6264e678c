package ca.cyrovio.phas.map.circuitBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Before;
import org.junit.Test;

/** The solver on circuits whose currents and potentials are worked out by hand. */
public class CalculateTest {
    private static final double EPS = 1e-6;
    private BreadBoard board;

    @Before
    public void setUp() {
        board = new BreadBoard(12, 12);
        BreadBoard.selectedObject = null;
        BreadBoard.selectedPoint = null;
    }

    private CircuitObject put(CircuitObject part, int x, int y, boolean vertical) {
        board.addObject(part, new Point(x, y), vertical);
        return part;
    }

    private static Battery battery(double emf, boolean positiveUp) {
        Battery battery = new Battery();
        battery.emf = emf;
        battery.positivePolarity = positiveUp;
        return battery;
    }

    private static Resistor resistor(double ohms) {
        Resistor resistor = new Resistor();
        resistor.resistance = ohms;
        return resistor;
    }

    private double potential(int x, int y) {
        BreadBoard.selectedPoint = new Point(x, y);
        return board.selectedPotential();
    }

    /** Wires around the rectangle (x1,y1)-(x2,y2). */
    private void loop(int x1, int y1, int x2, int y2) {
        board.addWire(new Point(x1, y1), new Point(x2, y1));
        board.addWire(new Point(x1, y2), new Point(x2, y2));
        board.addWire(new Point(x1, y1), new Point(x1, y2));
        board.addWire(new Point(x2, y1), new Point(x2, y2));
    }

    @Test
    public void seriesResistorsShareOneCurrent() {
        loop(1, 1, 4, 3);
        put(battery(12, true), 1, 1, true);
        CircuitObject r4 = put(resistor(4), 2, 1, false);
        CircuitObject r8 = put(resistor(8), 2, 3, false);
        new Calculate(board);
        assertEquals(1.0, Math.abs(r4.info.current), EPS);
        assertEquals(1.0, Math.abs(r8.info.current), EPS);
    }

    @Test
    public void parallelResistorsSplitTheCurrent() {
        loop(1, 1, 4, 4);
        board.addWire(new Point(3, 1), new Point(3, 4));
        CircuitObject source = put(battery(12, true), 1, 2, true);
        CircuitObject r4 = put(resistor(4), 3, 2, true);
        CircuitObject r12 = put(resistor(12), 4, 2, true);
        new Calculate(board);
        assertEquals(4.0, Math.abs(source.info.current), EPS);
        assertEquals(3.0, Math.abs(r4.info.current), EPS);
        assertEquals(1.0, Math.abs(r12.info.current), EPS);
    }

    /**
     * 12 V + 2 ohm | 4 ohm | 6 V + 2 ohm, both positive terminals up: the top node is at 7.2 V,
     * so 2.4 A, 1.8 A and 0.6 A (the 6 V battery is charged).
     */
    @Test
    public void twoBatteryKirchhoffCircuit() {
        loop(1, 1, 5, 4);
        board.addWire(new Point(3, 1), new Point(3, 4));
        put(battery(12, true), 1, 2, true);
        CircuitObject r1 = put(resistor(2), 1, 3, true);
        CircuitObject r3 = put(resistor(4), 3, 2, true);
        put(battery(6, true), 5, 2, true);
        CircuitObject r2 = put(resistor(2), 5, 3, true);
        new Calculate(board);
        assertEquals(2.4, Math.abs(r1.info.current), EPS);
        assertEquals(1.8, Math.abs(r3.info.current), EPS);
        assertEquals(0.6, Math.abs(r2.info.current), EPS);
        assertEquals(7.2, potential(3, 1) - potential(3, 4), EPS);
    }

    @Test
    public void openSwitchStopsTheCurrent() {
        loop(1, 1, 4, 3);
        put(battery(12, true), 1, 1, true);
        CircuitObject r = put(resistor(4), 2, 1, false);
        Switch open = new Switch();
        open.isOpen = true;
        put(open, 2, 3, false);
        new Calculate(board);
        assertEquals(0.0, r.info.current, EPS);
    }

    /** 40 V is four times the bulb's 10 V: it burns out, its branch opens, the resistor keeps 4 A. */
    @Test
    public void burntOutBulbOpensItsBranch() {
        loop(1, 1, 4, 4);
        board.addWire(new Point(3, 1), new Point(3, 4));
        put(battery(40, true), 1, 2, true);
        Light bulb = (Light) put(new Light(), 3, 2, true);
        CircuitObject r = put(resistor(10), 4, 2, true);
        new Calculate(board);
        assertTrue(bulb.burntOut);
        assertEquals(0.0, bulb.info.current, EPS);
        assertEquals(4.0, Math.abs(r.info.current), EPS);
    }

    /**
     * A 12 V battery (positive end down) on the left, 10 ohm on the right and a wire sticking up
     * from the top: the top wire is at the reference 0 V, the bottom wire at 12 V.
     */
    @Test
    public void nodePotentialsRiseAcrossTheBatteryAndFallAcrossTheResistor() {
        loop(1, 2, 3, 4);
        board.addWire(new Point(2, 1), new Point(2, 2));
        put(battery(12, false), 1, 2, true);
        put(resistor(10), 3, 3, true);
        new Calculate(board);
        assertEquals(0.0, potential(2, 1), EPS);
        assertEquals(0.0, potential(3, 3), EPS);
        assertEquals(12.0, potential(1, 3), EPS);
        assertEquals(12.0, potential(3, 4), EPS);
    }

    @Test
    public void circuitWithNoBatteryHasNoCurrentAndNoPotential() {
        loop(1, 1, 3, 3);
        CircuitObject r = put(resistor(5), 1, 1, true);
        new Calculate(board);
        assertEquals(0.0, r.info.current, EPS);
        assertTrue(Double.isNaN(potential(1, 1)));
    }

    /**
     * A loose L-shaped wire and stubs around a square loop: the untraced south wire of the L is
     * a dead dummy, so the loop's intersections do not take it as a current.
     */
    @Test
    public void untracedSouthWireIsNotTakenIntoALaterCircuit() {
        board.addWire(new Point(1, 2), new Point(2, 2));
        board.addWire(new Point(1, 2), new Point(1, 3));
        board.addWire(new Point(3, 2), new Point(3, 3));
        board.addWire(new Point(2, 3), new Point(3, 3));
        board.addWire(new Point(2, 3), new Point(2, 4));
        loop(3, 3, 4, 4);
        new Calculate(board);
        assertEquals(Calculate.DEADWIRE, board.grid[1][2].south.info.currentID);
    }

    /** Moving a list's head keeps the terms after it, and popping a term releases no ID. */
    @Test
    public void pathListMovesItsHeadAndPopsWithoutReusingIds() {
        PathList list = new PathList().addNew().addNew();
        PathTerm second = list.head.next;
        new PathList().add(list.head);
        assertSame(second, list.head);
        new PathList().add(second);
        assertNull(list.head);
        PathTerm.nextID = 0;
        PathList path = new PathList().addNew();
        new PathList().append(path.head).pop();
        assertEquals(1, new PathTerm().currentID);
    }
}
