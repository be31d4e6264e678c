/*
 * Drives the circuit builder applet the way a user would. Each test starts a new applet and takes
 * its builder, breadboard and display panel. It then presses tool buttons, drags and clicks
 * between grid points, types into number fields and presses panel buttons. Finally it checks the
 * parts stored on the grid, the texts of the panel's fields, and the strings and colours in the
 * board's paint log. Grid nodes are indexed [column][row], and each node holds the part on its
 * east side and the part on its south side, so a part is found at its left or upper end.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import static ca.cyrovio.phas.map.circuitBuilder.AppletHarness.click;
import static ca.cyrovio.phas.map.circuitBuilder.AppletHarness.drag;
import static ca.cyrovio.phas.map.circuitBuilder.AppletHarness.paintLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ca.cyrovio.phas.map.utilities.MapLocaleManager;
import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Dimension;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The free breadboard's jobs, through the real applet, its buttons, fields and mouse handlers. */
public class CircuitBuilderProgramTest {
    /**
     * Tolerance for values that come out of the circuit solver rather than being typed in.
     */
    private static final double EPS = 1e-6;
    /**
     * Paint log entry for pure red; the display test expects it only after the maximum current has
     * been typed as 0.1.
     */
    private static final String RED = "Setting color: java.awt.Color[r=255,g=0,b=0]";

    /**
     * Each test goes through the harness's OnEventThread rule; PageBrowserModeTest has no such
     * rule and wraps its applet calls in invokeAndWait instead.
     */
    @Rule
    public AppletHarness.OnEventThread onEventThread = new AppletHarness.OnEventThread();

    private CircuitBuilderProgram applet;
    private CircuitBuilder cb;
    private BreadBoard board;
    private DisplayPanel panel;
    /**
     * Loaded once per test instance for the JVM default locale; widget texts are compared against
     * its keys rather than against literal strings.
     */
    private ResourceBundle texts = ResourceBundle.getBundle("ca.cyrovio.phas.map.circuitBuilder.CircuitBuilderProperties");

    @Before
    public void setUp() {
        // A new applet for each test, so parts drawn by one test are not on the next test's board.
        applet = AppletHarness.start(new CircuitBuilderProgram());
        // The builder, board and panel are read only after start has returned the running applet.
        cb = applet.cb;
        board = cb.breadBoard;
        panel = cb.displayPanel;
    }

    @After
    public void tearDown() {
        AppletHarness.stop(applet);
    }

    private void tool(AbstractButton button) {
        // doClick fires the button's action listeners as a mouse click would, which is how tools
        // and panel buttons are chosen throughout.
        button.doClick();
    }

    /** Types into a field and presses Enter. */
    private void type(NumberField field, String text) {
        field.setText(text);
        // setText alone commits nothing; postActionEvent fires the field's listeners as Enter
        // would, and NumberFieldTest shows this only happens when the field's format enables it.
        field.postActionEvent();
    }

    /**
     * A 5 V battery (left), 10 ohm resistor and 10 V 10 W bulb (top), closed switch (right),
     * ammeter (bottom), all drawn with the tools, and a voltmeter across the resistor: 0.25 A.
     */
    private void buildLoop() {
        // The four long drags trace a rectangle with corners (1,2), (5,2), (5,5) and (1,5); the
        // two short ones lift points 2 and 3 of the top edge up to row 1, so a meter can span the
        // resistor.
        tool(cb.wireButton);
        drag(board, 1, 2, 5, 2);
        drag(board, 5, 2, 5, 5);
        drag(board, 5, 5, 1, 5);
        drag(board, 1, 5, 1, 2);
        drag(board, 2, 1, 2, 2);
        drag(board, 3, 2, 3, 1);
        // Each part is dragged over an existing wire segment and takes its place, so the loop
        // stays closed; the battery is later found at grid[1][3].south, where the left wire was.
        tool(cb.batteryButton);
        drag(board, 1, 3, 1, 4);
        tool(cb.resistorButton);
        drag(board, 2, 2, 3, 2);
        tool(cb.lightButton);
        // Dragged right to left, yet the bulb is found at grid[4][2].east: a part is kept at its
        // left end whatever the drag direction.
        drag(board, 5, 2, 4, 2);
        tool(cb.switchButton);
        drag(board, 5, 3, 5, 4);
        tool(cb.ammeterButton);
        drag(board, 3, 5, 4, 5);
        // The solved loop: the 10 V 10 W bulb is 10 squared / 10 = 10 ohms, so 5 V over 10 + 10
        // ohms gives 0.25 A, and 2.5 V falls across the resistor, which the voltmeter reads.
        tool(cb.voltmeterButton);
        drag(board, 2, 1, 3, 1);
    }

