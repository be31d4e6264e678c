/*
 * Runs a lesson applet around a grid-based circuit simulator. init reads which lesson to teach
 * (intro, potentials, power, current, kirchoff or resistance) and a start page, builds a
 * CircuitBuilder with its breadboard and display panel, and either lets start() draw one fixed
 * page or hands page choice to a PageBrowserAdapter. doCommand is the single path from a page name
 * to a board: it clears the board, restores zoom, tool buttons and the static part defaults,
 * dispatches on lessonContent and the page name to a private builder, then runs Calculate and
 * repaints. Builders set class-wide defaults before constructing each part, so statement order
 * inside a builder decides each part's values. Question builders lock the board, and each answer
 * builder either calls its question and then unlocks it, or builds its own board.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.contentNavigator.PageBrowserAdapter;
import ca.cyrovio.phas.map.contentNavigator.PageBrowserListener;
import ca.cyrovio.phas.map.utilities.ComplexString;
import ca.cyrovio.phas.map.utilities.MapConstants;
import ca.cyrovio.phas.map.utilities.MapMenuBar;
import ca.cyrovio.phas.map.utilities.ParameterUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Holds the simulator objects and the chosen lesson for one applet. The two static fields are
 * shared by every instance of this class loaded in the same JVM, so a second applet sees and
 * changes the same startNum and inside values as the first.
 */
public class CircuitBuilderLessons extends JApplet implements PageBrowserListener {
  /**
   * Created once in init. doCommand and the page builders reach the tool buttons, the button
   * group, the scroll pane bbPanel and the display panel through this reference.
   */
  public CircuitBuilder circuitBuilder;
  /**
   * The same object as circuitBuilder.breadBoard, cached in init so builders can write
   * breadBoard.grid cells and call addWire and addObject directly. destroy still reaches it
   * through circuitBuilder.breadBoard, which is the same instance.
   */
  public BreadBoard breadBoard;
  /**
   * The same object as circuitBuilder.displayPanel. Question builders hide it through this field
   * and answer builders show it again through circuitBuilder.displayPanel, so both paths act on
   * one panel.
   */
  public DisplayPanel displayPanel;
  
  /**
   * Stays empty until init replaces it with the LESSON_CONTENT parameter. doCommand compares it
   * with the six lesson names; a value matching none of them leaves only the cleared board, which
   * doCommand still calculates and repaints.
   */
  public String lessonContent = "";
  
  /**
   * The START_PAGE parameter. The value pageBrowserControlled is a sentinel: start() then draws
   * nothing itself and init creates the page-browser adapter instead.
   */
  private String startPage;
  /**
   * Set from the VERBOSE parameter, default false. It gates console tracing in start, destroy,
   * doCommand and the kirchoff builders that print each selected object.
   */
  private boolean verbose;
  
  /**
   * Only created when startPage is pageBrowserControlled, so init, stop and every other use check
   * it for null first.
   */
  private PageBrowserAdapter adapter;
  
  /**
   * Counts calls to start() across all instances. It is printed before being incremented, so the
   * first start reports 0; destroy sets it back to 0.
   */
  public static int startNum = 0;
  /**
   * True only while start() is running; start() clears it at its end and destroy clears it again.
   */
  public static boolean inside = false;
  /**
   * Bold 11-point Helvetica used for every label image that addLabelImage renders.
   */
  Font boldFont = new Font("Helvetica", Font.BOLD, 11);
  
  
  /**
   * Called when the applet is loaded.
   */
  public void init() {
    // The look and feel is set before any Swing component below is created, since Swing components
    // pick up the look and feel that is current when they are constructed.
    MapConstants.setMapLookAndFeel();
    
    //Create the menu bar.
    MapMenuBar aMenuBar = new MapMenuBar(this);
    
    // The menu bar object is always built, but it is only installed on the applet when
    // MapConstants does not report menu bars as hidden.
    if (!MapConstants.isMenuBarHidden()) {
      setJMenuBar(aMenuBar);
    }
    
    // Tracing defaults to off when the VERBOSE parameter is absent.
    verbose = ParameterUtils.getBooleanParameter(this, "VERBOSE", false);
    // The accepted START_PAGE values: sixteen page names, eleven questions, eleven answers and the
    // pageBrowserControlled sentinel, 39 entries in all. The sentinel is also the fallback passed
    // to getStringParameter, so the default mode is browser-controlled.
    Vector pageNames = new Vector();
    pageNames.addElement("page1");
    pageNames.addElement("page2");
    pageNames.addElement("page3");
    pageNames.addElement("page4");
    pageNames.addElement("page5");
    pageNames.addElement("page6");
    pageNames.addElement("page7");
    pageNames.addElement("page8");
    pageNames.addElement("page9");
    pageNames.addElement("page10");
    pageNames.addElement("page11");
    pageNames.addElement("page12");
    pageNames.addElement("page13");
    pageNames.addElement("page14");
    pageNames.addElement("page15");
    pageNames.addElement("page16");
    pageNames.addElement("question1");
    pageNames.addElement("question2");
    pageNames.addElement("question3");
    pageNames.addElement("question4");
    pageNames.addElement("question5");
    pageNames.addElement("question6");
    pageNames.addElement("question7");
    pageNames.addElement("question8");
    pageNames.addElement("question9");
    pageNames.addElement("question10");
    pageNames.addElement("question11");
    pageNames.addElement("answer1");
    pageNames.addElement("answer2");
    pageNames.addElement("answer3");
    pageNames.addElement("answer4");
    pageNames.addElement("answer5");
    pageNames.addElement("answer6");
    pageNames.addElement("answer7");
    pageNames.addElement("answer8");
    pageNames.addElement("answer9");
    pageNames.addElement("answer10");
    pageNames.addElement("answer11");
    pageNames.addElement("pageBrowserControlled");
    // doCommand itself accepts any string; a name that has no builder in the current lesson just
    // leaves an empty board, so this list only limits what START_PAGE may pick.
    startPage = ParameterUtils.getStringParameter(this, "START_PAGE", pageNames, "pageBrowserControlled");
    // The adapter is created only in browser-controlled mode and is named cb_lessons; in
    // fixed-page mode adapter stays null.
    if (startPage.equals("pageBrowserControlled")) {
      adapter = new PageBrowserAdapter(this, "cb_lessons");
    }
    // Builds the simulator. breadBoard and displayPanel are read from it right after, so both
    // fields refer to the objects inside this CircuitBuilder.
    circuitBuilder = new CircuitBuilder(this, new Dimension(20,24));
    breadBoard = circuitBuilder.breadBoard;
    displayPanel = circuitBuilder.displayPanel;
    // Refreshes the display panel once before any page has been drawn.
    displayPanel.updateDisplay();
    
    // The applet takes its background from the CircuitBuilder so the two surfaces match.
    setBackground(circuitBuilder.getBackground());
  	
    // The six accepted LESSON_CONTENT values; intro is the fallback. These strings must match the
    // ones doCommand compares lessonContent against, or a lesson gets only empty boards.
    Vector lessonNames = new Vector();
    lessonNames.addElement("intro");
    lessonNames.addElement("potentials");
    lessonNames.addElement("power");
    lessonNames.addElement("current");
    lessonNames.addElement("kirchoff");
    lessonNames.addElement("resistance");
    lessonContent = ParameterUtils.getStringParameter(this, "LESSON_CONTENT", lessonNames, "intro");
    
    // Activation is left until circuitBuilder, breadBoard, displayPanel and lessonContent are all
    // set, the state that doCommand reads when it draws a page.
    if (adapter != null)
        adapter.setActive(true);
  	
  }
  
  /**
   * Called when the applet is started; shows the start page unless the page browser controls it.
   */
  public void start() {
    // Marks the applet as inside start() for the whole body, including the page build done by
    // doCommand.
    inside = true;

    // With tracing on, prints the start count before it is incremented, for example 0 on the first
    // start.
    if (verbose) {
      System.out.println(startNum + ":start() *******************************");
    }
    // Incremented after printing, so the printed number is the count of earlier starts.
    startNum++;
    // In fixed-page mode every start() rebuilds startPage from scratch through doCommand, so
    // returning to the applet shows that page reset to its starting circuit.
    if (!startPage.equals("pageBrowserControlled")) {
      doCommand(startPage);
    }
    
    inside = false;
  }
  
  /**
   * Called when applet is stopped.
   */
  public void stop() {
    
    // Only browser-controlled mode has an adapter; it is deactivated before being removed.
    if (adapter != null) {
      adapter.setActive(false);
      adapter.remove();
    }
    
  }
  
  /**
   * Called when applet in destroyed
   */
  public void destroy() {
    
    // Stops the breadboard before the static counters are reset.
    circuitBuilder.breadBoard.stop();
    inside = false;
    // Resetting the static counter here makes the next applet loaded in the same JVM start
    // counting from 0 again.
    startNum = 0;
    if( verbose ) {
      System.out.println("destroy");
    }
    
  }
  
  /**
   * Renders content, with markup such as <bold> and <subscript>, into a black image in boldFont
   * and places it on the breadboard. The calls in this class pass grid-scale positions, so 3.5
   * lands halfway between grid points 3 and 4.
   */
  private void addLabelImage(String content, double x, double y) {
    circuitBuilder.breadBoard.addLabelImage(ComplexString.createImage(content, Color.black, boldFont), x, y);
  }
  
