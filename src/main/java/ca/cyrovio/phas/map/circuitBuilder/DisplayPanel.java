/*
 * Builds and drives the side panel of the circuit builder: it shows either the editable defaults
 * of the current drawing tool or the computed values of the selected component or grid point, and
 * writes user edits back. updateDisplay is the entry point; it always calls hideAll first and then
 * at most one of the object, objectPoint or tool methods, which fill the heading, the six caption
 * and field rows and whichever buttons that mode needs. actionPerformed handles every widget. It
 * stores entered values either into static defaults on the component classes or into the object
 * selected on BreadBoard, then builds a new Calculate on the shared board and usually calls
 * updateDisplay again. The layout is one GridBagLayout in which several widgets share a cell, and
 * only the ones for the active mode are shown.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.I18nStringObject;
import ca.cyrovio.phas.map.utilities.MapButton;
import ca.cyrovio.phas.map.utilities.MapToggleButton;
import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Acts as the single ActionListener for its own widgets; actionPerformed tells them apart by
 * comparing the event source with each field by identity.
 */
public class DisplayPanel extends JPanel implements ActionListener {
	/**
	 * NONE lies outside the tool codes below and matches no case in updateDisplay, so a
	 * selectedTool of NONE leaves the panel as hideAll left it.
	 */
	public static final int NONE = -4;
	/**
	 * Tool codes compared with BB.selectedTool: the negative ones are tools that place no
	 * component, and 0 to 6 are the component tools. They serve as case labels in actionPerformed
	 * and updateDisplay, so they must stay distinct compile-time constants.
	 */
	public static final int SELECT = -3,
		DISPLAY = -2,
		ERASER = -1,
		WIRE = 0,
		RESISTOR = 1,
		SWITCH = 2,
		AMMETER = 3,
		VOLTMETER = 4,
		BATTERY = 5,
		LIGHT = 6;
		
	// combo box object names
	I18nStringObject noneComboBoxObject,
		conventionalComboBoxObject,
		electronComboBoxObject;

	/**
	 * Public and never assigned in this class; the display methods copy them into heading and the
	 * caption labels, so until they are set those labels get null text and show nothing.
	 */
	public String ammeterHeading,
		batteryHeading,
		lightHeading,
		pointHeading,
		resistorHeading,
		switchHeading,
		voltmeterHeading,
		wireHeading,
		ammeterToolHeading,
		batteryToolHeading,
		displayToolHeading,
		eraserHeading,
		selectHeading,
		lightBulbToolHeading,
		resistorToolHeading,
		switchToolHeading,
		voltmeterToolHeading,
		wireToolHeading,
		internalResistanceString,
		currentString,
		voltageAcrossAmmeterString,
		powerString,
		terminalVoltageString,
		emfString,
		resistanceString,
		voltageAcrossBulbString,
		designPowerString,
		designVoltageString,
		potentialString,
		voltageAcrossResistorString,
		voltageAcrossSwitchString,
		voltageString,
		voltageAcrossWireString,
		currentDirectionString,
		minCurrentString,
		maxCurrentString;
		
	/**
	 * Shared board whose grid, selectedTool, thread and repaint are used throughout; the selected
	 * object and point are static on BreadBoard, so they are read through the class instead.
	 */
	BreadBoard BB;
	
	/**
	 * font goes to every label made by getLabel and to the radio buttons and combo box;
	 * headingFont is applied only to heading.
	 */
	Font font = new Font("Dialog", Font.PLAIN, 12);
	Font headingFont = new Font("Dialog", Font.BOLD, 14);
	
	/** Combo box for the current animation type. */
	JComboBox animationComboBox;
	
	/** This is the label in front og the animation combo box. */
	JLabel animationComboBoxLabel;
	
	/** Radio button for display tool. */
	JRadioButton displayRadioButton;
	
	/** Radio button for switch. */
	JRadioButton switchRadioButton;
	
	/** This button clears the board. */
	MapButton clearButton;
	
	/** This button makes all labels visible. */
	MapButton showAllValuesButton;
	
	/** This button hides all labels. */
	MapButton hideAllValuesButton;
	
	/** This button flips the polarity of the selected battery or of new batteries. */
	MapButton alternatePolarityButton;
	
	/** This button applies the entered values and recalculates the circuit. */
	MapButton calculateButton;
	
	/** This button replaces the selected burnt out bulb. */
	MapButton newBulbButton;
	
	/** This button replaces all burnt out bulbs. */
	MapButton replaceBulbsButton;
	
	/** This button sets the curent to go left. */
	MapToggleButton negCurrentButton;
	
	/** This button sets the curent to no current. */
	MapToggleButton noCurrentButton;
	
	/** This button sets the curent to go right. */
	MapToggleButton posCurrentButton;
	
	/** Current button group. */
	ButtonGroup currentButtonGroup;
	
	/** Heading at top. */
	JLabel heading;
	/**
	 * text1 to text6 are the row captions and value1 to value6 the matching fields. Each mode
	 * reuses the same rows with a different meaning, e.g. value1 holds resistance for a component
	 * but potential for a point.
	 */
	JLabel text1;
	JLabel text2;
	JLabel text3;
	JLabel text4;
	JLabel text5;
	JLabel text6;
	NumberField value1;
	NumberField value2;
	NumberField value3;
	NumberField value4;
	NumberField value5;
	NumberField value6;
	/**
	 * Base pattern handed to NumberField.setFormat. The strings below add a unit in angle
	 * brackets, exponent bounds from CircuitObject and an IsVisible token, and the display methods
	 * append further tokens such as isEnabled, notEnabled or INF, or a leading sign marker.
	 */
	String numFormat = "9.99E+8";
	String resistanceFormat = numFormat + "< \u03a9> " + "IsVisible minExp(" + CircuitObject.minResistanceExp + ") maxExp(" + CircuitObject.maxResistanceExp + ")";
	String currentFormat = numFormat + "< A> " + "IsVisible minExp(" + CircuitObject.minCurrentExp + ") maxExp(" + CircuitObject.maxCurrentExp + ")";
	String voltageFormat = numFormat + "< V>" + "minExp(" + CircuitObject.minVoltageExp + ") maxExp(" + CircuitObject.maxVoltageExp + ") " + "IsVisible";
	String powerFormat = numFormat + "< W>" + "minExp(" + CircuitObject.minPowerExp + ") maxExp(" + CircuitObject.maxPowerExp + ") " + "IsVisible";
	
