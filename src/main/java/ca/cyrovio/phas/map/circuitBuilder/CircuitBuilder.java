/*
 * Builds the circuit-building screen of an applet: a column of icon tool buttons on the left, a
 * scrolling bread board at the upper right and a display panel beneath it. The constructor creates
 * the board first, because the display panel and the scroll increments depend on it. It then
 * builds the tool bar, makes this panel the applet's content pane and registers for board events
 * and locale changes. Tool buttons write a DisplayPanel tool constant into
 * breadBoard.selectedTool, zoom buttons rescale the board, and actionPerformed then refreshes the
 * display panel. localeChanged pulls every tooltip, label and heading from a resource bundle and
 * pushes it into the buttons and the display panel.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.ImageUtils;
import ca.cyrovio.phas.map.utilities.IncompleteBorder;
import ca.cyrovio.phas.map.utilities.MapButton;
import ca.cyrovio.phas.map.utilities.MapConstants;
import ca.cyrovio.phas.map.utilities.MapLocaleListener;
import ca.cyrovio.phas.map.utilities.MapLocaleManager;
import ca.cyrovio.phas.map.utilities.MapToggleButton;
import ca.cyrovio.phas.map.utilities.PropertyManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Circuit Builder - a panel in which the user can place circuit elements,
 * such as batteries, resistors, ammeters, voltmeters, switches, lights and
 * wires, on a bread board.  A tool bar selects the element to place, and a
 * display panel shows the values of the selected element.
 */
public class CircuitBuilder extends JPanel implements ActionListener, MapLocaleListener {
    /**
     * Host applet; the constructor makes this panel its content pane, and createToolBar asks it
     * for the off-screen image used as the snap point icon.
     */
    public JApplet theApplet;

    /**
     * Shows values for the selected element or tool; it is refreshed through updateDisplay after
     * tool changes, board events and locale changes.
     */
    public DisplayPanel displayPanel;
    /**
     * Scroll pane around the bread board, with both bars always shown; its unit increments track
     * half the board spacing.
     */
    public JScrollPane bbPanel;

    /**
     * Holds every tool toggle button, so selecting one deselects the others; the two zoom buttons
     * are not in it.
     */
    public ButtonGroup buttonGroup = new ButtonGroup();

    /**
     * Sized from the Dimension given to the constructor; it is also a source of action events that
     * reach actionPerformed.
     */
    public BreadBoard breadBoard;

    /**
     * Assigned in createToolBar and null before it runs, so localeChanged, which sets their
     * tooltips, must not be called earlier.
     */
    public MapToggleButton ammeterButton, batteryButton, lightButton, resistorButton, switchButton, voltmeterButton, wireButton, eraserButton, selectButton, displayButton;

    /**
     * Ordinary push buttons that rescale the board instead of choosing a tool.
     */
    public MapButton zoomInButton, zoomOutButton;
    
    /**
     * Static, so each CircuitBuilder that is constructed reassigns them in createToolBar and the
     * last one built is what every reader sees. Some of them, such as the negative battery, closed
     * switch and calculator icons, are loaded here but put on no button in this class.
     */
    public static ImageIcon wireIcon,
                             wireIconOver,
                             resistorIcon,
                             resistorIconOver,
                             ammeterIcon,
                             ammeterIconOver,
                             closedSwitchIcon,
                             closedSwitchIconOver,
                             lightIcon,
                             lightIconOver,
                             eraserIcon,
                             eraserIconOver,
                             voltmeterIcon,
                             voltmeterIconOver,
                             openSwitchIcon,
                             openSwitchIconOver,
                             arrowIcon,
                             arrowIconOver,
                             zoomInIconOver,
                             zoomOutIconOver,
                             displayIcon,
                             displayIconOver,
                             posBatteryIcon,
                             posBatteryIconOver,
                             negBatteryIcon,
                             negBatteryIconOver,
                             calculatorIcon,
                             calculatorIconOver,
                             pointIcon;
    