    /**
     * Reselects the select tool before each click; a half coordinate such as 2.5 falls between two
     * nodes and picks the part there, while whole coordinates pick a node.
     */
    private void select(double x, double y) {
        tool(cb.selectButton);
        click(board, x, y);
    }

    @Test
    public void startBuildsMenuToolBarBoardAndPanelWithTheWireTool() {
        assertEquals("Language", applet.getJMenuBar().getMenu(0).getText());
        assertEquals(new Dimension(35, 20), board.gridSize);
        assertTrue(panel.isShowing());
        assertTrue(cb.wireButton.isSelected());
        assertEquals(0, board.selectedTool);
        assertEquals(texts.getString("CircuitBuilder_resistorButton_tooltip"), cb.resistorButton.getToolTipText());
        assertEquals(texts.getString("CircuitBuilder_newBulbButton_text"), panel.newBulbButton.getText());
        assertEquals(texts.getString("CircuitBuilder_COMBO_BOX_CONVENTIONAL_String"), panel.animationComboBox.getSelectedItem().toString());
        assertEquals(texts.getString("CircuitBuilder_wireToolHeading"), panel.heading.getText());
        assertTrue(board.thread.isAlive());
    }

    @Test
    public void toolsPlacePartsAndTheBoardShowsTheSolvedValues() {
        buildLoop();
        assertTrue(board.grid[1][3].south instanceof Battery);
        assertTrue(board.grid[2][2].east instanceof Resistor);
        assertTrue(board.grid[4][2].east instanceof Light);
        assertTrue(board.grid[5][3].south instanceof Switch);
        assertTrue(board.grid[3][5].east instanceof Ammeter);
        assertTrue(board.grid[2][1].east instanceof Voltmeter);
        assertTrue(board.grid[1][2].east instanceof Wire);
        // The sign of a current depends on how the part lies, so only its size is checked.
        assertEquals(0.25, Math.abs(board.grid[2][2].east.info.current), EPS);
        // Quoted strings in the paint log are the labels drawn on the board: the resistance, the
        // emf, the ammeter's reading and the voltmeter's 2.50 V.
        String log = paintLog(board);
        assertTrue(log.contains("\"10.0 \u03A9\""));
        assertTrue(log.contains("\"5.00 V\""));
        assertTrue(log.contains("\"0.250 A\""));
        assertTrue(log.contains("\"2.50 V\""));
    }

    @Test
    public void selectToolShowsThePartsValuesAndANodesPotential() {
        buildLoop();
        select(2.5, 2);
        assertEquals("10.0 \u03A9", panel.value1.getText());
        assertEquals("0.250 A", panel.value2.getText());
        assertEquals("2.50 V", panel.value3.getText());
        assertEquals("0.625 W", panel.value4.getText());
        select(1, 3.5);
        assertEquals("5.00 V", panel.value3.getText());
        assertEquals("5.00 V", panel.value5.getText());
        // Bulb selected: value5 and value6 show its rating, 10 V and 10 W, not the 2.5 V it
        // actually gets.
        select(4.5, 2);
        assertEquals("10.0 V", panel.value5.getText());
        assertEquals("10.0 W", panel.value6.getText());
        select(2.5, 1);
        assertEquals("\u221E \u03A9", panel.value1.getText());
        // Whole coordinates select the node between the resistor and the bulb; its potential is
        // shown signed in value1 and is also drawn on the board.
        select(3, 2);
        assertEquals("+2.50 V", panel.value1.getText());
        assertTrue(paintLog(board).contains("\"2.50 V\""));
    }