	/**
	 * Creates every widget, places it in the grid and registers this panel as its listener;
	 * captions start without text, which only updateDisplay fills in.
	 */
	public DisplayPanel(BreadBoard b) {
		super();
		BB = b;

		// create stuff
		heading = getLabel();
		text1 = getLabel();
		text2 = getLabel();
		text3 = getLabel();
		text4 = getLabel();
		text5 = getLabel();
		text6 = getLabel();
		value1 = new NumberField();
		value2 = new NumberField();
		value3 = new NumberField();
		value4 = new NumberField();
		value5 = new NumberField();
		value6 = new NumberField();
		// A value that is not a number shows as a question mark in each of the six fields.
		value1.setNaNText("?");
		value2.setNaNText("?");
		value3.setNaNText("?");
		value4.setNaNText("?");
		value5.setNaNText("?");
		value6.setNaNText("?");
		
		switchRadioButton = new JRadioButton();
		switchRadioButton.addActionListener(this);
		switchRadioButton.setFont(font);
		
		animationComboBoxLabel = getLabel();
		
		// new combo box object
		animationComboBox = new JComboBox();
		noneComboBoxObject = new I18nStringObject();
		conventionalComboBoxObject = new I18nStringObject();
		electronComboBoxObject = new I18nStringObject();
		
		// set combo box items
		animationComboBox.addItem(noneComboBoxObject);
		animationComboBox.addItem(conventionalComboBoxObject);
		animationComboBox.addItem(electronComboBoxObject);
		// Conventional current is the initial choice; the combo box listener is only added near
		// the end of the constructor, so this selection does not reach animationChanged.
		animationComboBox.setSelectedItem(conventionalComboBoxObject);
		animationComboBox.setFont(font);
		
		// Starts selected; its clicks flip CircuitObject.displayByDefault in actionPerformed
		// without reading this state.
		displayRadioButton = new JRadioButton("", true);
		displayRadioButton.setFont(font);
				
		clearButton = new MapButton();
		clearButton.setFocusPainted(false);
		showAllValuesButton = new MapButton();
		showAllValuesButton.setFocusPainted(false);
		hideAllValuesButton = new MapButton();
		hideAllValuesButton.setFocusPainted(false);
		calculateButton = new MapButton(CircuitBuilder.calculatorIcon);
		calculateButton.setFocusPainted(false);
		alternatePolarityButton = new MapButton();
		alternatePolarityButton.setFocusPainted(false);
		replaceBulbsButton = new MapButton();
		replaceBulbsButton.setFocusPainted(false);
		newBulbButton = new MapButton();
		newBulbButton.setFocusPainted(false);
		
		negCurrentButton = new MapToggleButton("\u2190");
		negCurrentButton.setFocusPainted(false);
		noCurrentButton = new MapToggleButton("-");
		noCurrentButton.setFocusPainted(false);
		posCurrentButton = new MapToggleButton("\u2192");
		posCurrentButton.setFocusPainted(false);
		// The group keeps at most one direction button selected; clicks on any of them reach the
		// final else branch of actionPerformed.
		currentButtonGroup = new ButtonGroup();
		currentButtonGroup.add(negCurrentButton);
		currentButtonGroup.add(noCurrentButton);
		currentButtonGroup.add(posCurrentButton);
				
		// create a layout
		GridBagLayout gridbag = new GridBagLayout();
		setLayout(gridbag);
		
		// set the row and column heights and weights
		double rowWeights[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
		int rowHeights[] = {3, 0, 3, 0, 3, 0, 3, 0, 3, 0, 3, 0, 3, 0, 3};
		double colWeights[] = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
		// Column 1 holds the captions; columns 3, 5 and 7 are at least 33 pixels wide for the
		// three direction buttons, with 5-pixel gaps at 2, 4 and 6, and the last column takes
		// extra width. A field at gridx 3 with gridwidth 5 spans columns 3 to 7.
		int colWidths[] = {5, 0, 5, 33, 5, 33, 5, 33, 0};
		gridbag.rowWeights = rowWeights;
		gridbag.rowHeights = rowHeights;
		gridbag.columnWeights = colWeights;
		gridbag.columnWidths = colWidths;
		
		// c stands for constraints, used for gridbaglayout
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object is reused for every widget; GridBagLayout.setConstraints stores a
		// copy, so later changes to c do not move widgets already set.
		c.fill = GridBagConstraints.HORIZONTAL;
		
		// add objects to screen
		add(heading);
		
		add(text1);
		add(text2);
		add(text3);
		add(text4);
		add(text5);
		add(text6);
		
		add(value1);
		add(value2);
		add(value3);
		add(value4);
		add(value5);
		add(value6);

		add(switchRadioButton);
		add(clearButton);
		add(calculateButton);
		
		add(animationComboBoxLabel);
		add(animationComboBox);
		add(displayRadioButton);
		add(showAllValuesButton);
		add(hideAllValuesButton);
		
		add(alternatePolarityButton);
		add(replaceBulbsButton);
		add(newBulbButton);
		
		add(negCurrentButton);
		add(noCurrentButton);
		add(posCurrentButton);
		
		// set gridheight and gridwidth, they will mostly stay at 1
		c.gridheight = 1;
		c.gridwidth = 1;
		
		// heading
		c.gridx = 1;
		c.gridy = 1;
		// switchRadioButton and calculateButton share the cell right of the heading;
		// switchRadioButton is only shown by objectSwitch and toolSwitch and calculateButton only
		// by other object methods, so at most one of them appears.
		gridbag.setConstraints(heading, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(switchRadioButton, c);
		gridbag.setConstraints(calculateButton, c);
		
		// first row
		c.gridy = 3;
		c.gridwidth = 1;
		c.gridx = 1;
		// text1, clearButton and animationComboBoxLabel share this cell, as do animationComboBox
		// and value1 to its right; toolEraser and toolDisplay, which show clearButton or the combo
		// pair, set neither text1 nor value1.
		gridbag.setConstraints(text1, c);
		gridbag.setConstraints(clearButton, c);
		gridbag.setConstraints(animationComboBoxLabel, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(animationComboBox, c);
		gridbag.setConstraints(value1, c);
		
		// second row
		c.gridy = 4;
		c.gridwidth = 1;
		c.gridx = 1;
		gridbag.setConstraints(text2, c);		
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(value2, c);
		
		// third row
		c.gridy = 5;
		c.gridwidth = 1;
		c.gridx = 1;
		gridbag.setConstraints(text3, c);
		// This row 5 placement does not last: the call in the sixth row below sets
		// alternatePolarityButton again, and GridBagLayout keeps only the latest constraints for a
		// component.
		gridbag.setConstraints(alternatePolarityButton, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(value3, c);
		
		// fourth row
		c.gridy = 6;
		c.gridwidth = 1;
		c.gridx = 1;
		gridbag.setConstraints(text4, c);
		// replaceBulbsButton and displayRadioButton span columns 1 to 7 of row 6, over the cells
		// of text4 and value4.
		c.gridwidth = 7;
		gridbag.setConstraints(replaceBulbsButton, c);
		gridbag.setConstraints(displayRadioButton, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(value4, c);
		
		// fifth row
		c.gridy = 7;
		c.gridwidth = 1;
		c.gridx = 1;
		gridbag.setConstraints(text5, c);
		gridbag.setConstraints(showAllValuesButton, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(value5, c);
		// hideAllValuesButton shares value5's span, while the three direction buttons take one
		// column each at 3, 5 and 7 of the same row.
		gridbag.setConstraints(hideAllValuesButton, c);
		c.gridx = 3;
		c.gridwidth = 1;
		gridbag.setConstraints(negCurrentButton, c);
		c.gridx = 5;
		gridbag.setConstraints(noCurrentButton, c);
		c.gridx = 7;
		gridbag.setConstraints(posCurrentButton, c);
		
		// sixth row
		c.gridy = 8;
		c.gridwidth = 1;
		c.gridx = 1;
		gridbag.setConstraints(text6, c);
		gridbag.setConstraints(alternatePolarityButton, c);
		c.gridwidth = 5;
		c.gridx = 3;
		gridbag.setConstraints(value6, c);
		
		// seventh row
		c.gridy = 10;
		c.gridwidth = 1;
		c.gridx = 1;
		// newBulbButton sits alone in row 10, below the six value rows.
		gridbag.setConstraints(newBulbButton, c);
		
		heading.setFont(headingFont);
		
		// add listeners
		clearButton.addActionListener(this);
		calculateButton.addActionListener(this);
		value1.addActionListener(this);
		value2.addActionListener(this);
		value3.addActionListener(this);
		value5.addActionListener(this);
		value6.addActionListener(this);
		hideAllValuesButton.addActionListener(this);
		showAllValuesButton.addActionListener(this);
		animationComboBox.addActionListener(this);
		displayRadioButton.addActionListener(this);
		alternatePolarityButton.addActionListener(this);
		replaceBulbsButton.addActionListener(this);
		newBulbButton.addActionListener(this);

		negCurrentButton.addActionListener(this);
		noCurrentButton.addActionListener(this);
		posCurrentButton.addActionListener(this);
	}
	
	/**
	 * Sets the values which are shown in the combo box.
	 *
	 * @param none Value for none.
	 * @param conventional Value for conventional current.
	 * @param electron Value for electron current.
	 */
	public void setComboBoxValues(String none, String conventional, String electron) {
		// The same three instances stay in the combo box, so animationChanged can still compare
		// the selection with them by identity after their text changes.
		noneComboBoxObject.set(none);
		conventionalComboBoxObject.set(conventional);
		electronComboBoxObject.set(electron);
	}
	
	/**
	 * One if-else chain handles every source, so the order of tests decides the branch: a value1
	 * event is matched first against a selected point, then a selected object, and only then
	 * treated as a tool default; value2 and value3 reach the light tool branches before the
	 * battery and display ones.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// With a point selected and no object, the typed potential is kept as an offset from the
		// computed one: computed 3 V and typed 5 V store 2, so potential plus offset equals the
		// entry.
		if (source == value1 && BreadBoard.selectedPoint != null && BreadBoard.selectedObject == null) {
			BB.grid[BreadBoard.selectedPoint.x][BreadBoard.selectedPoint.y].offset.value = value1.getDoubleValue() - BB.grid[BreadBoard.selectedPoint.x][BreadBoard.selectedPoint.y].potential;
		} else if (source == value1 && BreadBoard.selectedObject != null) {
			// For a selected object the entry is applied only when calculateButton is clicked, so
			// here it is just enabled.
			calculateButton.setEnabled(true);
		} else if (source == value2 && BB.selectedTool == LIGHT) {
			// The light tool's resistance follows from design voltage and power as V squared over
			// P: 6 V and 3 W give 12 Ω.
			Light.defaultVoltage = value2.getDoubleValue();
			// When setValue rejects the quotient, value1 falls back to showing positive infinity.
			if (!value1.setValue(Math.pow(Light.defaultVoltage, 2) / Light.defaultPower)) {
				value1.setValue(Double.POSITIVE_INFINITY);
			}
		} else if (source == value3 && BB.selectedTool == LIGHT) {
			Light.defaultPower = value3.getDoubleValue();
			if (!value1.setValue(Math.pow(Light.defaultVoltage, 2) / Light.defaultPower))  {
				value1.setValue(Double.POSITIVE_INFINITY);
			}
		} else if (source == value1) {
			// Typed infinity and zero are mapped to CircuitObject.INFINITE_RESISTANCE and
			// ZERO_RESISTANCE before being stored, the same mapping calculateButton applies.
			double resistance = value1.getDoubleValue();
			if (resistance == Double.POSITIVE_INFINITY) {
				resistance = CircuitObject.INFINITE_RESISTANCE;
			} else if (resistance == 0) {
				resistance = CircuitObject.ZERO_RESISTANCE;
			}
			
			// The value becomes the default for the next component placed with the selected tool;
			// wire, switch and eraser store nothing, and a tool code with no case is ignored.
			switch (BB.selectedTool) {
			case WIRE:
				break;
			case RESISTOR:
				Resistor.defaultResistance = resistance;
				break;
			case AMMETER:
				Ammeter.defaultResistance = resistance;
				break;
			case VOLTMETER:
				Voltmeter.defaultResistance = resistance;
				break;
			case BATTERY:
				Battery.defaultResistance = resistance;
				break;
			case LIGHT:
				Light.defaultVoltage = resistance;
				break;
			case ERASER:
			case SWITCH:
				break;
			}
		} else if (source == value5 || source == value6) {
			// The light's design voltage and power and the battery's emf also wait for
			// calculateButton, which this enables.
			calculateButton.setEnabled(true);
		} else if (source == value2 && BB.selectedTool == BATTERY) {
			// Sets the emf given to newly placed batteries; reached only with the battery tool,
			// after the light branches above failed to match.
			Battery.defaultEMF = value2.getDoubleValue();
		} else if (source == switchRadioButton) {
		
			// With an object selected, only objectSwitch shows this radio button, so the object is
			// cast to Switch; with nothing selected the click sets the switch tool's default
			// state.
			if (BreadBoard.selectedObject != null) {
				Switch sw = (Switch) BreadBoard.selectedObject;
				sw.isOpen = switchRadioButton.isSelected();
							
				// An open switch gets infinite resistance and a closed one ZERO_RESISTANCE, the
				// same pair toolSwitch displays for the default.
				if (sw.isOpen) {
					sw.resistance = Double.POSITIVE_INFINITY;
				} else {
					sw.resistance = CircuitObject.ZERO_RESISTANCE;
				}
	
				// Calculate is built for its effect on BB and the instance is discarded; it runs
				// before updateDisplay so the panel reads values produced after the change.
				new Calculate(BB);
				if (CircuitObject.animation == false) {
					BB.repaint();
				}
				updateDisplay();
			} else {
				Switch.openDefaultState = switchRadioButton.isSelected();
				updateDisplay();
			}
				
		} else if (source == calculateButton) {

			// for resistance, finds the know value.
			double resistance;
			// For a light, value5 and value6 are the design voltage and power, and the resistance
			// is derived as V squared over P: 120 V and 60 W give 240 Ω. Any other object takes
			// value1 as entered.
			if (BreadBoard.selectedObject instanceof Light) {
				((Light) BreadBoard.selectedObject).voltage = value5.getDoubleValue();
				((Light) BreadBoard.selectedObject).power = value6.getDoubleValue();

				resistance = Math.pow(value5.getDoubleValue(), 2) / value6.getDoubleValue();
			} else {
				resistance = value1.getDoubleValue();
			}

			if (resistance == Double.POSITIVE_INFINITY) {
				resistance = CircuitObject.INFINITE_RESISTANCE;
			} else if (resistance == 0) {
				resistance = CircuitObject.ZERO_RESISTANCE;
			}
			
			// Relies on an object being selected; calculateButton is only made visible by the
			// object display methods.
			BreadBoard.selectedObject.resistance = resistance;
		
			// For a battery, value5 is the emf row that objectBattery fills.
			if (BreadBoard.selectedObject instanceof Battery) {
				((Battery) BreadBoard.selectedObject).emf = value5.getDoubleValue();
			}
		
			new Calculate(BB);			
			if (CircuitObject.animation == false) {
				BB.repaint();
			}
			updateDisplay();
		} else if (source == clearButton) {
			BB.clearBoard();
			if (CircuitObject.animation == false) {
				BB.repaint();
			}
		} else if (source == animationComboBox) {
			// Reached when the user picks a current animation type.
			animationChanged();
		} else if (source == value2 && BB.selectedTool == DISPLAY) {
			// Display tool: value2 sets the minimum current and value3 the maximum, where an
			// infinite maximum is stored as Ammeter.infiniteCurrent.
			CircuitObject.minCurrent = value2.getDoubleValue(); 
		} else if (source == value3 && BB.selectedTool == DISPLAY) {
			if (value3.getDoubleValue() == Double.POSITIVE_INFINITY) {
				CircuitObject.maxCurrent = Ammeter.infiniteCurrent;
			} else {
				CircuitObject.maxCurrent = value3.getDoubleValue(); 
			}
		} else if (source == displayRadioButton) {
			// Each click flips the flag; the button's own selected state is not read.
			CircuitObject.displayByDefault = !CircuitObject.displayByDefault;
		} else if (source == showAllValuesButton) {
			BB.showAllValues(true);
		} else if (source == hideAllValuesButton) {
			BB.showAllValues(false);
		} else if (source == alternatePolarityButton) {
			// With an object selected it is cast to Battery; with none, the polarity that new
			// batteries get is flipped instead.
			if (BreadBoard.selectedObject != null) {
				((Battery) BreadBoard.selectedObject).positivePolarity = !((Battery) BreadBoard.selectedObject).positivePolarity;
				if (CircuitObject.animation == false) {	
					BB.repaint();
				}
				new Calculate(BB);
			} else {
				Battery.defaultPositivePolarity = !Battery.defaultPositivePolarity;
			}
			updateDisplay();
		} else if (source == replaceBulbsButton) {
			// Clears burntOut on every Light found on any grid cell's east or south link, then
			// recomputes once for the whole board.
			for(int i=0; i<BB.gridSize.width; i++)
				for(int j=0; j<BB.gridSize.height; j++) {
					if (BB.grid[i][j].east != null && BB.grid[i][j].east instanceof Light) {
						((Light) BB.grid[i][j].east).burntOut = false;
					}
					if (BB.grid[i][j].south != null && BB.grid[i][j].south instanceof Light) {
						((Light) BB.grid[i][j].south).burntOut = false;
					}
				}
			new Calculate(BB);
			if (CircuitObject.animation == false) {
				BB.repaint();
			}
		} else if (source == newBulbButton) {
			((Light) BreadBoard.selectedObject).burntOut = false;
			
			// The selected object was cast to Light just above, since only objectLight shows
			// newBulbButton; the circuit is then recomputed and the panel refreshed.
			new Calculate(BB);
			if (CircuitObject.animation == false) {
				BB.repaint();
			}
			
			updateDisplay();
		} else {
			// POS_DIRECTION is right or down, NEG_DIRECTION left or up, and NO_DIRECTION no
			// current; objectWire and the arrow labels use the same codes.
			if (source == negCurrentButton) {
				Calculate.setCurrentDirection(CircuitObject.NEG_DIRECTION, BB);
			} else if (source == noCurrentButton) {
				Calculate.setCurrentDirection(CircuitObject.NO_DIRECTION, BB);
			} else if (source == posCurrentButton) { 
				Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, BB);
			}
		  
		  
			// Any source not matched earlier also lands in this branch, e.g. value2 while a tool
			// other than light, battery or display is selected, and only causes a repaint.
			if (CircuitObject.animation == false) {
				BB.repaint();
			}
		}
	} // end of actionPerformed
	
	/**
	 * Choosing none stops BB; either other choice sets the animation direction and starts BB only
	 * when its thread field is null, so a running animation is just redirected.
	 */
	private void animationChanged() {
		Object selection = animationComboBox.getSelectedItem();
		
		// update current animation
		if (selection == noneComboBoxObject) {
			BB.stop();
		} else	{	
			if (selection == conventionalComboBoxObject) {
				BB.setAnimationDirection(BreadBoard.CONVENTIONAL);
			}
			if (selection == electronComboBoxObject) {
				BB.setAnimationDirection(BreadBoard.ELECTRON);
			}
			
			// start thread if it isn't running
			if (BB.thread == null) {
				BB.start();
			}
		}
	}
	
	/**
	 * Figures out the current being passed inside selected object.
	 */
	private double calculateCurrent() {
		// Relies on an object being selected. Returns 0 while the object has no info; otherwise
		// the stored current keeps its sign, and callers such as objectAmmeter decide how to show
		// it.
		double current = 0;
		if (BreadBoard.selectedObject.info != null) {
			current = BreadBoard.selectedObject.info.current;
		}
		return current;	
	}

	/**
	 * Figures out the potential at the currently selected point/object.
	 */
	private double calculatePotential() {
		// Relies on selectedPoint being set. It is taken as the component's first end, and the
		// next grid point down for a vertical part or right for a horizontal one as the other end.
		Point p = BreadBoard.selectedPoint;

		if (BB.selectedObjectIsVertical) {
			// Each end's potential includes its user offset, and the result is the absolute
			// difference: ends at 5 V plus 0 and 2 V plus 1 give 2 V.
			return Math.abs((BB.grid[p.x][p.y].potential + BB.grid[p.x][p.y].offset.value) - (BB.grid[p.x][p.y + 1].potential + BB.grid[p.x][p.y + 1].offset.value));
		} else {
			return Math.abs((BB.grid[p.x][p.y].potential + BB.grid[p.x][p.y].offset.value) - (BB.grid[p.x + 1][p.y].potential + BB.grid[p.x + 1][p.y].offset.value));
		}
	}

	/**
	 * Figures out the power in currently selected object.
	 */
	private double calculatePower() {
		double power = 0;

		if (BreadBoard.selectedObject.info == null) {
			power = 0;
		} else if (BreadBoard.selectedObject instanceof Battery) {
			power = BreadBoard.selectedObject.info.current * ((Battery) BreadBoard.selectedObject).emf;
		} else if (BreadBoard.selectedObject.resistance != CircuitObject.ZERO_RESISTANCE && !(BreadBoard.selectedObject instanceof Switch && ((Switch) BreadBoard.selectedObject).isOpen)) {
			power = BreadBoard.selectedObject.resistance * Math.pow(BreadBoard.selectedObject.info.current, 2);
		} else {
			power = 0;
		}

		return power;
	}
	
	/**
	 * Creates and sets default settings for a new label.
	 */
	private JLabel getLabel() {
		// Gives every caption the same black colour and plain font.
		JLabel label = new JLabel();
		label.setForeground(Color.black);
		label.setFont(font);
		
		return label;
	}
	
	/**
	 * Hides all display stuff.
	 */
	private void hideAll() {
		// Resets every mode-specific widget so the next display method starts from a blank panel:
		// captions are emptied rather than hidden, while fields and buttons are hidden.
		heading.setText("");
		heading.setIcon(null);
		text1.setIcon(null);
		text1.setText("");
		text2.setText("");
		text3.setText("");
		text4.setText("");
		text5.setText("");
		text6.setText("");
		
		// The display methods below do not call setVisible on these fields; they only pass formats
		// that carry IsVisible to setFormat.
		value1.setVisible(false);
		value2.setVisible(false);
		value3.setVisible(false);
		value4.setVisible(false);
		value5.setVisible(false);
		value6.setVisible(false);
		
		calculateButton.setVisible(false);
		// Disabling it means calculateButton only becomes usable after value1, value5 or value6
		// fires an action for the selected object.
		calculateButton.setEnabled(false);
		switchRadioButton.setVisible(false);
		clearButton.setVisible(false);
		
		hideAllValuesButton.setVisible(false);
		showAllValuesButton.setVisible(false);
		animationComboBoxLabel.setVisible(false);
		animationComboBox.setVisible(false);
		displayRadioButton.setVisible(false);
		
		// hide help buttons
		alternatePolarityButton.setVisible(false);
		replaceBulbsButton.setVisible(false);
		newBulbButton.setVisible(false);
		
		// hide current buttons
		negCurrentButton.setVisible(false);
		noCurrentButton.setVisible(false);
		posCurrentButton.setVisible(false);
	}
	
	/**
	 * Displays currently selected ammeter object.
	 */
	private void objectAmmeter() {
		heading.setIcon(CircuitBuilder.ammeterIcon);
		heading.setText(ammeterHeading);
		
        text1.setText(internalResistanceString);
        text2.setText(currentString);
        text3.setText(voltageAcrossAmmeterString);
        text4.setText(powerString);
        
        // Only internal resistance is editable; the derived current, voltage and power rows are
        // read-only, and only the current format carries a leading minus marker here.
        value1.setFormat(resistanceFormat + " isEnabled");
        value2.setFormat("-" + currentFormat + " INF notEnabled");
        value3.setFormat(voltageFormat + " INF notEnabled");
		value4.setFormat(powerFormat + " INF notEnabled");
        
        // The entered resistance is applied only by calculateButton, which a value1 action
        // enables.
        value1.setValue(BreadBoard.selectedObject.resistance);
		
		CircuitObject co = BreadBoard.selectedObject;
		double current = calculateCurrent();
		// Each of the three conditions flips the sign, so an even number of true ones shows the
		// magnitude as positive. For example, isPositive true, current -0.5 and userCurrent
		// POS_DIRECTION show +0.5. NO_DIRECTION always shows it as positive.
		if (co.userCurrent == CircuitObject.NO_DIRECTION ||
			!(co.isPositive ^ (current >= 0) ^ (co.userCurrent == CircuitObject.POS_DIRECTION))) {
			value2.setValue(Math.abs(current));
		} else {
			value2.setValue(-1 * Math.abs(current));
		}
		
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        calculateButton.setVisible(true);
    }
    
    /**
     * Displays currently selected battery object.
     */
    private void objectBattery() {
    	double voltage;
		
    	if (((Battery) BreadBoard.selectedObject).positivePolarity) {
        	heading.setIcon(CircuitBuilder.posBatteryIcon);
        } else {
        	heading.setIcon(CircuitBuilder.negBatteryIcon);
    	}
    	
        heading.setText(batteryHeading);
        text1.setText(internalResistanceString);
        text2.setText(currentString);
        text3.setText(terminalVoltageString);
        text4.setText(powerString);
        text5.setText(emfString);
        
        if (BreadBoard.selectedObject.info == null) {
        	voltage = Math.abs(((Battery) BreadBoard.selectedObject).emf);
    	} else if (BreadBoard.selectedObject.isPositive ^ ((Battery) BreadBoard.selectedObject).positivePolarity) {
    		voltage = Math.abs(BreadBoard.selectedObject.resistance * BreadBoard.selectedObject.info.current + ((Battery) BreadBoard.selectedObject).emf);
    	} else {
    		voltage = Math.abs(BreadBoard.selectedObject.resistance * BreadBoard.selectedObject.info.current - ((Battery) BreadBoard.selectedObject).emf);
    	}
    	
        value1.setFormat(resistanceFormat + " isEnabled INF");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        // Unlike the derived rows, the emf row is editable and is applied through calculateButton.
        value5.setFormat(voltageFormat + " isEnabled");
        
        value1.setValue(BreadBoard.selectedObject.resistance);
        value2.setValue(calculateCurrent());
        value3.setValue(voltage);
        value4.setValue(calculatePower());
        value5.setValue(((Battery) BreadBoard.selectedObject).emf);
        
        calculateButton.setVisible(true);
        alternatePolarityButton.setVisible(true);
    }
    
    /**
     * Displays currently selected light object.
     */
    private void objectLight() {
    	heading.setIcon(CircuitBuilder.lightIcon);
        heading.setText(lightHeading);
        text1.setText(resistanceString);
        text2.setText(currentString);
        text3.setText(voltageAcrossBulbString);
        text4.setText(powerString);
        text5.setText(designVoltageString);
        text6.setText(designPowerString);
        
        // Resistance is read-only because calculateButton derives it from the design voltage and
        // power in value5 and value6.
        value1.setFormat(resistanceFormat + " notEnabled INF");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        value5.setFormat(voltageFormat + " isEnabled");
        value6.setFormat(powerFormat + " isEnabled");
        
        // A resistance that setValue rejects is shown as positive infinity instead.
        if (!value1.setValue(BreadBoard.selectedObject.resistance)) {
        	value1.setValue(Double.POSITIVE_INFINITY);
        }
        
        value2.setValue(calculateCurrent());
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        value5.setValue(((Light) BreadBoard.selectedObject).voltage);
        value6.setValue(((Light) BreadBoard.selectedObject).power);
        calculateButton.setVisible(true);
        
        // newBulbButton is shown for every light but enabled only for a burnt-out one.
        if (((Light) BreadBoard.selectedObject).burntOut) {
        	newBulbButton.setEnabled(true);
        } else {
        	newBulbButton.setEnabled(false);
		}
		
        newBulbButton.setVisible(true);
    }
    
    /**
     * Displays currently selected point (not just electrical object).
     */
    private void objectPoint() {
    	heading.setIcon(CircuitBuilder.pointIcon);
        heading.setText(pointHeading);
        text1.setText(potentialString);
        // value1 becomes the point's editable potential, with a leading plus marker in its format.
        value1.setFormat("+" + voltageFormat + " isEnabled");
		// A value1 action then stores the difference from the computed potential as this point's
		// offset.
		value1.setValue(BB.selectedPotential());
    }
    
    /**
     * Displays currently selected resistor object.
     */
    private void objectResistor() {
        heading.setIcon(CircuitBuilder.resistorIcon);
        heading.setText(resistorHeading);
        text1.setText(resistanceString);
        text2.setText(currentString);
        text3.setText(voltageAcrossResistorString);
        text4.setText(powerString);
        // Only resistance is editable; current, voltage and power are derived from the last
        // calculation.
        value1.setFormat(resistanceFormat + " isEnabled");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        value1.setValue(BreadBoard.selectedObject.resistance);
        value2.setValue(calculateCurrent());
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        calculateButton.setVisible(true);
    }
    
    /**
     * Displays currently selected switch object.
     */
    private void objectSwitch() {
    	if (((Switch) BreadBoard.selectedObject).isOpen) {
    		heading.setIcon(CircuitBuilder.openSwitchIcon);
    	} else {
    		heading.setIcon(CircuitBuilder.closedSwitchIcon);
    	}
    	
        heading.setText(switchHeading);
        text1.setText(resistanceString);
        text2.setText(currentString);
        text3.setText(voltageAcrossSwitchString);
        text4.setText(powerString);
        
        // Resistance is read-only; a switch's state changes only through switchRadioButton, which
        // sets the resistance to infinity or ZERO_RESISTANCE.
        value1.setFormat(resistanceFormat + " notEnabled INF");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        
        value1.setValue(BreadBoard.selectedObject.resistance);
        value2.setValue(calculateCurrent());
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        // setSelected does not fire an ActionEvent, so syncing the button here does not call back
        // into actionPerformed.
        switchRadioButton.setSelected(((Switch) BreadBoard.selectedObject).isOpen);
        switchRadioButton.setVisible(true);
    }
    
    /**
     * Displays currently selected voltmeter object.
     */
    private void objectVoltmeter() {
    	heading.setIcon(CircuitBuilder.voltmeterIcon);
        heading.setText(voltmeterHeading);
        text1.setText(internalResistanceString);
        text2.setText(currentString);
        text3.setText(voltageString);
        text4.setText(powerString);
        
        value1.setFormat(resistanceFormat + " isEnabled INF");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        
        if (!value1.setValue(BreadBoard.selectedObject.resistance)) {
        	value1.setValue(Double.POSITIVE_INFINITY);
        }
        
        value2.setValue(calculateCurrent());
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        calculateButton.setVisible(true);
    }
    
    /**
     * Displays currently selected wire object.
     */
    private void objectWire() {
    	heading.setIcon(CircuitBuilder.wireIcon);
        heading.setText(wireHeading);
        text1.setText(resistanceString);
        text2.setText(currentString);
        text3.setText(voltageAcrossWireString);
        text4.setText(powerString);
        text5.setText(currentDirectionString);
        
        // A wire's resistance is read-only; only the direction buttons below accept input for a
        // wire.
        value1.setFormat(resistanceFormat + " notEnabled  INF");
        value2.setFormat(currentFormat + " notEnabled INF");
        value3.setFormat(voltageFormat + " notEnabled INF");
        value4.setFormat(powerFormat + " notEnabled INF");
        
        value1.setValue(BreadBoard.selectedObject.resistance);
        value2.setValue(calculateCurrent());
        value3.setValue(calculatePotential());
        value4.setValue(calculatePower());
        
        // set buttons
        negCurrentButton.setSelected(false);
        posCurrentButton.setSelected(false);
        noCurrentButton.setSelected(false);
        // A userCurrent that is none of the three codes selects no direction button.
        switch (BreadBoard.selectedObject.userCurrent) {
		case CircuitObject.NEG_DIRECTION:
			negCurrentButton.setSelected(true);
			break;
		case CircuitObject.NO_DIRECTION:
			noCurrentButton.setSelected(true);
			break;
		case CircuitObject.POS_DIRECTION:
			posCurrentButton.setSelected(true);
			break;
		}
        
        // Vertical parts use up and down arrows, keeping NEG_DIRECTION as up or left and
        // POS_DIRECTION as down or right.
        if (BB.selectedObjectIsVertical) {
        	negCurrentButton.setText("\u2191");
        	posCurrentButton.setText("\u2193");
        	
        } else {
        	negCurrentButton.setText("\u2190");
        	posCurrentButton.setText("\u2192");
        }
        
        negCurrentButton.setVisible(true);
        noCurrentButton.setVisible(true);
        posCurrentButton.setVisible(true);
    }
    
    /**
     * Displays ammeter tool.
     */
    private void toolAmmeter() {
    	heading.setIcon(CircuitBuilder.ammeterIcon);
        heading.setText(ammeterToolHeading);
        text1.setText(internalResistanceString);
        
        // Shows the default resistance that the value1 branch of actionPerformed updates for the
        // ammeter tool.
        value1.setFormat(resistanceFormat + " isEnabled");
        
        value1.setValue(Ammeter.defaultResistance);
    }
    
    /**
     * Displays battery tool.
     */
    private void toolBattery() {
    	if (Battery.defaultPositivePolarity) {
        	heading.setIcon(CircuitBuilder.posBatteryIcon);
    	} else {
        	heading.setIcon(CircuitBuilder.negBatteryIcon);
    	}
    	
        heading.setText(batteryToolHeading);
        text1.setText(internalResistanceString);
        text2.setText(emfString);
        
        value1.setFormat(resistanceFormat + " isEnabled");
        value2.setFormat(voltageFormat + " isEnabled");
        
        // Both fields edit tool defaults directly; each action stores its value without
        // calculateButton.
        value1.setValue(Battery.defaultResistance);
        value2.setValue(Battery.defaultEMF);
        
        alternatePolarityButton.setVisible(true);
    }
    
    /**
     * Displays display tool.
     */
    private void toolDisplay() {
    	heading.setIcon(CircuitBuilder.displayIcon);
        heading.setText(displayToolHeading);
        
        // The combo box label has no text of its own set in this class; only its visibility
        // changes here.
        animationComboBoxLabel.setVisible(true);
        animationComboBox.setVisible(true);
        
        text2.setText(minCurrentString);
        text3.setText(maxCurrentString);
        
        value2.setFormat(currentFormat + " isEnabled");
        value3.setFormat(currentFormat + " isEnabled INF");
        
        value2.setValue(CircuitObject.minCurrent);
        // An infinite maximum typed into value3 is stored as Ammeter.infiniteCurrent by
        // actionPerformed.
        value3.setValue(CircuitObject.maxCurrent);
        
        // These three buttons act on the whole board rather than on a selection.
        displayRadioButton.setVisible(true);
        hideAllValuesButton.setVisible(true);
        showAllValuesButton.setVisible(true);
    }
    
    /**
     * Display eraser tool.
     */
    private void toolEraser() {
    	heading.setIcon(CircuitBuilder.eraserIcon);
        heading.setText(eraserHeading);
        // The eraser tool offers only clearButton, which empties the whole board.
        clearButton.setVisible(true);
    }
    
    /**
     * Displays light bulb tool.
     */
    private void toolLight() {
    	heading.setIcon(CircuitBuilder.lightIcon);
        heading.setText(lightBulbToolHeading);
        text1.setText(internalResistanceString);
        text2.setText(designVoltageString);
        text3.setText(designPowerString);
        
        value1.setFormat(resistanceFormat + " notEnabled");
        value2.setFormat(voltageFormat + " isEnabled");
        value3.setFormat(powerFormat + " isEnabled");
        
		// Shows the resistance implied by the default design values as V squared over P, the same
		// figure actionPerformed recomputes when value2 or value3 changes; value1 is read-only
		// here.
		if (!value1.setValue(Math.pow(Light.defaultVoltage, 2) / Light.defaultPower)) {
			value1.setValue(Double.POSITIVE_INFINITY);
		}
        
        value2.setValue(Light.defaultVoltage);
        value3.setValue(Light.defaultPower);
        
        replaceBulbsButton.setVisible(true);
    }
    
    /**
     * Displays resistor tool.
     */
    private void toolResistor() {
    	heading.setIcon(CircuitBuilder.resistorIcon);
        heading.setText(resistorToolHeading);
        text1.setText(resistanceString);
        
        value1.setFormat(resistanceFormat + " isEnabled");
        
        // Shows the default resistance that the value1 branch stores for the resistor tool.
        value1.setValue(Resistor.defaultResistance);
    }
    
    /**
     * Displays select tool.
     */
    private void toolSelect() {
    	heading.setIcon(CircuitBuilder.arrowIcon);
		heading.setText(selectHeading);
    }
    
    /**
     * Displays switch tool.
     */
    private void toolSwitch() {
        // Shows the resistance a new switch would have: infinite when new switches start open,
        // otherwise ZERO_RESISTANCE.
        double resistance = CircuitObject.ZERO_RESISTANCE;
        if (Switch.openDefaultState) {
        	resistance = Double.POSITIVE_INFINITY;
		}
		
		if (Switch.openDefaultState) {
        	heading.setIcon(CircuitBuilder.openSwitchIcon);
        } else {
        	heading.setIcon(CircuitBuilder.closedSwitchIcon);
    	}
    	
        heading.setText(switchToolHeading);
        text1.setText(resistanceString);
        
        value1.setFormat(resistanceFormat + " notEnabled INF");
        
        value1.setValue(resistance);
        
        switchRadioButton.setVisible(true);
        // As in objectSwitch, setSelected fires no ActionEvent, so showing the default does not
        // change it.
        switchRadioButton.setSelected(Switch.openDefaultState);
    }
    
    /**
     * Displays voltmeter tool.
     */
    private void toolVoltmeter() {
    	heading.setIcon(CircuitBuilder.voltmeterIcon);
        heading.setText(voltmeterToolHeading);
        text1.setText(internalResistanceString);
        
        value1.setFormat(resistanceFormat + " isEnabled INF");
		
		// A default resistance that setValue rejects is shown as positive infinity.
		if (!value1.setValue(Voltmeter.defaultResistance)) {
			value1.setValue(Double.POSITIVE_INFINITY);
		}
    }
    
    /**
     * Displays wire tool.
     */
    private void toolWire() {
    	heading.setIcon(CircuitBuilder.wireIcon);
        heading.setText(wireToolHeading);
        text1.setText(resistanceString);
        
        value1.setFormat(resistanceFormat + " notEnabled INF");
        
        // Wires always show ZERO_RESISTANCE in a read-only field, and the value1 branch of
        // actionPerformed stores nothing for the wire tool.
        value1.setValue(CircuitObject.ZERO_RESISTANCE);
    }
    
    /**
     * Updates the display panel based on the selected tool or object.
	 */
	public void updateDisplay() {
		// hideAll must come first, since each display method only shows and fills what its own
		// mode uses.
		hideAll();

		// display appropriate stuff
		if (BB.selectedTool == SELECT && BreadBoard.selectedObject != null) {
			CircuitObject object = BreadBoard.selectedObject;
			
			// An object of a class not listed here leaves the panel as hideAll left it.
			if (object instanceof Wire) {
				objectWire();	
			} else if (object instanceof Resistor) {
				objectResistor();
			} else if (object instanceof Switch) {
				objectSwitch();
			} else if (object instanceof Ammeter) {
				objectAmmeter();
			} else if (object instanceof Voltmeter) {
				objectVoltmeter();
			} else if (object instanceof Battery) {
				objectBattery();
			} else if (object instanceof Light) {
				objectLight();
			}
		} else if (BB.selectedTool == SELECT && BreadBoard.selectedPoint != null) {
			objectPoint();
		} else {
			// NONE and any code without a case also leave the panel blank apart from the repaint.
			switch (BB.selectedTool) {
			case SELECT:
				toolSelect();
				break;
			case RESISTOR:
				toolResistor();
				break;
			case WIRE:
				toolWire();
				break;
			case VOLTMETER:
				toolVoltmeter();
				break;
			case AMMETER:	
				toolAmmeter();
				break;
			case BATTERY:
				toolBattery();
				break;
			case SWITCH:
				toolSwitch();
				break;
			case LIGHT:
				toolLight();
				break;
			case ERASER:
				toolEraser();
				break;
			case DISPLAY:
				toolDisplay();
				break;
			}
		}
		
		// Repaints the panel after the widget changes made by the chosen display method.
		repaint();
	}
}