    /**
     * The steps run in a fixed order: the board exists before DisplayPanel and the scroll
     * increments use it, and the buttons and display panel exist before localeChanged sets their
     * text.
     */
    public CircuitBuilder(JApplet applet, Dimension d) {
        super();
        theApplet = applet;
        breadBoard = new BreadBoard(d.width, d.height);
        this.setBorder(new IncompleteBorder(MapConstants.isMenuBarHidden(), true, true, true));
        
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        
        this.setLayout(gbl);
        // Two-by-two grid: row 0 and column 1 take all spare space, so the board cell at the upper
        // right grows with the window while the tool column (at least 10 wide) and the display row
        // (at least 100 high) keep their sizes.
        double[] rowWeights = { 1.0, 0.0 };
        int[] rowHeights = { 10, 100 };
        double[] colWeights = { 0.0, 1.0 };
        int[] colWidths = { 10, 50 };
        gbl.rowWeights = rowWeights;
        gbl.rowHeights = rowHeights;
        gbl.columnWeights = colWeights;
        gbl.columnWidths = colWidths;
        
        // The tool bar is built before DisplayPanel and before localeChanged, which needs every
        // button to exist.
        JPanel controls = createToolBar();
        displayPanel = new DisplayPanel(breadBoard);
        // controls
        c.gridwidth = 1;
        // The tool bar spans both rows of column 0.
        c.gridheight = 2;
        c.gridx = 0;
        c.gridy = 0;
        this.add(controls);
        // The same constraints object is reused for every component; GridBagLayout.setConstraints
        // stores a copy, so later changes to c do not move components already placed.
        gbl.setConstraints(controls, c);
        // user input
        c.gridheight = 1;
        // The display panel takes the lower right cell, which has no vertical weight and so keeps
        // its height.
        c.gridx = 1;
        c.gridy = 1;
        this.add(displayPanel);
        gbl.setConstraints(displayPanel, c);
        // circuit view
        bbPanel = new JScrollPane();
        // Bars that are always visible keep the viewport size from changing as zooming makes the
        // board larger or smaller than the view.
        bbPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        bbPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        bbPanel.setBackground(Color.lightGray);
        bbPanel.setBorder(new IncompleteBorder(false, false, true, true));
        bbPanel.setViewportView(breadBoard);
        // A click on a scroll arrow moves half a grid step; for example, spacing 32 gives 16
        // pixels.
        bbPanel.getVerticalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
        bbPanel.getHorizontalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
        // gridx is still 1 and gridheight 1 from the display panel, so only gridy changes and the
        // scroll pane lands in the upper right cell, the one that grows.
        c.gridy = 0;
        this.add(bbPanel);
        gbl.setConstraints(bbPanel, c);
        theApplet.setContentPane(this);
        // Board events come back to actionPerformed with the board as source, which refreshes the
        // display without clearing the current selection.
        breadBoard.addActionListener(this);

        // Registering first means later locale switches also reach this panel; the direct call
        // then sets the initial text and tooltips.
        MapLocaleManager.addLocaleListener(this);
        localeChanged();
        // The board is started only after its listener, the display panel and the initial text are
        // in place.
        breadBoard.start();
    }