    @Test
    public void calculateButtonResolvesWithEditedValues() {
        buildLoop();
        select(2.5, 2);
        // No value has been edited yet, so the calculate button is disabled.
        assertFalse(panel.calculateButton.isEnabled());
        // A 20 ohm resistor gives 5 / (20 + 10) = 0.1667 A, shown to three figures.
        type(panel.value1, "20");
        panel.calculateButton.doClick();
        assertEquals(20.0, board.grid[2][2].east.resistance, EPS);
        assertEquals("0.167 A", panel.value2.getText());
        select(4.5, 2);
        // A unit in the typed text is accepted; a 20 V 10 W bulb is 20 squared / 10 = 40 ohms, and
        // 5 / (20 + 40) = 0.0833 A.
        type(panel.value5, "20 V");
        type(panel.value6, "10");
        panel.calculateButton.doClick();
        assertEquals(40.0, board.grid[4][2].east.resistance, EPS);
        assertEquals("0.0833 A", panel.value2.getText());
    }

    @Test
    public void typedPotentialShiftsTheWholeCircuit() {
        buildLoop();
        select(3, 2);
        // Typing +10 where +2.50 was shown moves every node by +7.5 V, on Enter and without the
        // calculate button; the corner after the bulb therefore reads +12.5 V.
        type(panel.value1, "+10");
        select(5, 2);
        assertEquals("+12.5 V", panel.value1.getText());
        assertTrue(paintLog(board).contains("\"12.5 V\""));
    }

    @Test
    public void switchButtonOpensTheSelectedSwitchOrSetsTheToolsDefault() {
        buildLoop();
        select(5, 3.5);
        // With the switch selected, the radio button opens that switch; the loop is broken, so the
        // current drops to zero.
        panel.switchRadioButton.doClick();
        assertTrue(((Switch) board.grid[5][3].south).isOpen);
        assertEquals(0.0, board.grid[2][2].east.info.current, EPS);
        assertEquals("0 A", panel.value2.getText());
        // With the switch tool chosen and no part selected, the same button sets the open state
        // for switches drawn afterwards.
        tool(cb.switchButton);
        panel.switchRadioButton.doClick();
        drag(board, 7, 2, 8, 2);
        assertTrue(((Switch) board.grid[7][2].east).isOpen);
    }

    @Test
    public void polarityButtonFlipsTheSelectedBatteryOrTheDefault() {
        buildLoop();
        // Taken before the flip, so its sign can be compared afterwards.
        double before = board.grid[2][2].east.info.current;
        select(1, 3.5);
        // Reversing the battery reverses the current and keeps its size.
        panel.alternatePolarityButton.doClick();
        assertTrue(((Battery) board.grid[1][3].south).positivePolarity);
        assertEquals(-before, board.grid[2][2].east.info.current, EPS);
        tool(cb.batteryButton);
        panel.alternatePolarityButton.doClick();
        drag(board, 7, 2, 8, 2);
        assertTrue(((Battery) board.grid[7][2].east).positivePolarity);
    }

    /**
     * Selects the battery that the bulb test draws from (1,1) down to (1,2), then applies a new
     * emf through the calculate button.
     */
    private void setEmf(String emf) {
        select(1, 1.5);
        type(panel.value5, emf);
        panel.calculateButton.doClick();
    }

    @Test
    public void bulbBurnsOutAtThreeTimesItsVoltageAndIsReplaced() {
        tool(cb.batteryButton);
        // Typed in the battery tool's view before drawing, so the battery is made with 40 V.
        type(panel.value2, "40");
        drag(board, 1, 1, 1, 2);
        tool(cb.lightButton);
        drag(board, 2, 1, 3, 1);
        tool(cb.wireButton);
        drag(board, 1, 1, 2, 1);
        drag(board, 3, 1, 3, 3);
        drag(board, 3, 3, 1, 3);
        // This wire closes the loop; 40 V is past three times the bulb's 10 V rating, so the bulb
        // burns out at once and carries nothing.
        drag(board, 1, 3, 1, 2);
        Light bulb = (Light) board.grid[2][1].east;
        assertTrue(bulb.burntOut);
        assertEquals(0.0, bulb.info.current, EPS);
        // Lowering the emf alone does not restore a burnt bulb.
        setEmf("10");
        assertTrue(bulb.burntOut);
        select(2.5, 1);
        assertTrue(panel.newBulbButton.isEnabled());
        // Lays out the panel first, so the two buttons' bounds are real when the test checks that
        // they do not overlap.
        cb.validate();
        assertFalse(panel.newBulbButton.getBounds().intersects(panel.calculateButton.getBounds()));
        // The new bulb gets 10 V across its 10 ohms, which gives 1.0 A.
        panel.newBulbButton.doClick();
        assertFalse(bulb.burntOut);
        assertEquals(1.0, Math.abs(bulb.info.current), EPS);
        setEmf("40");
        setEmf("10");
        assertTrue(bulb.burntOut);
        tool(cb.lightButton);
        // With the light tool chosen, this button restores the burnt bulb without it being
        // selected.
        panel.replaceBulbsButton.doClick();
        assertFalse(bulb.burntOut);
        assertEquals(1.0, Math.abs(bulb.info.current), EPS);
    }