  /**
   * Enables all ten tool buttons plus both zoom buttons and leaves none of the ten selected. Each
   * button is taken out of the ButtonGroup before setSelected(false) and then put back, because a
   * Swing ButtonGroup ignores a request to turn off its selected member. i counts the rows that
   * finished, so a null button can be located from the printed value.
   */
  private void enableToolButtons() {
    int i = 0;
    try {
      // Each row repeats the same four steps for one button: enable, leave the group, deselect,
      // rejoin. The order matters, since deselecting while still in the group would leave the
      // previous tool selected.
      circuitBuilder.selectButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.selectButton); circuitBuilder.selectButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.selectButton); i++;
      circuitBuilder.eraserButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.eraserButton); circuitBuilder.eraserButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.eraserButton); i++;
      circuitBuilder.wireButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.wireButton); circuitBuilder.wireButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.wireButton); i++;
      circuitBuilder.resistorButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.resistorButton); circuitBuilder.resistorButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.resistorButton); i++;
      circuitBuilder.batteryButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.batteryButton); circuitBuilder.batteryButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.batteryButton); i++;
      circuitBuilder.switchButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.switchButton); circuitBuilder.switchButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.switchButton); i++;
      circuitBuilder.lightButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.lightButton); circuitBuilder.lightButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.lightButton); i++;
      circuitBuilder.ammeterButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.ammeterButton); circuitBuilder.ammeterButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.ammeterButton); i++;
      circuitBuilder.voltmeterButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.voltmeterButton); circuitBuilder.voltmeterButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.voltmeterButton); i++;
      circuitBuilder.displayButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.displayButton); circuitBuilder.displayButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.displayButton); i++;
      // The zoom buttons are only enabled; they are not added to or removed from the button group
      // here.
      circuitBuilder.zoomInButton.setEnabled(true); circuitBuilder.zoomOutButton.setEnabled(true); i++;
    }
    catch (NullPointerException ex) {
      ex.printStackTrace();
      // Prints how many rows completed; a printed 3 means the select, eraser and wire rows ran and
      // the resistor row hit the null.
      System.out.println(""+i);
    }
  }

  /**
   * Disables every tool and both zoom buttons and leaves none of the ten selected, using the same
   * leave-deselect-rejoin steps as enableToolButtons. There is no catch here, so a null button
   * throws straight out to the page builder that called it.
   */
  private void disableToolButtons() {
    circuitBuilder.selectButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.selectButton); circuitBuilder.selectButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.selectButton);
    circuitBuilder.eraserButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.eraserButton); circuitBuilder.eraserButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.eraserButton);
    circuitBuilder.wireButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.wireButton); circuitBuilder.wireButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.wireButton);
    circuitBuilder.resistorButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.resistorButton); circuitBuilder.resistorButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.resistorButton);
    circuitBuilder.batteryButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.batteryButton); circuitBuilder.batteryButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.batteryButton);
    circuitBuilder.switchButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.switchButton); circuitBuilder.switchButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.switchButton);
    circuitBuilder.lightButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.lightButton); circuitBuilder.lightButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.lightButton);
    circuitBuilder.ammeterButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.ammeterButton); circuitBuilder.ammeterButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.ammeterButton);
    circuitBuilder.voltmeterButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.voltmeterButton); circuitBuilder.voltmeterButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.voltmeterButton);
    circuitBuilder.displayButton.setEnabled(false); circuitBuilder.buttonGroup.remove(circuitBuilder.displayButton); circuitBuilder.displayButton.setSelected(false); circuitBuilder.buttonGroup.add(circuitBuilder.displayButton);
    // Zoom is disabled along with the tools, so locked question pages cannot be zoomed.
    circuitBuilder.zoomInButton.setEnabled(false); circuitBuilder.zoomOutButton.setEnabled(false);
  }

  
  /**
   * Resets the breadboard and builds the circuit for the given page of the current lesson.
   */
  public void doCommand(String command) {
    // With tracing on, logs the page and lesson on every call, including pages that have no
    // builder.
    if( verbose ) {
      System.out.println("Page:"+command+"  lessonContent:"+lessonContent);
    }
    // Clears the tool and the static selection first, so a page starts with nothing selected
    // unless its builder selects something, as potentialsPage10 and resistancePage02 do.
    breadBoard.selectedTool = DisplayPanel.NONE;
    BreadBoard.selectedObject = null;
    BreadBoard.selectedPoint = null;
    // Starts every page from an empty board that accepts mouse input; question builders turn
    // mouseListen off again after this.
    breadBoard.clearBoard();
    breadBoard.mouseListen = true;
    // Zooming changes spacing, so any page drawn after a zoom restores the default 24-pixel
    // spacing and point size 3. The board size is recomputed from the grid: a grid 10 cells wide
    // gives 10 * 24 = 240 pixels. Scrolling then moves half a cell, 24 / 2 = 12 pixels, per unit
    // increment.
    if (breadBoard.spacing != 24) {
      BreadBoard.pointSize = 3;
      breadBoard.spacing = 24;
      breadBoard.boardSize = new Dimension(breadBoard.gridSize.width*breadBoard.spacing, breadBoard.gridSize.height*breadBoard.spacing);
      breadBoard.setBounds(0, 0, breadBoard.boardSize.width, breadBoard.boardSize.height);
      breadBoard.setMaximumSize(breadBoard.boardSize);
      circuitBuilder.bbPanel.getVerticalScrollBar().setUnitIncrement(breadBoard.spacing/2);
      circuitBuilder.bbPanel.getHorizontalScrollBar().setUnitIncrement(breadBoard.spacing/2);
    }
    
    // The display panel is shown by default; locked question builders hide it, and the update at
    // the end is skipped when hidden.
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.displayPanel.updateDisplay();
    // Removes any JLabel or PopUp left on the CircuitBuilder by an earlier page. The loop runs
    // from the last index down so that removing a component does not shift the ones not yet
    // visited.
    Component[] components = circuitBuilder.getComponents();
    for (int i=components.length-1; i>=0; i--) {
      if ( (components[i] instanceof JLabel) || (components[i] instanceof PopUp) ) {
        circuitBuilder.remove(components[i]);
      }
    }
    // Every page starts with all tools enabled; builders disable the ones their page should not
    // offer.
    enableToolButtons();
    // These defaults are static, so one page's overrides would otherwise carry into the next.
    // Resetting them here gives every builder the same baseline: 10 ohm resistors, 12 V batteries
    // with zero resistance and polarity false, closed switches, 10 V 10 W lights, ideal meters and
    // displayByDefault on.
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultResistance = CircuitObject.ZERO_RESISTANCE;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 10.0;
    Light.defaultPower = 10.0;
    Ammeter.defaultResistance = CircuitObject.ZERO_RESISTANCE;
    Voltmeter.defaultResistance = CircuitObject.INFINITE_RESISTANCE;
    CircuitObject.maxCurrent = 1000.0;
    CircuitObject.minCurrent = 1e-06;
    CircuitObject.displayByDefault = true;
    
    // Each lesson maps only its own set of page names; any other name builds nothing and leaves
    // the blank reset board. Several names share one builder, such as page13 and page14 here.
    if (lessonContent.equals("intro")) {
      if (command.equals("page1")) {
        introPage01();
      }
      else if (command.equals("page2")) {
        introPage02();
      }
      else if (command.equals("page3")) {
        introPage03();
      }
      else if (command.equals("page4")) {
        introPage04();
      }
      else if (command.equals("page5")) {
        introPage05();
      }
      else if (command.equals("page6")) {
        introPage06();
      }
      else if (command.equals("page7")) {
        introPage07();
      }
      else if (command.equals("page8")) {
        introPage08();
      }
      else if (command.equals("page9")) {
        introPage09();
      }
      else if (command.equals("page10")) {
        introPage10();
      }
      else if (command.equals("page11")) {
        introPage11();
      }
      else if (command.equals("page12")) {
        introPage12();
      }
      else if (command.equals("page13")) {
        introPage13();
      }
      else if (command.equals("page14")) {
        introPage13();
      }
    }
    else if (lessonContent.equals("potentials")) {
      // The potentials lesson has no page1 or page2; page3, page4 and page8 draw the same circuit,
      // as do page5 and page6.
      if (command.equals("page3")) {
        potentialsPage03();
      }
      else if (command.equals("page4")) {
        potentialsPage03();
      }
      else if (command.equals("page5")) {
        potentialsPage05();
      }
      else if (command.equals("page6")) {
        potentialsPage05();
      }
      else if (command.equals("page7")) {
        potentialsPage07();
      }
      else if (command.equals("page8")) {
        potentialsPage03();
      }
      else if (command.equals("page9")) {
        potentialsPage09();
      }
      else if (command.equals("page10")) {
        potentialsPage10();
      }
      else if (command.equals("page11")) {
        potentialsPage11();
      }
      else if (command.equals("page12")) {
        potentialsPage12();
      }
      else if (command.equals("page13")) {
        potentialsPage13();
      }
      else if (command.equals("page14")) {
        potentialsPage14();
      }
      else if (command.equals("page15")) {
        potentialsPage15();
      }
      else if (command.equals("page16")) {
        potentialsPage16();
      }
      else if (command.equals("question4")) {
        potentials4Question();
      }
      else if (command.equals("answer4")) {
        potentials4Answer();
      }
    }
    else if (lessonContent.equals("power")) {
      // In the power lesson page1 and page2 share powerPage01, and pages 3 to 11 each have their
      // own builder.
      if (command.equals("page1")) {
        powerPage01();
      }
      else if (command.equals("page2")) {
        powerPage01();
      }
      else if (command.equals("page3")) {
        powerPage03();
      }
      else if (command.equals("page4")) {
        powerPage04();
      }
      else if (command.equals("page5")) {
        powerPage05();
      }
      else if (command.equals("page6")) {
        powerPage06();
      }
      else if (command.equals("page7")) {
        powerPage07();
      }
      else if (command.equals("page8")) {
        powerPage08();
      }
      else if (command.equals("page9")) {
        powerPage09();
      }
      else if (command.equals("page10")) {
        powerPage10();
      }
      else if (command.equals("page11")) {
        powerPage11();
      }
      else if (command.equals("question1")) {
        power01Question();
      }
      else if (command.equals("answer1")) {
        power01Answer();
      }
      else if (command.equals("question2")) {
        power02Question();
      }
      else if (command.equals("answer2")) {
        power02Answer();
      }
      else if (command.equals("question3")) {
        power03Question();
      }
      else if (command.equals("answer3")) {
        power03Answer();
      }
      else if (command.equals("question4")) {
        power04Question();
      }
      else if (command.equals("answer4")) {
        power04Answer();
      }
      else if (command.equals("question5")) {
        power05Question();
      }
      else if (command.equals("answer5")) {
        power05Answer();
      }
      else if (command.equals("question6")) {
        power06Question();
      }
      else if (command.equals("answer6")) {
        power06Answer();
      }
      else if (command.equals("question7")) {
        power07Question();
      }
      else if (command.equals("answer7")) {
        power07Answer();
      }
      else if (command.equals("question8")) {
        power08Question();
      }
      else if (command.equals("answer8")) {
        power08Answer();
      }
      else if (command.equals("question9")) {
        power09Question();
      }
      else if (command.equals("answer9")) {
        power09Answer();
      }
      else if (command.equals("question10")) {
        power10Question();
      }
      else if (command.equals("answer10")) {
        power10Answer();
      }
       
    }
    else if (lessonContent.equals("current")) {
      // The current lesson starts at page5; page7 and page9 share one builder, as do page11 and
      // page12.
      if (command.equals("page5")) {
        currentPage05();
      }
      else if (command.equals("page6")) {
        currentPage06();
      }
      else if (command.equals("page7")) {
        currentPage07();
      }
      else if (command.equals("page9")) {
        currentPage07();
      }
      else if (command.equals("page10")) {
        currentPage10();
      }
      else if (command.equals("page11")) {
        currentPage11();
      }
      else if (command.equals("page12")) {
        currentPage11();
      }
      else if (command.equals("page13")) {
        currentPage13();
      }
      else if (command.equals("page14")) {
        currentPage14();
      }
      else if (command.equals("page15")) {
        currentPage15();
      }
      else if (command.equals("page16")) {
        currentPage16();
      }
      else if (command.equals("question1")) {
        current01Question();
      }
      else if (command.equals("answer1")) {
        current01Answer();
      }
      else if (command.equals("question2")) {
        current02Question();
      }
      else if (command.equals("answer2")) {
        current02Answer();
      }
      else if (command.equals("question3")) {
        current03Question();
      }
      else if (command.equals("answer3")) {
        current03Answer();
      }
      else if (command.equals("question4")) {
        current04Question();
      }
      else if (command.equals("answer4")) {
        current04Answer();
      }
      else if (command.equals("question5")) {
        current05Question();
      }
      else if (command.equals("answer5")) {
        current05Answer();
      }
      else if (command.equals("question6")) {
        current06Question();
      }
      else if (command.equals("answer6")) {
        current06Answer();
      }
      else if (command.equals("question7")) {
        current07Question();
      }
      else if (command.equals("answer7")) {
        current07Answer();
      }
      else if (command.equals("question8")) {
        current08Question();
      }
      else if (command.equals("answer8")) {
        current08Answer();
      }
      else if (command.equals("question9")) {
        current09Question();
      }
      else if (command.equals("answer9")) {
        current09Answer();
      }
      else if (command.equals("question10")) {
        current10Question();
      }
      else if (command.equals("answer10")) {
        current10Answer();
      }
      else if (command.equals("question11")) {
        current11Question();
      }
      else if (command.equals("answer11")) {
        current11Answer();
      }
       
    }
    else if (lessonContent.equals("kirchoff")) {
      // The kirchoff lesson maps only pages 1, 3, 7, 8, 9, 12 and 13.
      if (command.equals("page1")) {
        kirchoffPage01();
      }
      else if (command.equals("page3")) {
        kirchoffPage03();
      }
      else if (command.equals("page7")) {
        kirchoffPage07();
      }
      else if (command.equals("page8")) {
        kirchoffPage08();
      }
      else if (command.equals("page9")) {
        kirchoffPage09();
      }
      else if (command.equals("page12")) {
        kirchoffPage12();
      }
      else if (command.equals("page13")) {
        kirchoffPage13();
      }
       
    }
    else if (lessonContent.equals("resistance")) {
      // The resistance lesson borrows currentPage11 for page10, and page6 and page7 share a
      // builder, as do pages 11, 12 and 13.
      if (command.equals("page2")) {
        resistancePage02();
      }
      else if (command.equals("page3")) {
        resistancePage03();
      }
      else if (command.equals("page6")) {
        resistancePage06();
      }
      else if (command.equals("page7")) {
        resistancePage06();
      }
      else if (command.equals("page10")) {
        currentPage11();
      }
      else if (command.equals("page11")) {
        resistancePage11();
      }
      else if (command.equals("page12")) {
        resistancePage11();
      }
      else if (command.equals("page13")) {
        resistancePage11();
      }
      else if (command.equals("question3")) {
        resistance3Question();
      }
      else if (command.equals("answer3")) {
        resistance3Answer();
      }
       
    }
    // Calculate is constructed for its effect on breadBoard and the object is not kept. It runs
    // after the builder so it is given the finished circuit, and before the repaint.
    new Calculate(breadBoard);
    breadBoard.repaint();
    // Question pages hide the display panel, so the update only happens when it is visible.
    if (circuitBuilder.displayPanel.isVisible()) {
      circuitBuilder.displayPanel.updateDisplay();
    }
  }
  
  /**
   * Rebuilds the question board, then unlocks the mouse, shows the display panel and enables only
   * the select tool. It then adds a switch built with openDefaultState false at (2,7), the spot
   * where the question placed an open one.
   */
  private void current01Answer() {
    current01Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(2,7), false);
  }
  
  /**
   * Draws two circuits with displayByDefault off and 9 V batteries of positive polarity. The top
   * loop holds two lights in series behind a closed switch. In the bottom loop the light at (2,10)
   * is in series with the pair at (6,8) and (6,10), which sit in parallel between the x=5 and x=8
   * columns, behind an open switch.
   */
  private void current01Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    // A and B are placed at grid scale on row 4 and row 10, the rows holding the first light of
    // each circuit.
    addLabelImage("<bold>A", 3.0, 4.0);
    addLabelImage("<bold>B", 3.0, 10.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 9.0;
    Battery.defaultPositivePolarity = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    
    // Top rectangle: rows 1 and 4 joined by the x=1 and x=8 columns. The battery sits on the left
    // column and the lights on row 4.
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    // The flag is false here, so the top switch is built closed; it is flipped to true below,
    // before the bottom switch, which is built open.
    Switch.openDefaultState = false;
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Switch(), new Point(2,1), false);
    breadBoard.addObject(new Light(), new Point(2,4), false);
    breadBoard.addObject(new Light(), new Point(6,4), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    // The short row-8 run and the x=5 column create a second path from x=5 to x=8 above row 10,
    // which puts the lights at (6,8) and (6,10) in parallel.
    breadBoard.addWire(new Point(5,8), new Point(8,8));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(5,8), new Point(5,10));
    
    Switch.openDefaultState = true;
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Switch(), new Point(2,7), false);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    breadBoard.addObject(new Light(), new Point(6,8), false);
    breadBoard.addObject(new Light(), new Point(6,10), false);
    
    
  }
  
  /**
   * Rebuilds question 2, unlocks the board and adds switches built closed at (1,2) and (1,8), the
   * left-column spots where the question placed open ones.
   */
  private void current02Answer() {
    current02Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(1,2), true);
    breadBoard.addObject(new Switch(), new Point(1,8), true);
  }
  
  /**
   * Two loops with 5 V batteries of polarity false on their top rows and open switches on their
   * left columns. The top loop has one light and the bottom loop two lights in series on row 10.
   */
  private void current02Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 5.0, 5.0);
    addLabelImage("<bold>B", 3.0, 10.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 5.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    breadBoard.addObject(new Switch(), new Point(1,2), true);
    breadBoard.addObject(new Battery(), new Point(4,1), false);
    breadBoard.addObject(new Light(), new Point(4,4), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    
    breadBoard.addObject(new Switch(), new Point(1,8), true);
    breadBoard.addObject(new Battery(), new Point(4,7), false);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    breadBoard.addObject(new Light(), new Point(6,10), false);
    
    
  }
  
  /**
   * Reuses the question board unchanged and only unlocks the mouse, the display panel and the
   * select tool, so the values hidden in the question become visible.
   */
  private void current03Answer() {
    current03Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * The same layout as current01Question with resistors at the doCommand default of 10 ohms in
   * place of lights and no switches: two in series on top, and one in series with a parallel pair
   * below, all on 9 V.
   */
  private void current03Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 3.0, 4.0);
    addLabelImage("<bold>B", 3.0, 10.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 9.0;
    Battery.defaultPositivePolarity = true;
    
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Resistor(), new Point(2,4), false);
    breadBoard.addObject(new Resistor(), new Point(6,4), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    breadBoard.addWire(new Point(5,8), new Point(8,8));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(5,8), new Point(5,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Resistor(), new Point(2,10), false);
    breadBoard.addObject(new Resistor(), new Point(6,8), false);
    breadBoard.addObject(new Resistor(), new Point(6,10), false);
    
    
  }
  
  /**
   * Rebuilds question 4, unlocks the board and adds a switch built closed at (2,8) where the
   * question put an open one.
   */
  private void current04Answer() {
    current04Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(2,8), false);
  }
  
  /**
   * One 5 V loop with two resistors on row 6. The row-8 run from x=1 to x=4, which holds an open
   * switch, is joined to row 6 at x=1 and x=4, so it runs parallel to the stretch of row 6 holding
   * the resistor at (2,6). Closing that switch gives a wire path around that resistor.
   */
  private void current04Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 3.0, 6.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 5.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    
    // Row 8 only spans x=1 to x=4; the x=4 column from row 6 to row 8 closes it back onto row 6
    // between the two resistors.
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,6), new Point(8,6));
    breadBoard.addWire(new Point(1,8), new Point(4,8));
    breadBoard.addWire(new Point(1,3), new Point(1,8));
    breadBoard.addWire(new Point(8,3), new Point(8,6));
    breadBoard.addWire(new Point(4,6), new Point(4,8));
    
    breadBoard.addObject(new Battery(), new Point(4,3), false);
    breadBoard.addObject(new Switch(), new Point(2,8), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(6,6), false);
    
  }
  
  /**
   * The same board as answer 4 with a B label added at (7,6), beside the second resistor on row 6.
   */
  private void current05Answer() {
    current04Answer();
    addLabelImage("<bold>B", 7.0, 6.0);
  }
  
  /**
   * The same board as question 4 with the B label at (7,6) added.
   */
  private void current05Question() {
    current04Question();
    addLabelImage("<bold>B", 7.0, 6.0);
  }
  
  /**
   * Rebuilds question 6, unlocks the board and adds a switch built closed at (2,9) where the
   * question put an open one.
   */
  private void current06Answer() {
    current06Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(2,9), false);
  }
  
  /**
   * A 22 V battery feeds a light at (2,2) on the top row, then two branches: the x=5 column with
   * one light and the x=8 column with two lights in series. An open switch sits on the bottom row
   * at (2,9). Lights use 10 V and 10 W here.
   */
  private void current06Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 3.0, 3.0);
    addLabelImage("<bold>B", 5.0, 6.0);
    addLabelImage("<bold>C", 8.0, 4.0);
    addLabelImage("<bold>D", 8.0, 8.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 22.0;
    Battery.defaultPositivePolarity = true;
    Light.defaultPower = 10.0;
    Light.defaultVoltage = 10.0;
    Switch.openDefaultState = true;
    
    // The (start, length, vertical) form of addWire: Point(1,2) with length 7 and false runs along
    // row 2 to (8,2); the same start with true runs down column 1 to (1,9).
    breadBoard.addWire(new Point(1,2), 7, false);
    breadBoard.addWire(new Point(1,9), 7, false);
    breadBoard.addWire(new Point(1,2), 7, true);
    breadBoard.addWire(new Point(5,2), 7, true);
    breadBoard.addWire(new Point(8,2), 7, true);
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Light(), new Point(2,2), false);
    breadBoard.addObject(new Light(), new Point(5,5), true);
    breadBoard.addObject(new Light(), new Point(8,3), true);
    breadBoard.addObject(new Light(), new Point(8,7), true);
    breadBoard.addObject(new Switch(), new Point(2,9), false);
    
    
  }
  
  /**
   * Rebuilds question 7 and adds, at (6,4), a switch built with openDefaultState true, where the
   * question had a closed one.
   */
  private void current07Answer() {
    current07Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(6,4), false);
  }
  
  /**
   * Unlike the other current questions, mouse input and the display panel are left at doCommand's
   * defaults. The closed switch at (6,4) sits on row 4 between the x=5 and x=8 columns, so it
   * feeds only the x=8 branch with its two lights in series; the x=5 branch holds one light.
   */
  private void current07Question() {
    disableToolButtons();
    addLabelImage("<bold>A", 5.0, 6.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,7));
    breadBoard.addWire(new Point(5,4), new Point(5,7));
    breadBoard.addWire(new Point(8,4), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    
    breadBoard.addObject(new Switch(), new Point(6,4), false);
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Light(), new Point(8,4), true);
    breadBoard.addObject(new Light(), new Point(8,6), true);
    breadBoard.addObject(new Light(), new Point(5,5), true);
    
  }
  
  /**
   * Rebuilds question 8 and places, at (5,4), a switch built with openDefaultState true, where the
   * question's closed switch stood.
   */
  private void current08Answer() {
    current08Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(5,4), true);
  }
  
  /**
   * The same circuit as question 7, except the closed switch stands vertically at (5,4), at the
   * top of the x=5 column, so it controls only the single-light branch.
   */
  private void current08Question() {
    disableToolButtons();
    addLabelImage("<bold>A", 8.0, 7.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,7));
    breadBoard.addWire(new Point(5,4), new Point(5,7));
    breadBoard.addWire(new Point(8,4), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    
    breadBoard.addObject(new Switch(), new Point(5,4), true);
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Light(), new Point(8,4), true);
    breadBoard.addObject(new Light(), new Point(8,6), true);
    breadBoard.addObject(new Light(), new Point(5,5), true);
    
  }
  
  /**
   * Rebuilds question 9 and adds an ammeter at (5,6) in the x=5 branch, below the resistor at
   * (5,5).
   */
  private void current09Answer() {
    current09Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    Switch.openDefaultState = true;
    breadBoard.addObject(new Ammeter(), new Point(5,6), true);
  }
  
  /**
   * Three 10 ohm resistors on a 6 V battery: one in the x=5 branch and two in series in the x=8
   * branch. displayByDefault is only switched on after the resistors are placed, so the ammeter at
   * (2,7) on the shared bottom row is the one part built with it on.
   */
  private void current09Question() {
    disableToolButtons();
    addLabelImage("<bold>A", 5.0, 6.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,7));
    breadBoard.addWire(new Point(5,4), new Point(5,7));
    breadBoard.addWire(new Point(8,4), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Resistor(), new Point(8,4), true);
    breadBoard.addObject(new Resistor(), new Point(8,6), true);
    breadBoard.addObject(new Resistor(), new Point(5,5), true);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Ammeter(), new Point(2,7), false);
    
  }
  
  /**
   * Rebuilds question 10, unlocks the board, enables the ammeter tool and adds, at (2,1), a switch
   * built closed where the question placed an open one.
   */
  private void current10Answer() {
    current10Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    circuitBuilder.ammeterButton.setEnabled(true);
    CircuitObject.displayByDefault = true;
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(2,1), false);
  }
  
  /**
   * Two 15 V circuits with 10 V 10 W lights. Top: lights on the x=5 and x=8 columns in parallel,
   * plus a light on row 4 in series, behind an open switch at (2,1). Bottom: one loop with two
   * lights in series. A and B mark row 4 and row 10.
   */
  private void current10Question() {
    disableToolButtons();
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 15.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 10.0;
    Light.defaultPower = 10.0;
    
    
    addLabelImage("<bold>A", 3.0, 4.0);
    addLabelImage("<bold>B", 3.0, 10.0);
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Light(), new Point(5,2), true);
    breadBoard.addObject(new Light(), new Point(8,2), true);
    breadBoard.addObject(new Light(), new Point(2,4), false);
    breadBoard.addObject(new Switch(), new Point(2,1), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    
  }
  
  /**
   * The same unlock steps as answer 10, applied to question 11's board: a switch built closed goes
   * at (2,1) and the ammeter tool is enabled.
   */
  private void current11Answer() {
    current11Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
    circuitBuilder.ammeterButton.setEnabled(true);
    CircuitObject.displayByDefault = true;
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(2,1), false);
  }
  
  /**
   * The same two circuits as question 10; only the A and B labels differ, placed at (8,3) and
   * (8,9) in column 8.
   */
  private void current11Question() {
    disableToolButtons();
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 15.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 10.0;
    Light.defaultPower = 10.0;
    
    
    addLabelImage("<bold>A", 8.0, 3.0);
    addLabelImage("<bold>B", 8.0, 9.0);
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Light(), new Point(5,2), true);
    breadBoard.addObject(new Light(), new Point(8,2), true);
    breadBoard.addObject(new Light(), new Point(2,4), false);
    breadBoard.addObject(new Switch(), new Point(2,1), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    
  }
  
  /**
   * One loop of a 6 V battery, a 6 V 3.6 W light and a switch built with openDefaultState true,
   * laid out by writing grid cells directly instead of calling addObject.
   */
  private void currentPage05() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    // The chained assignment stores one Switch object in both cells' facing edges, (4,2) east and
    // (5,2) west, so a single part spans that grid segment.
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Switch();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Light();
    
  }
  
  /**
   * The same loop as page 5, but the switch is built closed and an ammeter is written onto the
   * bottom row between (4,7) and (5,7).
   */
  private void currentPage06() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Switch();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Light();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Ammeter();
    
  }
  
  /**
   * Two loops, each with a switch built with openDefaultState true and an ammeter on its bottom
   * row. The top loop has one light; the bottom loop has two lights in series down the x=7 column.
   */
  private void currentPage07() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,1), new Point(7,1));
    breadBoard.addWire(new Point(2,1), new Point(2,4));
    breadBoard.addWire(new Point(7,1), new Point(7,4));
    breadBoard.addWire(new Point(2,4), new Point(7,4));
    
    breadBoard.grid[4][1].east = breadBoard.grid[5][1].west = new Switch();
    breadBoard.grid[2][2].south = breadBoard.grid[2][3].north = new Battery();
    breadBoard.grid[7][2].south = breadBoard.grid[7][3].north = new Light();
    breadBoard.grid[4][4].east = breadBoard.grid[5][4].west = new Ammeter();
    
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(2,10));
    breadBoard.addWire(new Point(7,7), new Point(7,10));
    breadBoard.addWire(new Point(2,10), new Point(7,10));
    
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Switch();
    breadBoard.grid[2][8].south = breadBoard.grid[2][9].north = new Battery();
    breadBoard.grid[7][7].south = breadBoard.grid[7][8].north = new Light();
    breadBoard.grid[7][9].south = breadBoard.grid[7][10].north = new Light();
    breadBoard.grid[4][10].east = breadBoard.grid[5][10].west = new Ammeter();
    
  }
  
  /**
   * Top: one light behind a switch built with openDefaultState true. Bottom: lights on the x=5 and
   * x=8 columns in parallel, fed through the switch at (3,7), which is built with the same
   * default.
   */
  private void currentPage10() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,1), new Point(7,1));
    breadBoard.addWire(new Point(2,1), new Point(2,4));
    breadBoard.addWire(new Point(7,1), new Point(7,4));
    breadBoard.addWire(new Point(2,4), new Point(7,4));
    
    breadBoard.grid[4][1].east = breadBoard.grid[5][1].west = new Switch();
    breadBoard.grid[2][2].south = breadBoard.grid[2][3].north = new Battery();
    breadBoard.grid[7][2].south = breadBoard.grid[7][3].north = new Light();
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Switch(), new Point(3,7), false);
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(5,8), true);
    
  }
  
  /**
   * Zoom is turned off for this page. The top loop holds one light and an ammeter. In the bottom
   * loop two lights sit in parallel on the x=5 and x=8 columns, each with its own ammeter, and the
   * ammeter at (3,10) is on the shared return. Both switches are built closed.
   */
  private void currentPage11() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    // Labels 1 to 3 sit beside the three bottom ammeters; E2, E3, F2 and F3 mark points below and
    // above the two bottom branches, and E and F mark the top loop.
    addLabelImage("<bold>1", 3.5, 10.0);
    addLabelImage("<bold>2", 5.0, 10.0);
    addLabelImage("<bold>3", 8.0, 10.0);
    addLabelImage("<bold>E<subscript>2", 5.5, 11.0);
    addLabelImage("<bold>E<subscript>3", 8.5, 11.0);
    addLabelImage("<bold>F<subscript>2", 5.5, 7.0);
    addLabelImage("<bold>F<subscript>3", 8.5, 7.0);
    addLabelImage("<bold>E", 7.5, 5.0);
    addLabelImage("<bold>F", 7.5, 1.0);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,1), new Point(7,1));
    breadBoard.addWire(new Point(2,1), new Point(2,4));
    breadBoard.addWire(new Point(7,1), new Point(7,4));
    breadBoard.addWire(new Point(2,4), new Point(7,4));
    
    breadBoard.addObject(new Switch(), new Point(4,1), false);
    breadBoard.addObject(new Battery(), new Point(2,2), true);
    breadBoard.addObject(new Light(), new Point(7,2), true);
    breadBoard.addObject(new Ammeter(), new Point(4,4), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Switch(), new Point(3,7), false);
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(5,8), true);
    breadBoard.addObject(new Ammeter(), new Point(3,10), false);
    breadBoard.addObject(new Ammeter(), new Point(5,9), true);
    breadBoard.addObject(new Ammeter(), new Point(8,9), true);
    
  }
  
  /**
   * The bottom circuit of currentPage11 moved up to rows 4 to 7, with its labels shifted the same
   * three rows; there is no second loop.
   */
  private void currentPage13() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    // The labels follow the same scheme as currentPage11, three rows higher, to match the moved
    // circuit.
    addLabelImage("<bold>1", 3.5, 7.0);
    addLabelImage("<bold>2", 5.0, 7.0);
    addLabelImage("<bold>3", 8.0, 7.0);
    addLabelImage("<bold>E<subscript>2", 5.5, 8.0);
    addLabelImage("<bold>E<subscript>3", 8.5, 8.0);
    addLabelImage("<bold>F<subscript>2", 5.5, 4.0);
    addLabelImage("<bold>F<subscript>3", 8.5, 4.0);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,7));
    breadBoard.addWire(new Point(5,4), new Point(5,7));
    breadBoard.addWire(new Point(8,4), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    
    breadBoard.addObject(new Switch(), new Point(3,4), false);
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Light(), new Point(8,5), true);
    breadBoard.addObject(new Light(), new Point(5,5), true);
    breadBoard.addObject(new Ammeter(), new Point(3,7), false);
    breadBoard.addObject(new Ammeter(), new Point(5,6), true);
    breadBoard.addObject(new Ammeter(), new Point(8,6), true);
    
  }
  
  /**
   * Three copies of one circuit: a battery with two branches, one light on x=5 and two in series
   * on x=8, each branch with an ammeter. A switch on each branch column and one at x=6 on the top
   * row, which feeds only x=8, are built with different states in each copy by flipping
   * openDefaultState between constructions.
   */
  private void currentPage14() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    //lights and switches at top
    breadBoard.addWire(new Point(1,0), new Point(8,0));
    breadBoard.addWire(new Point(1,0), new Point(1,3));
    breadBoard.addWire(new Point(5,0), new Point(5,3));
    breadBoard.addWire(new Point(8,0), new Point(8,3));
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    
    breadBoard.addObject(new Battery(), new Point(1,1), true);
    breadBoard.addObject(new Light(), new Point(5,1), true);
    breadBoard.addObject(new Light(), new Point(8,0), true);
    breadBoard.addObject(new Light(), new Point(8,1), true);
    breadBoard.addObject(new Switch(), new Point(5,0), true);
    breadBoard.addObject(new Switch(), new Point(6,0), false);
    breadBoard.addObject(new Ammeter(), new Point(5,2), true);
    breadBoard.addObject(new Ammeter(), new Point(8,2), true);
    
    //lights and switches near middle
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,7));
    breadBoard.addWire(new Point(5,4), new Point(5,7));
    breadBoard.addWire(new Point(8,4), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Light(), new Point(5,5), true);
    breadBoard.addObject(new Light(), new Point(8,4), true);
    breadBoard.addObject(new Light(), new Point(8,5), true);
    // The flag is still false here, so the middle copy's x=5 switch is closed. The flip that
    // follows makes the (6,4) switch open, cutting off only the x=8 branch.
    breadBoard.addObject(new Switch(), new Point(5,4), true);
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(6,4), false);
    breadBoard.addObject(new Ammeter(), new Point(5,6), true);
    breadBoard.addObject(new Ammeter(), new Point(8,6), true);
    
    //lights and switches at bottom
    breadBoard.addWire(new Point(1,8), new Point(8,8));
    breadBoard.addWire(new Point(1,8), new Point(1,11));
    breadBoard.addWire(new Point(5,8), new Point(5,11));
    breadBoard.addWire(new Point(8,8), new Point(8,11));
    breadBoard.addWire(new Point(1,11), new Point(8,11));
    
    breadBoard.addObject(new Battery(), new Point(1,9), true);
    breadBoard.addObject(new Light(), new Point(5,9), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(8,9), true);
    // The flag is still true from the middle copy, so the bottom copy's x=5 switch starts open; it
    // is reset before (6,8), which starts closed. Net result: top copy both closed, middle copy
    // x=5 closed and x=8 cut off, bottom copy the other way round.
    breadBoard.addObject(new Switch(), new Point(5,8), true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(6,8), false);
    breadBoard.addObject(new Ammeter(), new Point(5,10), true);
    breadBoard.addObject(new Ammeter(), new Point(8,10), true);
    
  }
  
  /**
   * Two circuits shaped like the top of currentPage10, each with a switch on every branch column
   * and one on the top row. Top: the row switch at (2,1) starts open and the column switches
   * closed. Bottom: (2,7) and (8,7) start closed and (5,7) open. Labels 1 to 3 mark the row light
   * and the two branches.
   */
  private void currentPage15() {
    addLabelImage("<bold>1", 3.0, 4.0);
    addLabelImage("<bold>2", 5.0, 3.0);
    addLabelImage("<bold>3", 8.0, 3.0);
    
    addLabelImage("<bold>1", 3.0, 10.0);
    addLabelImage("<bold>2", 5.0, 9.0);
    addLabelImage("<bold>3", 8.0, 9.0);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    //lights and switches at top
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Light(), new Point(5,2), true);
    breadBoard.addObject(new Light(), new Point(8,2), true);
    breadBoard.addObject(new Light(), new Point(2,4), false);
    // openDefaultState is set to true for the one switch at (2,1) and set back to false at once,
    // so only that switch starts open.
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(2,1), false);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(5,1), true);
    breadBoard.addObject(new Switch(), new Point(8,1), true);
        
    //lights and switches at bottom
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(5,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    breadBoard.addObject(new Switch(), new Point(2,7), false);
    // Only the x=5 switch of the bottom circuit is built open; the flag is restored before the x=8
    // switch.
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(5,7), true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(8,7), true);
    
  }
  
  /**
   * The same two circuits as currentPage15 with an ammeter added to each branch and to the bottom
   * row. Here the top switches are all built closed because the flag stays false for the whole top
   * circuit; the bottom still has (5,7) open.
   */
  private void currentPage16() {
    addLabelImage("<bold>1", 3.0, 4.0);
    addLabelImage("<bold>2", 5.0, 3.0);
    addLabelImage("<bold>3", 8.0, 3.0);
    
    addLabelImage("<bold>1", 3.0, 10.0);
    addLabelImage("<bold>2", 5.0, 9.0);
    addLabelImage("<bold>3", 8.0, 9.0);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 6.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    //lights and switches at top
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Light(), new Point(5,2), true);
    breadBoard.addObject(new Light(), new Point(8,2), true);
    breadBoard.addObject(new Light(), new Point(2,4), false);
    breadBoard.addObject(new Switch(), new Point(2,1), false);
    breadBoard.addObject(new Switch(), new Point(5,1), true);
    breadBoard.addObject(new Switch(), new Point(8,1), true);
    breadBoard.addObject(new Ammeter(), new Point(5,3), true);
    breadBoard.addObject(new Ammeter(), new Point(8,3), true);
    breadBoard.addObject(new Ammeter(), new Point(3,4), false);
        
    //lights and switches at bottom
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Light(), new Point(5,8), true);
    breadBoard.addObject(new Light(), new Point(8,8), true);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    breadBoard.addObject(new Switch(), new Point(2,7), false);
    // Same flag flip as in currentPage15: only the bottom x=5 switch is built open.
    Switch.openDefaultState = true;
    breadBoard.addObject(new Switch(), new Point(5,7), true);
    Switch.openDefaultState = false;
    breadBoard.addObject(new Switch(), new Point(8,7), true);
    breadBoard.addObject(new Ammeter(), new Point(5,9), true);
    breadBoard.addObject(new Ammeter(), new Point(8,9), true);
    breadBoard.addObject(new Ammeter(), new Point(3,10), false);
    
  }
  
  
  /**
   * A locked board with the display off, showing one of each part type for the introduction:
   * voltmeter, resistors, a 20 V battery, an ammeter, a light and a switch, all written straight
   * into grid cells.
   */
  private void introPage01() {
    breadBoard.mouseListen = false;
    disableToolButtons();
    displayPanel.setVisible(false);
    CircuitObject.displayByDefault = false;
    
    breadBoard.addWire(new Point(2,2), new Point(5,2));
    breadBoard.addWire(new Point(2,2), new Point(2,4));
    breadBoard.addWire(new Point(5,2), new Point(5,4));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,4), new Point(1,8));
    breadBoard.addWire(new Point(8,4), new Point(8,8));
    breadBoard.addWire(new Point(1,8), new Point(2,8));
    breadBoard.addWire(new Point(7,8), new Point(8,8));
    breadBoard.addWire(new Point(2,7), new Point(2,9));
    breadBoard.addWire(new Point(7,7), new Point(7,9));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    breadBoard.addWire(new Point(2,9), new Point(7,9));
    
    // The 20 V default is set just before the direct grid writes, so the single battery below gets
    // it.
    Battery.defaultEMF = 20.0;
    breadBoard.grid[3][2].east = breadBoard.grid[4][2].west = new Voltmeter();
    breadBoard.grid[3][4].east = breadBoard.grid[4][4].west = new Resistor();
    breadBoard.grid[6][4].east = breadBoard.grid[7][4].west = new Battery();
    breadBoard.grid[8][5].south = breadBoard.grid[8][6].north = new Ammeter();
    breadBoard.grid[3][7].east = breadBoard.grid[4][7].west = new Resistor();
    breadBoard.grid[3][9].east = breadBoard.grid[4][9].west = new Resistor();
    breadBoard.grid[5][7].east = breadBoard.grid[6][7].west = new Light();
    breadBoard.grid[5][9].east = breadBoard.grid[6][9].west = new Switch();
    
  }
  
  /**
   * A locked loop with a battery and nothing else, drawn with display off.
   */
  private void introPage02() {
    breadBoard.mouseListen = false;
    disableToolButtons();
    displayPanel.setVisible(false);
    CircuitObject.displayByDefault = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    
  }
  
  /**
   * The same bare loop, but the mouse stays on and only the resistor tool is enabled, so the user
   * can add one resistor.
   */
  private void introPage03() {
    disableToolButtons();
    circuitBuilder.resistorButton.setEnabled(true);
    displayPanel.setVisible(false);
    CircuitObject.displayByDefault = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    
  }
  
  /**
   * The loop now already holds a 10 ohm resistor on the bottom row. The resistor tool is enabled
   * and selected, and breadBoard.selectedTool is set to match, so the button and the board agree
   * on the active tool. setSelected(true) needs no group removal because the group allows
   * selecting a member.
   */
  private void introPage04() {
    disableToolButtons();
    circuitBuilder.resistorButton.setEnabled(true);
    // The button's selected state and selectedTool are set together; setting only one would leave
    // the highlighted tool and the active tool out of step.
    circuitBuilder.resistorButton.setSelected(true);
    breadBoard.selectedTool = DisplayPanel.RESISTOR;
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * The same battery and resistor loop as page 4 with only the select tool on. Pages 6 and 7 build
   * the identical board.
   */
  private void introPage05() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  private void introPage06() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  private void introPage07() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * The same loop as pages 5 to 7, with the ammeter tool enabled alongside select.
   */
  private void introPage08() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    circuitBuilder.ammeterButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * Adds an ammeter on the left column and offers the wire, voltmeter and eraser tools, with
   * select left disabled.
   */
  private void introPage09() {
    disableToolButtons();
    circuitBuilder.wireButton.setEnabled(true);
    circuitBuilder.voltmeterButton.setEnabled(true);
    circuitBuilder.eraserButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Ammeter();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * Adds a wired-in voltmeter: rows 7 and 9 are joined by the x=3 and x=6 columns, so the
   * voltmeter on row 9 sits in parallel with the resistor on row 7. Switch and select tools are
   * enabled.
   */
  private void introPage10() {
    disableToolButtons();
    circuitBuilder.switchButton.setEnabled(true);
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    // The short x=3 and x=6 columns carry row 7 down to row 9, putting the voltmeter across the
    // resistor.
    breadBoard.addWire(new Point(3,7), new Point(3,9));
    breadBoard.addWire(new Point(6,7), new Point(6,9));
    breadBoard.addWire(new Point(3,9), new Point(6,9));
    
    breadBoard.grid[4][9].east = breadBoard.grid[5][9].west = new Voltmeter();
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Ammeter();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * Adds a switch built with openDefaultState true on the right column and enables the light and
   * select tools. Lights default to 6 V and 3.6 W for this page.
   */
  private void introPage11() {
    disableToolButtons();
    circuitBuilder.lightButton.setEnabled(true);
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    breadBoard.addWire(new Point(3,7), new Point(3,9));
    breadBoard.addWire(new Point(6,7), new Point(6,9));
    breadBoard.addWire(new Point(3,9), new Point(6,9));
    
    breadBoard.grid[4][9].east = breadBoard.grid[5][9].west = new Voltmeter();
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Ammeter();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    // This builder runs Calculate and repaints on its own; doCommand does both again after it
    // returns.
    new Calculate(breadBoard);
    breadBoard.repaint();
    
  }
  
  /**
   * A loop with a battery, a 12 V 3.6 W light on the left column, a switch on the right column
   * built with openDefaultState true, and a resistor. introPage13 is the same board with the
   * switch built closed.
   */
  private void introPage12() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 12.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Light();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * Identical to introPage12 except openDefaultState is false, so the switch starts closed.
   * doCommand also maps page14 here.
   */
  private void introPage13() {
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Switch.openDefaultState = false;
    Light.defaultVoltage = 12.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Light();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * R1 (3.6 ohms) on row 4 feeds a junction at x=5, from which R2 (4 ohms, x=5) and R3 (6 ohms,
   * x=8) run in parallel back to row 8, all on a 12 V battery. Ignoring any battery resistance: 4
   * * 6 / 10 = 2.4 ohms, plus 3.6 gives 6 ohms, so 2 A flows through R1, 1.2 A through R2 and 0.8
   * A through R3.
   */
  private void kirchoffPage01() {
    enableToolButtons();
    CircuitObject.displayByDefault = true;
    
    addLabelImage("<bold>A", 1.5, 4.0);
    addLabelImage("<bold>B", 5.5, 4.0);
    addLabelImage("<bold>C", 5.5, 9.0);
    addLabelImage("<bold>R<sub>1", 4.0, 3.9);
    addLabelImage("<bold>R<sub>2", 4.9, 6.0);
    addLabelImage("<bold>R<sub>3", 7.9, 6.0);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(8,4), new Point(8,8));
    breadBoard.addWire(new Point(1,8), new Point(8,8));
    breadBoard.addWire(new Point(1,4), new Point(1,8));
    breadBoard.addWire(new Point(5,4), new Point(5,8));
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    Resistor.defaultResistance = 4.0;
    
    // Each vertical part is stored in the lower cell's north edge and the upper cell's south edge;
    // the order in the chain does not matter since both fields get the same object.
    breadBoard.grid[1][7].north = breadBoard.grid[1][6].south = new Battery();
    breadBoard.grid[5][6].north = breadBoard.grid[5][5].south = new Resistor();
    // The default is changed between constructions, so the resistor built next, R3 on x=8, is 6
    // ohms and the one after it, R1 on row 4, is 3.6 ohms.
    Resistor.defaultResistance = 6.0;
    breadBoard.grid[8][6].north = breadBoard.grid[8][5].south = new Resistor();
    Resistor.defaultResistance = 3.6;
    breadBoard.grid[3][4].east = breadBoard.grid[4][4].west = new Resistor();
    
  }
  
  /**
   * The page-1 circuit with chosen current directions set on three wire segments.
   */
  private void kirchoffPage03() {
    kirchoffPage01();
    kirchoffPage03b();
  }
  
  /**
   * Runs Calculate on the finished board, then sets current directions on three segments. Each
   * call first loads BreadBoard.selectedObject, selectedObjectIsVertical and selectedPoint with
   * one segment and its grid point, so all three fields must be set together before each call. The
   * selection is cleared at the end so the page opens with nothing selected.
   */
  private void kirchoffPage03b() {
    new Calculate(breadBoard);
    // The top-left wire segment east of (1,4) is given POS_DIRECTION; the segment under (5,6) gets
    // NEG_DIRECTION and the top wire east of (6,4) gets POS_DIRECTION.
    BreadBoard.selectedObject = breadBoard.grid[1][4].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(1,4); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[5][6].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(5,6); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.NEG_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[6][4].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(6,4); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    // Clearing all three selection fields leaves no selection behind, matching the state doCommand
    // set before the builder ran.
    BreadBoard.selectedObject = null; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = null;
    
  }
  
  /**
   * The page-1 circuit with three ammeters written onto the board, one on each branch: row 4
   * before R1, under R2 and under R3. They are placed before kirchoffPage03b runs so the
   * directions are set on the circuit that includes the meters.
   */
  private void kirchoffPage07() {
    kirchoffPage01();
    
    // Row 4 between (2,4) and (3,4) is a plain wire in kirchoffPage01; the ammeter takes that
    // segment.
    breadBoard.grid[2][4].east = breadBoard.grid[3][4].west = new Ammeter();
    breadBoard.grid[5][7].north = breadBoard.grid[5][6].south = new Ammeter();
    breadBoard.grid[8][7].north = breadBoard.grid[8][6].south = new Ammeter();
    
    kirchoffPage03b();
  }
  
  /**
   * A bridge circuit: a 12 V battery drives the top node A and bottom node C. The left column runs
   * R1 (4 ohms) to node B and R3 (2 ohms) on to C; the right column runs R2 (8 ohms) to node D and
   * R4 (5 ohms) on to C. R5 joins B and D. R1/R3 = 2 but R2/R4 = 1.6, so the bridge is not
   * balanced and R5 carries current.
   */
  private void kirchoffPage08() {
    
    addLabelImage("<bold>A", 4.5, 2.0);
    addLabelImage("<bold>B", 4.1, 6.5);
    addLabelImage("<bold>C", 4.5, 11.0);
    addLabelImage("<bold>D", 8.9, 6.5);
    addLabelImage("<bold>R<sub>1", 3.9, 4.0);
    addLabelImage("<bold>R<sub>2", 7.9, 4.0);
    addLabelImage("<bold>R<sub>3", 3.9, 9.0);
    addLabelImage("<bold>R<sub>4", 7.9, 9.0);
    addLabelImage("<bold>R<sub>5", 6.0, 5.9);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addWire(new Point(1,2), new Point(8,2));
    breadBoard.addWire(new Point(1,2), new Point(1,10));
    breadBoard.addWire(new Point(8,2), new Point(8,10));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    breadBoard.addWire(new Point(4,2), new Point(4,10));
    breadBoard.addWire(new Point(4,6), new Point(8,6));
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    breadBoard.grid[1][6].north = breadBoard.grid[1][5].south = new Battery();
    
    
    Resistor.defaultResistance = 4.0;
    breadBoard.grid[4][4].north = breadBoard.grid[4][3].south = new Resistor();
    Resistor.defaultResistance = 8.0;
    breadBoard.grid[8][4].north = breadBoard.grid[8][3].south = new Resistor();
    Resistor.defaultResistance = 2.0;
    breadBoard.grid[4][9].north = breadBoard.grid[4][8].south = new Resistor();
    Resistor.defaultResistance = 5.0;
    breadBoard.grid[8][9].north = breadBoard.grid[8][8].south = new Resistor();
    // R5, 0.2 ohms, is the bridge resistor on row 6 between the x=4 and x=8 columns.
    Resistor.defaultResistance = 0.2;
    breadBoard.grid[5][6].east = breadBoard.grid[6][6].west = new Resistor();
    
  }
  
  /**
   * The bridge of page 8 with chosen directions on seven segments: the top wire, the top wire
   * right of A, and each of R1, R2, R3, R4 and R5, all POS_DIRECTION. Each call uses the same
   * selection-field steps as kirchoffPage03b, and the fields are cleared at the end.
   */
  private void kirchoffPage09() {
    kirchoffPage08();
    new Calculate(breadBoard);
    // The segment east of (1,2) is the top wire just right of the battery column.
    BreadBoard.selectedObject = breadBoard.grid[1][2].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(1,2); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[5][2].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(5,2); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[4][3].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(4,3); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[8][3].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(8,3); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[4][7].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(4,7); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[8][7].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(8,7); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[4][6].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(4,6); if (verbose) System.out.println(BreadBoard.selectedObject.toString());
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    // Leaves the board with no selection once all directions are set.
    BreadBoard.selectedObject = null; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = null;
    
  }
  
  /**
   * Three vertical branches between nodes A (row 3) and B (row 8). The left branch has a 2 V
   * battery and R1 (4 ohms) on row 8. The middle branch has a 6 V battery and R2 (2 ohms). The
   * right branch has a 4 V battery built with the other polarity and R3 (6 ohms).
   */
  private void kirchoffPage12() {
    
    addLabelImage("<bold>A", 5.5, 3.0);
    addLabelImage("<bold>B", 5.5, 9.0);
    addLabelImage("<bold>R<sub>1", 4.0, 7.9);
    addLabelImage("<bold>R<sub>2", 4.9, 5.0);
    addLabelImage("<bold>R<sub>3", 7.9, 5.0);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,3), new Point(1,8));
    breadBoard.addWire(new Point(8,3), new Point(8,8));
    breadBoard.addWire(new Point(1,8), new Point(8,8));
    breadBoard.addWire(new Point(5,3), new Point(5,8));
    
    Battery.defaultEMF = 2.0;
    Battery.defaultPositivePolarity = true;
    
    Resistor.defaultResistance = 4.0;
    // The default resistance is set before the battery line, but only the resistor built right
    // after it uses the 4 ohm value as R1.
    breadBoard.grid[1][6].north = breadBoard.grid[1][5].south = new Battery();
    breadBoard.grid[3][8].east = breadBoard.grid[4][8].west = new Resistor();
    
    Battery.defaultEMF = 6.0;
    Resistor.defaultResistance = 2.0;
    breadBoard.grid[5][7].north = breadBoard.grid[5][6].south = new Battery();
    breadBoard.grid[5][5].north = breadBoard.grid[5][4].south = new Resistor();
    
    // The right-hand battery is built with polarity false while the other two use true, so it
    // faces the opposite way.
    Battery.defaultEMF = 4.0;
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 6.0;
    breadBoard.grid[8][7].north = breadBoard.grid[8][6].south = new Battery();
    breadBoard.grid[8][5].north = breadBoard.grid[8][4].south = new Resistor();
    
  }
  
  /**
   * The circuit of page 12 with chosen directions: the top wire east of (1,3) positive, the top
   * wire east of (7,3) negative and the segment under R2's top end negative, each set through the
   * selection fields and then cleared.
   */
  private void kirchoffPage13() {
    kirchoffPage12();
    new Calculate(breadBoard);
    // Unlike kirchoffPage09, these steps print nothing even with tracing on.
    BreadBoard.selectedObject = breadBoard.grid[1][3].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(1,3);
    Calculate.setCurrentDirection(CircuitObject.POS_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[7][3].east; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = new Point(7,3);
    Calculate.setCurrentDirection(CircuitObject.NEG_DIRECTION, breadBoard);
    BreadBoard.selectedObject = breadBoard.grid[5][4].south; breadBoard.selectedObjectIsVertical = true; BreadBoard.selectedPoint = new Point(5,4);
    Calculate.setCurrentDirection(CircuitObject.NEG_DIRECTION, breadBoard);
    BreadBoard.selectedObject = null; breadBoard.selectedObjectIsVertical = false; BreadBoard.selectedPoint = null;
  }
  
  /**
   * Rebuilds question 4 and unlocks the mouse, the display panel and the select tool, so the
   * hidden resistor values become visible.
   */
  private void potentials4Answer() {
    potentials4Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * A 12 V battery on the top row with three 10 ohm resistors: one on row 6 in series with a pair
   * in parallel between the x=5 and x=8 columns. Total 10 + 5 = 15 ohms, so 0.8 A, ignoring any
   * battery resistance.
   */
  private void potentials4Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 3.0, 7.0);
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 10.0;
    
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,6), new Point(8,6));
    breadBoard.addWire(new Point(5,8), new Point(8,8));
    breadBoard.addWire(new Point(1,3), new Point(1,6));
    breadBoard.addWire(new Point(8,3), new Point(8,8));
    breadBoard.addWire(new Point(5,6), new Point(5,8));
    
    // Only the battery is built with displayByDefault on; the flag is switched off before the
    // three resistors.
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Battery(), new Point(2,3), false);
    CircuitObject.displayByDefault = false;
    breadBoard.addObject(new Resistor(), new Point(6,8), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(6,6), false);
    
  }
  
  /**
   * A loop of a 12 V battery, a closed switch on the right column and a 10 ohm resistor, with zoom
   * disabled. doClick fires the select button as if clicked; it works because doCommand enabled it
   * just before this builder ran.
   */
  private void potentialsPage03() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    // The click comes before any part is placed, so the page opens with the select tool active.
    circuitBuilder.selectButton.doClick();
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * The page-3 circuit with A and B marking the resistor's ends and their potentials, 12V at A and
   * 0V at B.
   */
  private void potentialsPage05() {
    potentialsPage03();
    
    addLabelImage("<bold>A", 6.5, 7.0);
    addLabelImage("<bold>B", 3.5, 7.0);
    // The voltage labels are images of plain text, not meter readings, so they do not change if
    // the circuit is edited.
    addLabelImage("12V", 6.5, 8.0);
    addLabelImage("0V", 3.5, 8.0);
    
  }
  
  /**
   * The page-5 board with an ammeter written onto the left column; the labels are added first and
   * the circuit is built here rather than by calling potentialsPage03.
   */
  private void potentialsPage07() {
    addLabelImage("<bold>A", 6.5, 7.0);
    addLabelImage("<bold>B", 3.5, 7.0);
    addLabelImage("12V", 6.5, 8.0);
    addLabelImage("0V", 3.5, 8.0);
    
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    circuitBuilder.selectButton.doClick();
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Ammeter();
    
  }
  
  /**
   * The page-3 circuit with A, B and their potentials marked on the top row around the battery
   * instead of around the resistor.
   */
  private void potentialsPage09() {
    potentialsPage03();
    
    addLabelImage("<bold>A", 3.5, 2.0);
    addLabelImage("<bold>B", 6.5, 2.0);
    addLabelImage("12V", 6.5, 3.0);
    addLabelImage("0V", 3.5, 3.0);
    
  }
  
  /**
   * The page-3 loop, but the switch object is kept so the page opens with it selected: it is
   * stored in both grid cells and in BreadBoard.selectedObject, with the select tool active and
   * selectedPoint at its upper cell (7,4).
   */
  private void potentialsPage10() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    circuitBuilder.selectButton.doClick();
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    // One Switch instance goes into selectedObject and both grid edges, so the selection refers to
    // the very part on the board.
    Switch selectedSwitch = new Switch();
    BreadBoard.selectedObject = selectedSwitch;
    breadBoard.grid[7][5].north = selectedSwitch;
    breadBoard.grid[7][4].south = selectedSwitch;
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
    // selectedObjectIsVertical and selectedPoint describe the switch's column position and upper
    // grid point, matching the cells it was written into.
    breadBoard.selectedObjectIsVertical = true;
    breadBoard.selectedTool = DisplayPanel.SELECT;
    BreadBoard.selectedPoint= new Point(7,4);
    
  }
  
  /**
   * The loop with its switch built with openDefaultState true, and A and B labelled at the
   * switch's two ends with 12V and 0V. Zoom is off and, unlike page 3, the select button is not
   * clicked.
   */
  private void potentialsPage11() {
    
    addLabelImage("<bold>A", 7.0, 3.5);
    addLabelImage("<bold>B", 7.0, 6.5);
    addLabelImage("12V", 8.1, 3.5);
    addLabelImage("0V", 8.1, 6.5);
    
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
    
  }
  
  /**
   * The open-switch loop with a voltmeter wired across the switch: rows 3 and 6 run from x=7 to
   * x=5, and the voltmeter sits on the x=5 column between them.
   */
  private void potentialsPage12() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    circuitBuilder.selectButton.doClick();
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    // These three wires form the side loop that puts the x=5 voltmeter in parallel with the switch
    // on x=7.
    breadBoard.addWire(new Point(5,3), new Point(7,3));
    breadBoard.addWire(new Point(5,3), new Point(5,6));
    breadBoard.addWire(new Point(5,6), new Point(7,6));
    breadBoard.grid[5][4].south = breadBoard.grid[5][5].north = new Voltmeter();
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * The voltmeter loop across a now-closed switch, with a light added on the left column; no click
   * on the select button here.
   */
  private void potentialsPage13() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.addWire(new Point(5,3), new Point(7,3));
    breadBoard.addWire(new Point(5,3), new Point(5,6));
    breadBoard.addWire(new Point(5,6), new Point(7,6));
    breadBoard.grid[5][4].south = breadBoard.grid[5][5].north = new Voltmeter();
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Light();
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * A 100 V battery with the switch closed and a second voltmeter loop on the x=0 column wired
   * across the light on x=2.
   */
  private void potentialsPage14() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 100.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = false;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.addWire(new Point(5,3), new Point(7,3));
    breadBoard.addWire(new Point(5,3), new Point(5,6));
    breadBoard.addWire(new Point(5,6), new Point(7,6));
    breadBoard.grid[5][4].south = breadBoard.grid[5][5].north = new Voltmeter();
    
    // Rows 3 and 6 from x=0 to x=2 put the new voltmeter in parallel with the light on the x=2
    // column.
    breadBoard.addWire(new Point(0,3), new Point(2,3));
    breadBoard.addWire(new Point(0,3), new Point(0,6));
    breadBoard.addWire(new Point(0,6), new Point(2,6));
    breadBoard.grid[0][4].south = breadBoard.grid[0][5].north = new Voltmeter();
    
    breadBoard.grid[2][4].south = breadBoard.grid[2][5].north = new Light();
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
  }
  
  /**
   * Both voltmeters get finite resistances, the switch is built open and the light is marked burnt
   * out. If neither the open switch nor the burnt light carries current, the voltmeters form a
   * divider on 100 V: 3.45e8 / (3.45e8 + 9.98e7) is about 0.776, so the one across the switch
   * would read about 77.6 V and the one across the light about 22.4 V.
   */
  private void potentialsPage15() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 100.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    breadBoard.addWire(new Point(5,3), new Point(7,3));
    breadBoard.addWire(new Point(5,3), new Point(5,6));
    breadBoard.addWire(new Point(5,6), new Point(7,6));
    
    // The voltmeter default is changed right before each construction; doCommand restores
    // INFINITE_RESISTANCE on the next page.
    Voltmeter.defaultResistance = 3.45E08;
    breadBoard.grid[5][4].south = breadBoard.grid[5][5].north = new Voltmeter();
    
    breadBoard.addWire(new Point(0,3), new Point(2,3));
    breadBoard.addWire(new Point(0,3), new Point(0,6));
    breadBoard.addWire(new Point(0,6), new Point(2,6));
    
    Voltmeter.defaultResistance = 9.98E07;
    breadBoard.grid[0][4].south = breadBoard.grid[0][5].north = new Voltmeter();
    
    // The light is kept in a local so burntOut can be set after it is on the board.
    Light light = new Light();
    breadBoard.grid[2][5].north = breadBoard.grid[2][4].south = light;
    light.burntOut = true;
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  
  /**
   * The 100 V loop with a burnt-out light and an open switch but no voltmeters.
   */
  private void potentialsPage16() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 100.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    
    breadBoard.addWire(new Point(2,2), new Point(7,2));
    breadBoard.addWire(new Point(2,2), new Point(2,7));
    breadBoard.addWire(new Point(7,2), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    
    Light light = new Light();
    breadBoard.grid[2][5].north = breadBoard.grid[2][4].south = light;
    light.burntOut = true;
    
    breadBoard.grid[4][2].east = breadBoard.grid[5][2].west = new Battery();
    breadBoard.grid[7][4].south = breadBoard.grid[7][5].north = new Switch();
    breadBoard.grid[4][7].east = breadBoard.grid[5][7].west = new Resistor();
    
  }
  
  /**
   * Rebuilds question 1 and unlocks the mouse, the display panel and the select tool.
   */
  private void power01Answer() {
    power01Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * A 12 V battery and a 6 ohm resistor in one loop, with values shown. Ignoring any battery
   * resistance: 12 / 6 = 2 A, and the resistor takes 12 * 2 = 24 W.
   */
  private void power01Question() {
    disableToolButtons();
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 6.0;
    
    // A rectangle from (1,3) to (7,8): rows 3 and 8 run six steps right, and columns 1 and 7 run
    // five steps down.
    breadBoard.addWire(new Point(1,3), 6, false);
    breadBoard.addWire(new Point(1,8), 6, false);
    breadBoard.addWire(new Point(1,3), 5, true);
    breadBoard.addWire(new Point(7,3), 5, true);
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    breadBoard.addObject(new Resistor(), new Point(7,5), true);
    
  }
  
  private void power02Answer() {
    power02Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * The loop of question 1 with a 12 ohm resistor added in series on the top row: 18 ohms in all,
   * so 12 / 18 is about 0.67 A.
   */
  private void power02Question() {
    disableToolButtons();
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    CircuitObject.displayByDefault = true;
    
    breadBoard.addWire(new Point(1,3), 6, false);
    breadBoard.addWire(new Point(1,8), 6, false);
    breadBoard.addWire(new Point(1,3), 5, true);
    breadBoard.addWire(new Point(7,3), 5, true);
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    // The 6 ohm and 12 ohm values are set right before their resistors are built, since both come
    // from the same default.
    Resistor.defaultResistance = 6.0;
    breadBoard.addObject(new Resistor(), new Point(7,5), true);
    Resistor.defaultResistance = 12.0;
    breadBoard.addObject(new Resistor(), new Point(3,3), false);
    
  }
  
  private void power03Answer() {
    power03Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * A third column at x=4 puts a 12 ohm resistor in parallel with the 6 ohm one. Each sees the
   * full 12 V: 2 A and 24 W in the 6 ohm, 1 A and 12 W in the 12 ohm, 3 A in total.
   */
  private void power03Question() {
    disableToolButtons();
    
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    CircuitObject.displayByDefault = true;
    
    breadBoard.addWire(new Point(1,3), 6, false);
    breadBoard.addWire(new Point(1,8), 6, false);
    breadBoard.addWire(new Point(1,3), 5, true);
    // The x=4 column creates the second parallel branch.
    breadBoard.addWire(new Point(4,3), 5, true);
    breadBoard.addWire(new Point(7,3), 5, true);
    
    breadBoard.addObject(new Battery(), new Point(1,5), true);
    Resistor.defaultResistance = 6.0;
    breadBoard.addObject(new Resistor(), new Point(7,5), true);
    Resistor.defaultResistance = 12.0;
    breadBoard.addObject(new Resistor(), new Point(4,5), true);
    
  }
  
  /**
   * Answer 4 is powerPage05, the power-page board with its meters; question 4 is powerPage03.
   */
  private void power04Answer() {
    powerPage05();
    
    
  }
  
  private void power04Question() {
    powerPage03();
    
  }
  
  /**
   * Question 5 and its answer reuse powerPage06 and powerPage08.
   */
  private void power05Answer() {
    powerPage08();
    
  }
  
  private void power05Question() {
    powerPage06();
    
  }
  
  /**
   * Question 6 and its answer reuse powerPage09 and powerPage11.
   */
  private void power06Answer() {
    powerPage11();
    
  }
  
  private void power06Question() {
    powerPage09();
    
  }
  
  /**
   * An unlocked version of question 7 with all parts' values shown. A 100 V battery drives three
   * 25 ohm resistors in parallel between the x=1 and x=4 columns: 25 / 3 ohms, so 100 / (25 / 3) =
   * 12 A through the ammeter, ignoring any battery resistance.
   */
  private void power07Answer() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    displayPanel.setVisible(true);
    
    addLabelImage("<bold>A", 6.5, 4.5);
    addLabelImage("<bold>B", 7.5, 4.5);
    
    Battery.defaultEMF = 100.0;
    CircuitObject.displayByDefault = true;
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 25.0;
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,6), new Point(4,6));
    breadBoard.addWire(new Point(1,8), new Point(4,8));
    breadBoard.addWire(new Point(1,1), new Point(1,8));
    breadBoard.addWire(new Point(4,4), new Point(4,8));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(4,1), false);
    breadBoard.addObject(new Ammeter(), new Point(1,2), true);
        breadBoard.addObject(new Resistor(), new Point(2,4), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(2,8), false);
    
  }
  
  /**
   * The same circuit locked, with columns 1 and 4 running down to row 10. Only the battery is
   * built with displayByDefault on; the ammeter and resistors are hidden.
   */
  private void power07Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 6.5, 4.5);
    addLabelImage("<bold>B", 7.5, 4.5);
    
    Battery.defaultEMF = 100.0;
    
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 25.0;
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,6), new Point(4,6));
    breadBoard.addWire(new Point(1,8), new Point(4,8));
    breadBoard.addWire(new Point(1,1), new Point(1,10));
    breadBoard.addWire(new Point(4,4), new Point(4,10));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    // The flag is on only while the battery is built and off again before the ammeter and
    // resistors.
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Battery(), new Point(4,1), false);
    CircuitObject.displayByDefault = false;
    breadBoard.addObject(new Ammeter(), new Point(1,2), true);
        breadBoard.addObject(new Resistor(), new Point(2,4), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(2,8), false);
    
  }
  
  /**
   * Rebuilds question 8 and unlocks the board.
   */
  private void power08Answer() {
    power08Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * Two 10 V loops with 10 V 10 W lights, all values hidden: one light on top and two in series
   * below.
   */
  private void power08Question() {
    
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    addLabelImage("<bold>A", 5.0, 5.0);
    addLabelImage("<bold>B", 3.0, 11.0);
    
    CircuitObject.displayByDefault = false;
    Battery.defaultEMF = 10.0;
    Battery.defaultPositivePolarity = false;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 10.0;
    Light.defaultPower = 10.0;
    
    breadBoard.addWire(new Point(1,1), new Point(8,1));
    breadBoard.addWire(new Point(1,4), new Point(8,4));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(8,1), new Point(8,4));
    
    breadBoard.addObject(new Battery(), new Point(4,1), false);
    breadBoard.addObject(new Light(), new Point(4,4), false);
    
    breadBoard.addWire(new Point(1,7), new Point(8,7));
    breadBoard.addWire(new Point(1,10), new Point(8,10));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(8,7), new Point(8,10));
    
    breadBoard.addObject(new Battery(), new Point(4,7), false);
    breadBoard.addObject(new Light(), new Point(2,10), false);
    breadBoard.addObject(new Light(), new Point(6,10), false);
    
  }
  
  /**
   * Rebuilds question 9, which is powerPage09, and unlocks the mouse, the display panel and the
   * select tool.
   */
  private void power09Answer() {
    power09Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  private void power09Question() {
    powerPage09();
    
  }
  
  /**
   * Rebuilds question 10 and unlocks the board.
   */
  private void power10Answer() {
    power10Question();
    breadBoard.mouseListen = true;
    circuitBuilder.displayPanel.setVisible(true);
    circuitBuilder.selectButton.setEnabled(true);
  }
  
  /**
   * Two 12 V circuits of 2 ohm resistors with values hidden. Top: one resistor, 6 A. Bottom: one
   * on the x=5 column parallel with two in series on x=7, giving 2 * 4 / 6, about 1.33 ohms and 9
   * A in total: 6 A in the x=5 branch and 3 A in the x=7 branch.
   */
  private void power10Question() {
    disableToolButtons();
    addLabelImage("<bold>R", 5.0, 3.0);
    addLabelImage("<bold>R", 5.0, 9.0);
    addLabelImage("<bold>R", 8.0, 8.0);
    addLabelImage("<bold>R", 8.0, 10.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 2.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    
    breadBoard.addWire(new Point(1,1), new Point(5,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(1,4), new Point(5,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Resistor(), new Point(5,2), true);
    
    
    breadBoard.addWire(new Point(1,7), new Point(7,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(7,7), new Point(7,10));
    breadBoard.addWire(new Point(1,10), new Point(7,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Resistor(), new Point(5,8), true);
    breadBoard.addObject(new Resistor(), new Point(7,7), true);
    breadBoard.addObject(new Resistor(), new Point(7,9), true);
    
  }
  
  
  
  /**
   * A 100 V battery, an ammeter and resistors R1 (6 ohms) on row 4 and R2 (44 ohms) on row 9 in
   * one loop, with a voltmeter above R1 joined to row 4 at x=3 and x=6. The 50 ohms in series
   * carry 2 A, so the voltmeter reads 2 * 6 = 12 V.
   */
  private void powerPage01() {
    disableToolButtons();
    
    // This page writes </bold> before the subscript, unlike other labels, so only the R is bold.
    addLabelImage("<bold>R</bold><subscript>1", 5.0, 5.1);
    addLabelImage("<bold>R</bold><subscript>2", 5.0, 8.9);
    
    Battery.defaultEMF = 100.0;
    Battery.defaultPositivePolarity = true;
    
    breadBoard.addWire(new Point(3,2), 3, false);
    breadBoard.addWire(new Point(1,4), 7, false);
    breadBoard.addWire(new Point(1,9), 7, false);
    breadBoard.addWire(new Point(1,4), 5, true);
    breadBoard.addWire(new Point(3,2), 2, true);
    breadBoard.addWire(new Point(6,2), 2, true);
    breadBoard.addWire(new Point(8,4), 5, true);
    
    // Meters and battery are built with displayByDefault on and the two resistors with it off.
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Voltmeter(), new Point(4,2), false);
    breadBoard.addObject(new Battery(), new Point(1,6), true);
    breadBoard.addObject(new Ammeter(), new Point(8,6), true);
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 6.0;
    breadBoard.addObject(new Resistor(), new Point(4,4), false);
    Resistor.defaultResistance = 44.0;
    breadBoard.addObject(new Resistor(), new Point(4,9), false);
    
  }
  
  private void powerPage03() {
    disableToolButtons();
    
    addLabelImage("<bold>R", 7.0, 3.0);
    addLabelImage("<bold>R", 7.0, 8.0);
    addLabelImage("<bold>R", 7.0, 10.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 2.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = false;
    
    // Top loop: one 2 ohm resistor on 12 V, so 6 A and 72 W, ignoring any battery resistance.
    // Bottom loop: two 2 ohm resistors in series on x=7, so 3 A and 18 W each.
    breadBoard.addWire(new Point(2,1), 5, false);
    breadBoard.addWire(new Point(2,4), 5, false);
    breadBoard.addWire(new Point(2,1), 3, true);
    breadBoard.addWire(new Point(7,1), 3, true);
    
    breadBoard.addObject(new Battery(), new Point(2,2), true);
    breadBoard.addObject(new Resistor(), new Point(7,2), true);
    
    
    breadBoard.addWire(new Point(2,7), new Point(7,7));
    breadBoard.addWire(new Point(2,7), new Point(2,10));
    breadBoard.addWire(new Point(7,7), new Point(7,10));
    breadBoard.addWire(new Point(2,10), new Point(7,10));
    
    breadBoard.addObject(new Battery(), new Point(2,8), true);
    breadBoard.addObject(new Resistor(), new Point(7,7), true);
    breadBoard.addObject(new Resistor(), new Point(7,9), true);
    
  }
  
  /**
   * The two loops of powerPage03 with ammeters added on each bottom row, which would read 6 A and
   * 3 A. The tools are enabled again after powerPage03 disabled them, and zoom is then turned back
   * off.
   */
  private void powerPage04() {
    powerPage03();
    enableToolButtons();
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Ammeter(), new Point(4,4), false);
    breadBoard.addObject(new Ammeter(), new Point(4,10), false);
  }
  
  /**
   * powerPage03 with the top ammeter, a voltmeter wired across the upper bottom-loop resistor and
   * an ammeter on the bottom row. That resistor carries 3 A through 2 ohms, so the voltmeter would
   * read 6 V.
   */
  private void powerPage05() {
    powerPage03();
    enableToolButtons();
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Ammeter(), new Point(4,4), false);
    
    // Rows 7 and 8 step from x=7 to x=8 so the voltmeter on x=8 sits across the resistor between
    // rows 7 and 8 on x=7.
    breadBoard.addWire(new Point(7,7), 1, false);
    breadBoard.addWire(new Point(7,8), 1, false);
    
    breadBoard.addObject(new Voltmeter(), new Point(8,7), true);
    breadBoard.addObject(new Ammeter(), new Point(4,10), false);
    
  }
  
  /**
   * Top: a single 2 ohm loop on 12 V, 6 A. Bottom: two 2 ohm resistors in parallel on x=5 and x=7,
   * 1 ohm in all, 12 A total and 6 A each.
   */
  private void powerPage06() {
    disableToolButtons();
    
    addLabelImage("<bold>R", 5.0, 3.0);
    addLabelImage("<bold>R", 5.0, 9.0);
    addLabelImage("<bold>R", 7.0, 9.0);
    
    CircuitObject.displayByDefault = false;
    Resistor.defaultResistance = 2.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    
    breadBoard.addWire(new Point(1,1), new Point(5,1));
    breadBoard.addWire(new Point(1,1), new Point(1,4));
    breadBoard.addWire(new Point(5,1), new Point(5,4));
    breadBoard.addWire(new Point(1,4), new Point(5,4));
    
    breadBoard.addObject(new Battery(), new Point(1,2), true);
    breadBoard.addObject(new Resistor(), new Point(5,2), true);
    
    
    breadBoard.addWire(new Point(1,7), new Point(7,7));
    breadBoard.addWire(new Point(1,7), new Point(1,10));
    breadBoard.addWire(new Point(5,7), new Point(5,10));
    breadBoard.addWire(new Point(7,7), new Point(7,10));
    breadBoard.addWire(new Point(1,10), new Point(7,10));
    
    breadBoard.addObject(new Battery(), new Point(1,8), true);
    breadBoard.addObject(new Resistor(), new Point(7,8), true);
    breadBoard.addObject(new Resistor(), new Point(5,8), true);
    
  }
  
  /**
   * powerPage06 with ammeters on both bottom rows, which would read 6 A and 12 A, with tools
   * enabled and zoom off.
   */
  private void powerPage07() {
    powerPage06();
    enableToolButtons();
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Ammeter(), new Point(2,4), false);
    breadBoard.addObject(new Ammeter(), new Point(2,10), false);
  }
  
  /**
   * powerPage06 with a voltmeter beside each loop's right-hand resistor and ammeters on the bottom
   * rows. Both voltmeters sit across the full 12 V: the top one across the lone resistor, the
   * bottom one across the x=7 branch, which is parallel with x=5.
   */
  private void powerPage08() {
    powerPage06();
    enableToolButtons();
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    
    // Rows 1 and 4 step from x=5 to x=6 and column 6 joins them, so the voltmeter at (6,2)
    // parallels the resistor on x=5.
    breadBoard.addWire(new Point(5,1), 1, false);
    breadBoard.addWire(new Point(5,4), 1, false);
    breadBoard.addWire(new Point(6,1), 3, true);
    
    breadBoard.addObject(new Voltmeter(), new Point(6,2), true);
    breadBoard.addObject(new Ammeter(), new Point(2,4), false);
    
    
    breadBoard.addWire(new Point(7,7), 1, false);
    breadBoard.addWire(new Point(7,10), 1, false);
    breadBoard.addWire(new Point(8,7), 3, true);
    
    breadBoard.addObject(new Voltmeter(), new Point(8,8), true);
    breadBoard.addObject(new Ammeter(), new Point(2,10), false);
    
    
  }
  
  /**
   * powerPage06 with a labelled 2 ohm resistor added on row 7, in series before the bottom
   * parallel pair: 2 + 1 = 3 ohms, so 4 A, split 2 A per branch.
   */
  private void powerPage09() {
    powerPage06();
    addLabelImage("<bold>R", 3.0, 7.0);
    
    // The default is still 2 ohms and displayByDefault still off from powerPage06, so this
    // resistor matches the others.
    breadBoard.addObject(new Resistor(), new Point(2,7), false);
  }
  
  /**
   * powerPage09 with ammeters on both bottom rows, 6 A on top and 4 A below, and tools enabled
   * with zoom off.
   */
  private void powerPage10() {
    powerPage09();
    enableToolButtons();
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Ammeter(), new Point(2,4), false);
    breadBoard.addObject(new Ammeter(), new Point(2,10), false);
    
  }
  
  /**
   * powerPage10 plus the two voltmeter side loops of powerPage08. The top one reads the full 12 V;
   * the bottom one spans the parallel pair, which carries 4 A through 1 ohm, so 4 V, leaving 8 V
   * on the series resistor.
   */
  private void powerPage11() {
    powerPage10();
    
    // The same side-loop wiring as powerPage08 on the same grid points.
    breadBoard.addWire(new Point(5,1), 1, false);
    breadBoard.addWire(new Point(5,4), 1, false);
    breadBoard.addWire(new Point(6,1), 3, true);
    
    breadBoard.addObject(new Voltmeter(), new Point(6,2), true);
    
    breadBoard.addWire(new Point(7,7), 1, false);
    breadBoard.addWire(new Point(7,10), 1, false);
    breadBoard.addWire(new Point(8,7), 3, true);
    
    breadBoard.addObject(new Voltmeter(), new Point(8,8), true);
    
  }
  
  /**
   * The unlocked question-3 circuit built directly with all values shown: 12 V across 2 ohms in
   * series with two 2 ohm in parallel, 3 ohms total, so the ammeter on the top row would read 4 A.
   */
  private void resistance3Answer() {
    disableToolButtons();
    circuitBuilder.selectButton.setEnabled(true);
    
    CircuitObject.displayByDefault = true;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 2.0;
    
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,6), new Point(8,6));
    breadBoard.addWire(new Point(5,8), new Point(8,8));
    breadBoard.addWire(new Point(1,3), new Point(1,6));
    breadBoard.addWire(new Point(8,3), new Point(8,8));
    breadBoard.addWire(new Point(5,6), new Point(5,8));
    breadBoard.addObject(new Battery(), new Point(2,3), false);
    breadBoard.addObject(new Ammeter(), new Point(6,3), false);
    breadBoard.addObject(new Resistor(), new Point(6,8), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(6,6), false);
  }
  
  /**
   * The same circuit locked, with only the battery and ammeter built with displayByDefault on; the
   * three resistors are hidden.
   */
  private void resistance3Question() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    displayPanel.setVisible(false);
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = false;
    Resistor.defaultResistance = 2.0;
    
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,6), new Point(8,6));
    breadBoard.addWire(new Point(5,8), new Point(8,8));
    breadBoard.addWire(new Point(1,3), new Point(1,6));
    breadBoard.addWire(new Point(8,3), new Point(8,8));
    breadBoard.addWire(new Point(5,6), new Point(5,8));
    
    
    // The flag is switched on for the battery and ammeter and off again before the resistors.
    CircuitObject.displayByDefault = true;
    breadBoard.addObject(new Battery(), new Point(2,3), false);
    breadBoard.addObject(new Ammeter(), new Point(6,3), false);
    CircuitObject.displayByDefault = false;
    breadBoard.addObject(new Resistor(), new Point(6,8), false);
    breadBoard.addObject(new Resistor(), new Point(2,6), false);
    breadBoard.addObject(new Resistor(), new Point(6,6), false);
    
  }
  
  /**
   * A 12 V battery on the left column, a 10 ohm resistor on x=5, an ammeter on row 7 and a
   * voltmeter on x=7 joined across the resistor by rows 3 and 6. The resistor takes the full 12 V
   * and 1.2 A. The board is locked, with the battery made the selected object under the select
   * tool.
   */
  private void resistancePage02() {
    disableToolButtons();
    breadBoard.mouseListen = false;
    
    CircuitObject.displayByDefault = true;
    Resistor.defaultResistance = 10.0;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,2), new Point(5,2));
    breadBoard.addWire(new Point(1,2), new Point(1,7));
    breadBoard.addWire(new Point(5,2), new Point(5,7));
    breadBoard.addWire(new Point(1,7), new Point(5,7));
    
    breadBoard.addWire(new Point(5,3), new Point(7,3));
    breadBoard.addWire(new Point(5,6), new Point(7,6));
    breadBoard.addWire(new Point(7,3), new Point(7,6));
    
    // The battery is kept in a local and stored in selectedObject before addObject places it;
    // selectedPoint stays null from doCommand's reset.
    Battery battery = new Battery();
    breadBoard.selectedTool = DisplayPanel.SELECT;
    BreadBoard.selectedObject = battery;
    breadBoard.selectedObjectIsVertical = true;
    breadBoard.addObject(battery, new Point(1,4), true);
    breadBoard.addObject(new Resistor(), new Point(5,4), true);
    breadBoard.addObject(new Ammeter(), new Point(2,7), false);
    breadBoard.addObject(new Voltmeter(), new Point(7,4), true);
    
  }
  
  /**
   * Unlocks the page-2 board and turns the select button on. The button is taken out of the group
   * around setSelected(true) as in the helpers, even though selecting, unlike deselecting, would
   * work inside the group.
   */
  private void resistancePage03() {
    resistancePage02();
    breadBoard.mouseListen = true;
    circuitBuilder.selectButton.setEnabled(true); circuitBuilder.buttonGroup.remove(circuitBuilder.selectButton); circuitBuilder.selectButton.setSelected(true); circuitBuilder.buttonGroup.add(circuitBuilder.selectButton);
  }
  
  /**
   * A 4 ohm and an 8 ohm resistor in series on x=5, with a voltmeter on x=7 across each, joined at
   * row 5. On 12 V the 12 ohms carry 1 A, so the voltmeters read 4 V and 8 V.
   */
  private void resistancePage06() {
    CircuitObject.displayByDefault = true;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,2), new Point(7,2));
    breadBoard.addWire(new Point(1,2), new Point(1,8));
    breadBoard.addWire(new Point(5,2), new Point(5,8));
    breadBoard.addWire(new Point(1,8), new Point(7,8));
    
    // The row-5 wire joins the point between the two resistors to the x=7 column, splitting it
    // into one voltmeter per resistor.
    breadBoard.addWire(new Point(5,5), new Point(7,5));
    breadBoard.addWire(new Point(7,2), new Point(7,8));
    
    Battery battery = new Battery();
    breadBoard.addObject(battery, new Point(1,4), true);
    Resistor.defaultResistance = 4.0;
    breadBoard.addObject(new Resistor(), new Point(5,3), true);
    Resistor.defaultResistance = 8.0;
    breadBoard.addObject(new Resistor(), new Point(5,6), true);
    breadBoard.addObject(new Ammeter(), new Point(2,8), false);
    breadBoard.addObject(new Voltmeter(), new Point(7,3), true);
    breadBoard.addObject(new Voltmeter(), new Point(7,6), true);
    
  }
  
  /**
   * R1 (3.6 ohms) on row 3 is in series with R2 (4 ohms, x=4) and R3 (6 ohms, x=6) in parallel, on
   * 12 V, with an ammeter on every branch. The total is 6 ohms and 2 A, with 1.2 A in R2 and 0.8 A
   * in R3. The voltmeter on row 1 spans R1 and would read 7.2 V; the one on x=8 spans the pair and
   * would read 4.8 V.
   */
  private void resistancePage11() {
    circuitBuilder.zoomInButton.setEnabled(false);
    circuitBuilder.zoomOutButton.setEnabled(false);
    
    // Labels 1 and 2 in the top area mark the voltmeters and 1 to 4 the ammeters; R, E and F
    // labels follow the same scheme as currentPage11.
    addLabelImage("<bold>1", 3.0, 1.0);
    addLabelImage("<bold>2", 8.0, 7.0);
    addLabelImage("<bold>1", 1.0, 5.0);
    addLabelImage("<bold>2", 4.0, 8.0);
    addLabelImage("<bold>3", 6.0, 6.0);
    addLabelImage("<bold>4", 3.0, 9.0);
    addLabelImage("<bold>R<subscript>1", 3.0, 3.0);
    addLabelImage("<bold>R<subscript>2", 3.9, 7.0);
    addLabelImage("<bold>R<subscript>3", 5.9, 5.0);
    addLabelImage("<bold>F<subscript>2", 4.9, 3.0);
    addLabelImage("<bold>F<subscript>3", 6.5, 3.0);
    addLabelImage("<bold>E<subscript>2", 4.5, 10.0);
    addLabelImage("<bold>E<subscript>3", 6.5, 10.0);
    
    CircuitObject.displayByDefault = true;
    Battery.defaultEMF = 12.0;
    Battery.defaultPositivePolarity = true;
    Switch.openDefaultState = true;
    Light.defaultVoltage = 6.0;
    Light.defaultPower = 3.6;
    
    breadBoard.addWire(new Point(1,1), new Point(4,1));
    breadBoard.addWire(new Point(1,3), new Point(8,3));
    breadBoard.addWire(new Point(1,9), new Point(8,9));
    breadBoard.addWire(new Point(1,1), new Point(1,9));
    breadBoard.addWire(new Point(4,1), new Point(4,9));
    breadBoard.addWire(new Point(6,3), new Point(6,9));
    breadBoard.addWire(new Point(8,3), new Point(8,9));
    
    breadBoard.addObject(new Battery(), new Point(1,7), true);
    // Each default is set right before its resistor: 3.6 ohms for R1, 4 for R2 and 6 for R3.
    Resistor.defaultResistance = 3.6;
    breadBoard.addObject(new Resistor(), new Point(2,3), false);
    Resistor.defaultResistance = 4.0;
    breadBoard.addObject(new Resistor(), new Point(4,6), true);
    Resistor.defaultResistance = 6.0;
    breadBoard.addObject(new Resistor(), new Point(6,4), true);
    breadBoard.addObject(new Ammeter(), new Point(1,4), true);
    breadBoard.addObject(new Ammeter(), new Point(2,9), false);
    breadBoard.addObject(new Ammeter(), new Point(4,7), true);
    breadBoard.addObject(new Ammeter(), new Point(6,5), true);
    breadBoard.addObject(new Voltmeter(), new Point(2,1), false);
    breadBoard.addObject(new Voltmeter(), new Point(8,6), true);
    
  }
  
  /**
   * A small cream tooltip-like box with centred text. doCommand removes any instance found among
   * the CircuitBuilder's components when a new page is drawn.
   */
  static class PopUp extends JComponent {
    
    /**
     * Top-left corner in the parent's coordinates, set by setPopUp.
     */
    public Point point;
    public String text;
    /**
     * Box width in pixels: text width plus 7, fixed when setPopUp is called.
     */
    public int width;
    
    /**
     * Starts hidden; nothing shows until setPopUp gives it text, a size and visibility.
     */
    public PopUp() {
      setVisible(false);
    }
    
    /**
     * Sizes the box from the text measured with the applet's current graphics font and places it
     * at (x, y) with a fixed height of 19 pixels. Width must be set before paint runs, since paint
     * reads it.
     */
    public void setPopUp(JApplet applet, int x, int y, String text) {
      point = new Point(x,y);
      this.text = text;
      
      // A 40-pixel string gives width 47: 3 to 4 spare pixels on each side after centring.
      width = applet.getGraphics().getFontMetrics().stringWidth(this.text)+7;
      setBounds(point.x, point.y, width, 19);
      setVisible(true);
      
    }
    
    /**
     * Minimum and preferred sizes both report the current width and the fixed 19-pixel height, so
     * a layout manager keeps the box at its measured size.
     */
    public Dimension getMinimumSize() {
      return new Dimension(width, 19);
    }
    
    public Dimension getPreferredSize() {
      return new Dimension(width, 19);
    }
    
    /**
     * Fills and outlines a width-1 by 18 rectangle, one pixel inside the 19-high bounds, so the
     * right and bottom border lines stay inside the component.
     */
    public void paint(Graphics g) {
      FontMetrics fm = g.getFontMetrics();
      // Fill colour is RGB 255, 255, 223.
      g.setColor(new Color(255, 255, 223)); // cream
      g.fillRect(0, 0, width-1, 18);
      g.setColor(Color.black);
      g.drawRect(0, 0, width-1, 18);
      
      
      // Centres the text horizontally with integer division, so a 40-pixel string in a 47-pixel
      // box starts at x = 3; the baseline sits 10 pixels down plus the font's maximum descent.
      g.drawString(text, (width-fm.stringWidth(text))/2, 10+fm.getMaxDescent());
    }
    
    
  }
  
}