    /**
     * Handles the tool bar buttons and events coming from the board. Zoom buttons change the
     * spacing. Tool buttons set breadBoard.selectedTool to their DisplayPanel tool constant.
     * Events from any other source fall through to the display update.
     */
    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        // Zoom in adds 8 pixels of spacing per press, with no upper limit in this method; once
        // spacing passes 60 the snap points are drawn at size 5, so going from 56 to 64 switches
        // to the larger points.
        if (source == zoomInButton) {
            breadBoard.spacing += 8;
            if (breadBoard.spacing > 60)
                BreadBoard.pointSize = 5;
            // The board's pixel size is grid cells times spacing; for example, a 40 by 30 grid at
            // spacing 32 gives 1280 by 960, and the bounds are set so the scroll pane's view
            // covers the whole grid at the new scale.
            breadBoard.boardSize = new Dimension(breadBoard.gridSize.width * breadBoard.spacing, breadBoard.gridSize.height * breadBoard.spacing);
            breadBoard.setBounds(0, 0, breadBoard.boardSize.width, breadBoard.boardSize.height);
            breadBoard.setMaximumSize(breadBoard.boardSize);
            // Scroll steps are reset to half the new grid step.
            bbPanel.getVerticalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
            bbPanel.getHorizontalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
            
        } else if (source == zoomOutButton) {
            // Spacing shrinks by 8 only while it is above 24, so from 32 it drops to 24 and then
            // stays there, since 24 is not above 24.
            if (breadBoard.spacing > 24)
                breadBoard.spacing -= 8;
            // Below 60 the points return to size 3; exactly 60 passes neither this test nor the
            // zoom-in test, so the point size stays as it was.
            if (breadBoard.spacing < 60)
                BreadBoard.pointSize = 3;
            // Same size recomputation as for zoom in, from the reduced spacing.
            breadBoard.boardSize = new Dimension(breadBoard.gridSize.width * breadBoard.spacing, breadBoard.gridSize.height * breadBoard.spacing);
            breadBoard.setBounds(new Rectangle(0, 0, breadBoard.boardSize.width, breadBoard.boardSize.height));
            bbPanel.getVerticalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
            bbPanel.getHorizontalScrollBar().setUnitIncrement(breadBoard.spacing / 2);
            
        } else if (source == wireButton)
            breadBoard.selectedTool = DisplayPanel.WIRE;
        else if (source == resistorButton)
            breadBoard.selectedTool = DisplayPanel.RESISTOR;
        else if (source == switchButton)
            breadBoard.selectedTool = DisplayPanel.SWITCH;
        else if (source == ammeterButton)
            breadBoard.selectedTool = DisplayPanel.AMMETER;
        else if (source == voltmeterButton)
            breadBoard.selectedTool = DisplayPanel.VOLTMETER;
        else if (source == batteryButton)
            breadBoard.selectedTool = DisplayPanel.BATTERY;
        else if (source == lightButton)
            breadBoard.selectedTool = DisplayPanel.LIGHT;
        else if (source == eraserButton)
            breadBoard.selectedTool = DisplayPanel.ERASER;
        else if (source == selectButton)
            breadBoard.selectedTool = DisplayPanel.SELECT;
        else if (source == displayButton)
            breadBoard.selectedTool = DisplayPanel.DISPLAY;
        // Every source except the zoom buttons refreshes the display panel. A tool button or other
        // source clears the selected object and point first, but an event raised by the board
        // keeps its selection so the display can show it.
        if (source != zoomInButton && source != zoomOutButton) {
            if (source != breadBoard) {
                BreadBoard.selectedObject = null;
                BreadBoard.selectedPoint = null;
            }
            displayPanel.updateDisplay();
        }