    @Test
    public void toolDefaultsTypedInTheToolViewAreUsedByNewParts() {
        // Values typed while a tool is chosen become the defaults for the parts that tool draws
        // next; which field holds which quantity depends on the tool.
        tool(cb.resistorButton);
        type(panel.value1, "47");
        drag(board, 1, 1, 2, 1);
        tool(cb.batteryButton);
        type(panel.value1, "0.5");
        type(panel.value2, "9");
        drag(board, 1, 2, 2, 2);
        tool(cb.ammeterButton);
        type(panel.value1, "0.1");
        drag(board, 1, 3, 2, 3);
        tool(cb.voltmeterButton);
        type(panel.value1, "1000");
        drag(board, 1, 4, 2, 4);
        tool(cb.lightButton);
        type(panel.value2, "6");
        type(panel.value3, "3");
        // The tool view derives the bulb's resistance at once: 6 squared / 3 = 12 ohms.
        assertEquals("12.0 \u03A9", panel.value1.getText());
        drag(board, 1, 5, 2, 5);
        assertEquals(47.0, board.grid[1][1].east.resistance, EPS);
        Battery battery = (Battery) board.grid[1][2].east;
        assertEquals(0.5, battery.resistance, EPS);
        assertEquals(9.0, battery.emf, EPS);
        assertEquals(0.1, board.grid[1][3].east.resistance, EPS);
        assertEquals(1000.0, board.grid[1][4].east.resistance, EPS);
        Light bulb = (Light) board.grid[1][5].east;
        assertEquals(6.0, bulb.voltage, EPS);
        assertEquals(3.0, bulb.power, EPS);
        assertEquals(12.0, bulb.resistance, EPS);
    }

    @Test
    public void eraserRemovesTheNearestPartAndClearEmptiesTheBoard() {
        buildLoop();
        tool(cb.eraserButton);
        // Clicking the resistor's middle removes it from both ends' records, east of (2,2) and
        // west of (3,2), which opens the loop.
        click(board, 2.5, 2);
        assertNull(board.grid[2][2].east);
        assertNull(board.grid[3][2].west);
        assertEquals(0.0, board.grid[3][5].east.info.current, EPS);
        panel.clearButton.doClick();
        // After clear, none of the 35 by 20 nodes holds a part on either side.
        for (int x = 0; x < 35; x++) {
            for (int y = 0; y < 20; y++) {
                assertNull(board.grid[x][y].east);
                assertNull(board.grid[x][y].south);
            }
        }
    }