        // When CircuitObject.animation is true, this handler does not repaint the board.
        if (!CircuitObject.animation)
            breadBoard.repaint();
    }

    /**
     * Builds the icon column. Each tool gets normal and rollover images and a greyed disabled
     * copy, joins buttonGroup, reports to this panel and sits in the row set by c.gridy, from
     * select at 0 down to zoom out at 11. It also assigns the static icons, so it must run before
     * anything reads them.
     */
    private JPanel createToolBar() {
        JPanel panel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        panel.setLayout(gbl);
        // Twelve rows of weight 0 hold the buttons; the thirteenth has weight 1 and zero height
        // and takes all leftover space, so the buttons stay packed at the top.
        double[] rowWeights = { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0 };
        int[] rowHeights = { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 0 };
        double[] colWeights = { 1.0 };
        int[] colWidths = { 10 };
        gbl.rowWeights = rowWeights;
        gbl.rowHeights = rowHeights;
        gbl.columnWeights = colWeights;
        gbl.columnWidths = colWidths;

        Image img;
        Graphics g;

        // A 9 by 10 off-screen image from the applet becomes the snap point icon.
        img = theApplet.createImage(9, 10);
        try {
            // MediaTracker waits on id 1 for the image; an interruption is only printed, and
            // building continues.
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(img, 1);
            tracker.waitForID(1);
        } catch (InterruptedException e) {
            System.out.println(e);
        }

        while (img == null) {

        }
        // draw the icon for a snap point
        g = img.getGraphics();
        // Light grey fill, then a black disc. With pointSize 4 the arc is 6 pixels wide at x = 4 -
        // 3 = 1 and y = 5 - 3 = 2, so it covers x 1 to 6 and y 2 to 7 around the centre (4, 5),
        // and an extent of 360 degrees closes the circle.
        g.setColor(Color.lightGray);
        g.fillRect(0, 0, 9, 10);
        g.setColor(Color.black);
        int pointSize = 4;
        g.fillArc(4 - (pointSize + 2) / 2, 5 - (pointSize + 2) / 2, pointSize + 2, pointSize + 2, 180, 360);
        pointIcon = new ImageIcon(img);

        c.gridwidth = 1;
        c.gridheight = 1;
        // Every button shares column 0 and a one-cell span; only gridy changes from button to
        // button.
        c.gridx = 0;
        
        // The calculator icons are stored here but attached to no button in this method.
        calculatorIcon = new ImageIcon(ImageUtils.getImageFromJar("images/calculator.png", this));
        calculatorIconOver = new ImageIcon(ImageUtils.getImageFromJar("images/calculator_over.png", this));
        
        Image arrow = ImageUtils.getImageFromJar("images/arrow.png", this);
        Image arrowOver = ImageUtils.getImageFromJar("images/arrow_over.png", this);
        arrowIcon = new ImageIcon(arrow);
        arrowIconOver = new ImageIcon(arrowOver);
        selectButton = new MapToggleButton(arrowIcon);
        // The disabled state shows a greyed copy of the same image, while the rollover,
        // rollover-selected and pressed states all use the highlighted image.
        selectButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(arrow)));
        selectButton.setRolloverIcon(arrowIconOver);
        selectButton.setRolloverSelectedIcon(arrowIconOver);
        selectButton.setPressedIcon(arrowIconOver);
        selectButton.setFocusPainted(false);
        selectButton.setEnabled(true);
        selectButton.addActionListener(this);
        // Joining buttonGroup keeps at most one tool button selected at a time.
        buttonGroup.add(selectButton);
        c.gridy = 0;
        panel.add(selectButton);
        gbl.setConstraints(selectButton, c);

        Image eraser = ImageUtils.getImageFromJar("images/eraser.png", this);
        Image eraserOver = ImageUtils.getImageFromJar("images/eraser_over.png", this);
        eraserIcon = new ImageIcon(eraser);
        eraserIconOver = new ImageIcon(eraserOver);
        eraserButton = new MapToggleButton(eraserIcon);
        eraserButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(eraser)));
        eraserButton.setRolloverIcon(eraserIconOver);
        eraserButton.setRolloverSelectedIcon(eraserIconOver);
        eraserButton.setPressedIcon(eraserIconOver);
        eraserButton.setFocusPainted(false);
        eraserButton.setEnabled(true);
        eraserButton.addActionListener(this);
        buttonGroup.add(eraserButton);
        c.gridy = 1;
        panel.add(eraserButton);
        gbl.setConstraints(eraserButton, c);

        Image wire = ImageUtils.getImageFromJar("images/wire.png", this);
        Image wireOver = ImageUtils.getImageFromJar("images/wire_over.png", this);
        wireIcon = new ImageIcon(wire);
        wireIconOver = new ImageIcon(wireOver);
        wireButton = new MapToggleButton(wireIcon);
        wireButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(wire)));
        wireButton.setRolloverIcon(wireIconOver);
        wireButton.setRolloverSelectedIcon(wireIconOver);
        wireButton.setPressedIcon(wireIconOver);
        wireButton.setFocusPainted(false);
        wireButton.setEnabled(true);
        wireButton.addActionListener(this);
        buttonGroup.add(wireButton);
        c.gridy = 2;
        panel.add(wireButton);
        gbl.setConstraints(wireButton, c);

        Image resistor = ImageUtils.getImageFromJar("images/resistor.png", this);
        Image resistorOver = ImageUtils.getImageFromJar("images/resistor_over.png", this);
        resistorIcon = new ImageIcon(resistor);
        resistorIconOver = new ImageIcon(resistorOver);
        resistorButton = new MapToggleButton(resistorIcon);
        resistorButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(resistor)));
        resistorButton.setRolloverIcon(resistorIconOver);
        resistorButton.setRolloverSelectedIcon(resistorIconOver);
        resistorButton.setPressedIcon(resistorIconOver);
        resistorButton.setFocusPainted(false);
        resistorButton.setEnabled(true);
        resistorButton.addActionListener(this);
        buttonGroup.add(resistorButton);
        c.gridy = 3;
        panel.add(resistorButton);
        gbl.setConstraints(resistorButton, c);

        // Both battery polarity icon sets are stored; the tool button itself shows the positive
        // one.
        Image negImage = ImageUtils.getImageFromJar("images/batteryNeg.png", this);
        Image negOverImage = ImageUtils.getImageFromJar("images/batteryNeg_over.png", this);
        negBatteryIcon = new ImageIcon(negImage);
        negBatteryIconOver = new ImageIcon(negOverImage);
        
        Image posImage = ImageUtils.getImageFromJar("images/batteryPos.png", this);
        Image posOverImage = ImageUtils.getImageFromJar("images/batteryPos_over.png", this);
        posBatteryIcon = new ImageIcon(posImage);
        posBatteryIconOver = new ImageIcon(posOverImage);
        
        batteryButton = new MapToggleButton(posBatteryIcon);
        batteryButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(posImage)));
        batteryButton.setRolloverIcon(posBatteryIconOver);
        batteryButton.setRolloverSelectedIcon(posBatteryIconOver);
        batteryButton.setPressedIcon(posBatteryIconOver);
        batteryButton.setFocusPainted(false);
        batteryButton.setEnabled(true);
        batteryButton.addActionListener(this);
        buttonGroup.add(batteryButton);
        c.gridy = 4;
        panel.add(batteryButton);
        gbl.setConstraints(batteryButton, c);

        Image closedSwitch = ImageUtils.getImageFromJar("images/switchClosed.png", this);
        Image closedSwitchOver = ImageUtils.getImageFromJar("images/switchClosed_over.png", this);
        closedSwitchIcon = new ImageIcon(closedSwitch);
        closedSwitchIconOver = new ImageIcon(closedSwitchOver);
        
        Image openSwitch = ImageUtils.getImageFromJar("images/switchOpen.png", this);
        Image openSwitchOver = ImageUtils.getImageFromJar("images/switchOpen_over.png", this);
        openSwitchIcon = new ImageIcon(openSwitch);
        openSwitchIconOver = new ImageIcon(openSwitchOver);
        
        // The button shows the open switch image; the closed switch icons are only stored.
        switchButton = new MapToggleButton(openSwitchIcon);
        switchButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(openSwitch)));
        switchButton.setRolloverIcon(openSwitchIconOver);
        switchButton.setRolloverSelectedIcon(openSwitchIconOver);
        switchButton.setPressedIcon(openSwitchIconOver);
        switchButton.setFocusPainted(false);
        switchButton.setEnabled(true);
        switchButton.addActionListener(this);
        buttonGroup.add(switchButton);
        c.gridy = 5;
        panel.add(switchButton);
        gbl.setConstraints(switchButton, c);

        Image lightImage = ImageUtils.getImageFromJar("images/light.png", this);
        Image lightImageOver = ImageUtils.getImageFromJar("images/light_over.png", this);
        lightIcon = new ImageIcon(lightImage);
        lightIconOver = new ImageIcon(lightImageOver);
        
        lightButton = new MapToggleButton(lightIcon);
        lightButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(lightImage)));
        lightButton.setRolloverIcon(lightIconOver);
        lightButton.setRolloverSelectedIcon(lightIconOver);
        lightButton.setPressedIcon(lightIconOver);
        lightButton.setFocusPainted(false);
        lightButton.setEnabled(true);
        lightButton.addActionListener(this);
        buttonGroup.add(lightButton);
        c.gridy = 6;
        panel.add(lightButton);
        gbl.setConstraints(lightButton, c);

        Image ammeterImage = ImageUtils.getImageFromJar("images/ammeter.png", this);
        Image ammeterImageOver = ImageUtils.getImageFromJar("images/ammeter_over.png", this);
        ammeterIcon = new ImageIcon(ammeterImage);
        ammeterIconOver = new ImageIcon(ammeterImageOver);
        
        ammeterButton = new MapToggleButton(ammeterIcon);
        ammeterButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(ammeterImage)));
        ammeterButton.setRolloverIcon(ammeterIconOver);
        ammeterButton.setRolloverSelectedIcon(ammeterIconOver);
        ammeterButton.setPressedIcon(ammeterIconOver);
        ammeterButton.setFocusPainted(false);
        ammeterButton.setEnabled(true);
        ammeterButton.addActionListener(this);
        buttonGroup.add(ammeterButton);
        c.gridy = 7;
        panel.add(ammeterButton);
        gbl.setConstraints(ammeterButton, c);

        Image voltmeterImage = ImageUtils.getImageFromJar("images/voltmeter.png", this);
        Image voltmeterImageOver = ImageUtils.getImageFromJar("images/voltmeter_over.png", this);
        voltmeterIcon = new ImageIcon(voltmeterImage);
        voltmeterIconOver = new ImageIcon(voltmeterImageOver);
        
        voltmeterButton = new MapToggleButton(voltmeterIcon);
        voltmeterButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(voltmeterImage)));
        voltmeterButton.setRolloverIcon(voltmeterIconOver);
        voltmeterButton.setRolloverSelectedIcon(voltmeterIconOver);
        voltmeterButton.setPressedIcon(voltmeterIconOver);
        voltmeterButton.setFocusPainted(false);
        voltmeterButton.setEnabled(true);
        voltmeterButton.addActionListener(this);
        buttonGroup.add(voltmeterButton);
        c.gridy = 8;
        panel.add(voltmeterButton);
        gbl.setConstraints(voltmeterButton, c);

        // The display button is built straight from its image, so no Image variable is kept for
        // it; its icon is kept for the display tool's heading.
        displayIcon = new ImageIcon(ImageUtils.getImageFromJar("images/display.png", this));
        displayButton = new MapToggleButton(displayIcon);

        Image displayIconOverImage = ImageUtils.getImageFromJar("images/display_over.png", this);
        displayIconOver = new ImageIcon(displayIconOverImage);
        displayButton.setRolloverIcon(displayIconOver);
        displayButton.setRolloverSelectedIcon(displayIconOver);
        displayButton.setPressedIcon(displayIconOver);
        displayButton.setFocusPainted(false);
        displayButton.setEnabled(true);
        displayButton.addActionListener(this);
        buttonGroup.add(displayButton);
        c.gridy = 9;
        panel.add(displayButton);
        gbl.setConstraints(displayButton, c);

        Image zoomInImage = ImageUtils.getImageFromJar("images/zoomIn.png", this);
        Image zoomInImageOver = ImageUtils.getImageFromJar("images/zoomIn_over.png", this);
        zoomInIconOver = new ImageIcon(zoomInImageOver);
        
        // The zoom buttons are MapButton rather than toggles and stay out of buttonGroup, so
        // pressing them never deselects the current tool.
        zoomInButton = new MapButton(new ImageIcon(zoomInImage));
        zoomInButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(zoomInImage)));
        zoomInButton.setRolloverIcon(zoomInIconOver);
        zoomInButton.setRolloverSelectedIcon(zoomInIconOver);
        zoomInButton.setPressedIcon(zoomInIconOver);
        zoomInButton.setEnabled(true);
        zoomInButton.addActionListener(this);
        zoomInButton.setFocusPainted(false);
        // Rows 10 and 11 hold the zoom buttons, the last two button rows before the spacer row.
        c.gridy = 10;
        panel.add(zoomInButton);
        gbl.setConstraints(zoomInButton, c);

        Image zoomOutImage = ImageUtils.getImageFromJar("images/zoomOut.png", this);
        Image zoomOutImageOver = ImageUtils.getImageFromJar("images/zoomOut_over.png", this);
        zoomOutIconOver = new ImageIcon(zoomOutImageOver);
        
        zoomOutButton = new MapButton(new ImageIcon(zoomOutImage));
        zoomOutButton.setDisabledIcon(new ImageIcon(ImageUtils.greyOutImage(zoomOutImage)));
        zoomOutButton.setRolloverIcon(zoomOutIconOver);
        zoomOutButton.setRolloverSelectedIcon(zoomOutIconOver);
        zoomOutButton.setPressedIcon(zoomOutIconOver);
        zoomOutButton.setEnabled(true);
        zoomOutButton.addActionListener(this);
        zoomOutButton.setFocusPainted(false);
        c.gridy = 11;
        panel.add(zoomOutButton);
        gbl.setConstraints(zoomOutButton, c);
        
        return panel;
    }

    
    /**
     * Called when the locale has changed.  We just want to set all of the text
     * in the applet, depending on the locale. 
     */
    public void localeChanged()
    {
        // A missing key throws out of this block. Settings made before that key remain, while
        // those after it, including the final updateDisplay, are skipped, and the exception is
        // printed with a hint to check the property file.
        try {
            // The bundle is looked up for the current MapLocaleManager locale on each call, so a
            // locale switch takes effect the next time this method runs.
            ResourceBundle resourceBundle = PropertyManager.getResourceBundle("ca.cyrovio.phas.map.circuitBuilder.CircuitBuilderProperties", MapLocaleManager.getLocale());
            
            selectButton.setToolTipText(resourceBundle.getString("CircuitBuilder_selectButton_tooltip"));
            eraserButton.setToolTipText(resourceBundle.getString("CircuitBuilder_eraserButton_tooltip"));
            wireButton.setToolTipText(resourceBundle.getString("CircuitBuilder_wireButton_tooltip"));
            resistorButton.setToolTipText(resourceBundle.getString("CircuitBuilder_resistorButton_tooltip"));
            batteryButton.setToolTipText(resourceBundle.getString("CircuitBuilder_batteryButton_tooltip"));
            switchButton.setToolTipText(resourceBundle.getString("CircuitBuilder_switchButton_tooltip"));
            lightButton.setToolTipText(resourceBundle.getString("CircuitBuilder_lightButton_tooltip"));
            ammeterButton.setToolTipText(resourceBundle.getString("CircuitBuilder_ammeterButton_tooltip"));
            voltmeterButton.setToolTipText(resourceBundle.getString("CircuitBuilder_voltmeterButton_tooltip"));
            zoomInButton.setToolTipText(resourceBundle.getString("CircuitBuilder_zoomInButton_tooltip"));
            zoomOutButton.setToolTipText(resourceBundle.getString("CircuitBuilder_zoomOutButton_tooltip"));
            displayButton.setToolTipText(resourceBundle.getString("CircuitBuilder_displayButton_tooltip"));

            displayPanel.switchRadioButton.setText(resourceBundle.getString("CircuitBuilder_switchRadioButton_text"));
            displayPanel.animationComboBoxLabel.setText(resourceBundle.getString("CircuitBuilder_animationComboBoxLabel_text"));
            displayPanel.displayRadioButton.setText(resourceBundle.getString("CircuitBuilder_displayRadioButton_text"));
            displayPanel.clearButton.setText(resourceBundle.getString("CircuitBuilder_clearButton_text"));
            displayPanel.showAllValuesButton.setText(resourceBundle.getString("CircuitBuilder_showAllValuesButton_text"));
            displayPanel.hideAllValuesButton.setText(resourceBundle.getString("CircuitBuilder_hideAllValuesButton_text"));
            displayPanel.calculateButton.setToolTipText(resourceBundle.getString("CircuitBuilder_calculateButton_tooltip"));
            displayPanel.alternatePolarityButton.setText(resourceBundle.getString("CircuitBuilder_alternatePolarityButton_text"));
            displayPanel.replaceBulbsButton.setText(resourceBundle.getString("CircuitBuilder_replaceBulbsButton_text"));
            displayPanel.newBulbButton.setText(resourceBundle.getString("CircuitBuilder_newBulbButton_text"));
            
            // The three combo box labels are passed in the order none, conventional, electron.
            displayPanel.setComboBoxValues(resourceBundle.getString("CircuitBuilder_COMBO_BOX_NONE_String"), 
            		resourceBundle.getString("CircuitBuilder_COMBO_BOX_CONVENTIONAL_String"), 
            		resourceBundle.getString("CircuitBuilder_COMBO_BOX_ELECTRON_String"));
            
            /* headings and labels of the display panel */
            displayPanel.ammeterHeading = resourceBundle.getString("CircuitBuilder_ammeterHeading");
            displayPanel.batteryHeading = resourceBundle.getString("CircuitBuilder_batteryHeading");
            displayPanel.lightHeading = resourceBundle.getString("CircuitBuilder_lightHeading");
            displayPanel.pointHeading = resourceBundle.getString("CircuitBuilder_pointHeading");
            displayPanel.resistorHeading = resourceBundle.getString("CircuitBuilder_resistorHeading");
            displayPanel.switchHeading = resourceBundle.getString("CircuitBuilder_switchHeading");
            displayPanel.voltmeterHeading = resourceBundle.getString("CircuitBuilder_voltmeterHeading");
            displayPanel.wireHeading = resourceBundle.getString("CircuitBuilder_wireHeading");
            displayPanel.ammeterToolHeading = resourceBundle.getString("CircuitBuilder_ammeterToolHeading");
            displayPanel.batteryToolHeading = resourceBundle.getString("CircuitBuilder_batteryToolHeading");
            displayPanel.displayToolHeading = resourceBundle.getString("CircuitBuilder_displayToolHeading");
            displayPanel.eraserHeading = resourceBundle.getString("CircuitBuilder_eraserHeading");
            displayPanel.selectHeading = resourceBundle.getString("CircuitBuilder_selectHeading");
            displayPanel.lightBulbToolHeading = resourceBundle.getString("CircuitBuilder_lightBulbToolHeading");
            displayPanel.resistorToolHeading = resourceBundle.getString("CircuitBuilder_resistorToolHeading");
            displayPanel.switchToolHeading = resourceBundle.getString("CircuitBuilder_switchToolHeading");
            displayPanel.voltmeterToolHeading = resourceBundle.getString("CircuitBuilder_voltmeterToolHeading");
            displayPanel.wireToolHeading = resourceBundle.getString("CircuitBuilder_wireToolHeading");
            // These are plain fields on the display panel rather than component text, so nothing
            // visible changes when they are assigned.
            displayPanel.internalResistanceString = resourceBundle.getString("CircuitBuilder_internalResistanceString");
            displayPanel.currentString = resourceBundle.getString("CircuitBuilder_currentString");
            displayPanel.voltageAcrossAmmeterString = resourceBundle.getString("CircuitBuilder_voltageAcrossAmmeterString");
            displayPanel.powerString = resourceBundle.getString("CircuitBuilder_powerString");
            displayPanel.terminalVoltageString = resourceBundle.getString("CircuitBuilder_terminalVoltageString");
            displayPanel.emfString = resourceBundle.getString("CircuitBuilder_emfString");
            displayPanel.resistanceString = resourceBundle.getString("CircuitBuilder_resistanceString");
            displayPanel.voltageAcrossBulbString = resourceBundle.getString("CircuitBuilder_voltageAcrossBulbString");
            displayPanel.designPowerString = resourceBundle.getString("CircuitBuilder_designPowerString");
            displayPanel.designVoltageString = resourceBundle.getString("CircuitBuilder_designVoltageString");
            displayPanel.potentialString = resourceBundle.getString("CircuitBuilder_potentialString");
            displayPanel.voltageAcrossResistorString = resourceBundle.getString("CircuitBuilder_voltageAcrossResistorString");
            displayPanel.voltageAcrossSwitchString = resourceBundle.getString("CircuitBuilder_voltageAcrossSwitchString");
            displayPanel.voltageString = resourceBundle.getString("CircuitBuilder_voltageString");
            displayPanel.voltageAcrossWireString = resourceBundle.getString("CircuitBuilder_voltageAcrossWireString");
            displayPanel.currentDirectionString = resourceBundle.getString("CircuitBuilder_currentDirectionString");
            displayPanel.minCurrentString = resourceBundle.getString("CircuitBuilder_minCurrentString");
            displayPanel.maxCurrentString = resourceBundle.getString("CircuitBuilder_maxCurrentString");

            // Runs after every string is assigned, so the display is rebuilt only once all the new
            // headings and labels are in place.
            displayPanel.updateDisplay();
            
        } catch(Exception e) {
            System.out.println("CircuitBuilder.localeChanged() Error looking for some property. Check the property file for the key below");
            e.printStackTrace();
        }
    }
}