    @Test
    public void displayToolSetsAnimationCurrentLimitsAndLabels() throws Exception {
        // A bare loop: battery on the left, resistor on top, closed by three wires.
        tool(cb.batteryButton);
        drag(board, 1, 1, 1, 2);
        tool(cb.resistorButton);
        drag(board, 2, 1, 3, 1);
        tool(cb.wireButton);
        drag(board, 1, 1, 2, 1);
        drag(board, 3, 1, 3, 2);
        drag(board, 3, 2, 1, 2);
        tool(cb.displayButton);
        assertEquals(CircuitBuilder.displayIcon, panel.heading.getIcon());
        assertTrue(CircuitBuilder.displayIcon != null);
        // Choosing none ends the animation thread and clears the static animation flag.
        panel.animationComboBox.setSelectedItem(panel.noneComboBoxObject);
        assertNull(board.thread);
        assertFalse(CircuitObject.animation);
        // Choosing electron flow starts a thread again; the chosen direction is private to
        // BreadBoard and is read by reflection.
        panel.animationComboBox.setSelectedItem(panel.electronComboBoxObject);
        assertTrue(board.thread.isAlive());
        java.lang.reflect.Field direction = BreadBoard.class.getDeclaredField("animationDirection");
        direction.setAccessible(true);
        assertEquals(BreadBoard.ELECTRON, direction.get(board));

        assertFalse(paintLog(board).contains(RED));
        type(panel.value3, "0.1");
        assertEquals(0.1, CircuitObject.maxCurrent, EPS);
        assertTrue(paintLog(board).contains(RED));
        type(panel.value2, "0.001");
        assertEquals(0.001, CircuitObject.minCurrent, EPS);

        CircuitObject resistor = board.grid[2][1].east;
        // Hide and show set the flag on the resistor; a click with the display tool then switches
        // that part's own flag.
        panel.hideAllValuesButton.doClick();
        assertFalse(resistor.displayValue);
        panel.showAllValuesButton.doClick();
        assertTrue(resistor.displayValue);
        click(board, 2.5, 1);
        assertFalse(resistor.displayValue);
        // After the radio button is clicked, the next resistor drawn starts with its value hidden.
        panel.displayRadioButton.doClick();
        tool(cb.resistorButton);
        drag(board, 5, 5, 6, 5);
        assertFalse(board.grid[5][5].east.displayValue);
    }

    @Test
    public void directionButtonsSetTheCurrentArrowsAndTheAmmetersSign() {
        buildLoop();
        // Selects the bottom wire between (1,5) and (2,5), to the left of the ammeter.
        select(1.5, 5);
        // Setting a direction on the wire draws in blue and makes the ammeter show 0.250 A; the
        // opposite direction gives -0.250 A.
        panel.posCurrentButton.doClick();
        assertEquals(CircuitObject.POS_DIRECTION, board.grid[1][5].east.userCurrent);
        String log = paintLog(board);
        assertTrue(log.contains("Setting color: java.awt.Color[r=0,g=0,b=255]"));
        assertTrue(log.contains("\"0.250 A\""));
        panel.negCurrentButton.doClick();
        assertEquals(CircuitObject.NEG_DIRECTION, board.grid[1][5].east.userCurrent);
        assertTrue(paintLog(board).contains("\"-0.250 A\""));
    }

    @Test
    public void zoomChangesSpacingBoardSizeAndScrollStep() {
        // Zoom sets the spacing between nodes: the preferred size is the 35 by 20 grid times the
        // spacing, and the scroll step is half a spacing, 32 / 2 = 16 and 24 / 2 = 12.
        cb.zoomInButton.doClick();
        assertEquals(32, board.spacing);
        assertEquals(new Dimension(35 * 32, 20 * 32), board.getPreferredSize());
        assertEquals(16, cb.bbPanel.getVerticalScrollBar().getUnitIncrement());
        cb.zoomOutButton.doClick();
        assertEquals(24, board.spacing);
        assertEquals(new Dimension(35 * 24, 20 * 24), board.getPreferredSize());
        assertEquals(12, cb.bbPanel.getHorizontalScrollBar().getUnitIncrement());
    }

    @Test
    public void languageMenuSetsTheLocaleAndTheTextsAreReadAgain() {
        // The locale is held through MapLocaleManager's static methods, so the old one is put back
        // in finally for the tests that follow.
        Locale before = MapLocaleManager.getLocale();
        try {
            // Stale texts can only match the bundle again if the language menu reloads them.
            cb.resistorButton.setToolTipText("stale");
            panel.clearButton.setText("stale");
            // The second item of the language menu selects French.
            applet.getJMenuBar().getMenu(0).getItem(1).doClick();
            assertEquals(Locale.FRENCH, MapLocaleManager.getLocale());
            assertEquals(texts.getString("CircuitBuilder_resistorButton_tooltip"), cb.resistorButton.getToolTipText());
            assertEquals(texts.getString("CircuitBuilder_clearButton_text"), panel.clearButton.getText());
        } finally {
            MapLocaleManager.setLocale(before);
        }
    }
}
