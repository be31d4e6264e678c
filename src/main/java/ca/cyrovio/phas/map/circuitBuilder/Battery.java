/*
 * Builds a battery element holding an emf and a polarity, with its resistance, emf and polarity
 * taken from shared static defaults when it is created. Its draw method renders the cell symbol
 * across three thirds of the scale: a lead, a long plate and a short thickened plate, then a
 * closing lead. positivePolarity swaps the order of the two plates. The symbol is vertical when
 * rotated, and when displayValue is set it is labelled with the emf in volts.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

// ======================================================================
//   Battery
// ======================================================================

public class Battery extends CircuitObject {

  // EMF (Volts)
  public double emf=defaultEMF;

  // Default
  public static double defaultResistance=ZERO_RESISTANCE;
  /**
   * Read by the field initialisers, so each new battery takes the default in force when it is
   * created.
   */
  public static double defaultEMF=5;
  public static boolean defaultPositivePolarity=false;

  // Polarity
  public boolean positivePolarity=defaultPositivePolarity;  

  // Initializes the object
  // --------------------------------------------------

  public Battery() {
    super();

    // Set after super(), so this class's default replaces whatever value the parent set.
    resistance=defaultResistance;
  }
  
  // Draws Battery
  // --------------------------------------------------

  public static void draw(Graphics graphics,CircuitObject obj,Point point,boolean rotated,int scale) {
    // The final lead adds scale%3 so the symbol spans exactly scale: scale 40 gives gap 13, and
    // the lead ends at 39+1=40.
    int gap=scale/3;
    // The cast throws ClassCastException if any other element type is passed.
    Battery battery=(Battery)obj;

    graphics.setColor(color);
    if (rotated) {

      // Draw correct sized plates based on polarity

      graphics.drawLine(point.x,point.y,point.x,point.y+gap);
      // The long plate is 2*gap wide. The short one is drawn as two adjacent lines gap*2/3 each
      // side of the lead, and integer division makes gap 13 give 8. Positive polarity puts the
      // long plate first; otherwise the short plate comes first.
      if (battery.positivePolarity) {
	graphics.drawLine(point.x-gap,point.y+gap+1,point.x+gap,point.y+gap+1);
	graphics.drawLine(point.x-gap*2/3,point.y-2+2*gap,point.x+gap*2/3,point.y-2+2*gap);
	graphics.drawLine(point.x-gap*2/3,point.y-1+2*gap,point.x+gap*2/3,point.y-1+2*gap);
      }
      else {
	graphics.drawLine(point.x-gap*2/3,point.y+1+gap,point.x+gap*2/3,point.y+1+gap);
	graphics.drawLine(point.x-gap*2/3,point.y+2+gap,point.x+gap*2/3,point.y+2+gap);
	graphics.drawLine(point.x-gap,point.y+2*gap-1,point.x+gap,point.y+2*gap-1);
      }

      // Fill in gaps

      graphics.drawLine(point.x,point.y+2*gap,point.x,point.y+3*gap+scale%3);
    } else {

      // Draw correct sized plates based on polarity

      graphics.drawLine(point.x,point.y,point.x+gap,point.y);
      if (battery.positivePolarity) {
	graphics.drawLine(point.x+gap+1,point.y-gap,point.x+gap+1,point.y+gap);
	graphics.drawLine(point.x-2+2*gap,point.y-gap*2/3,point.x-2+2*gap,point.y+gap*2/3);
	graphics.drawLine(point.x-1+2*gap,point.y-gap*2/3,point.x-1+2*gap,point.y+gap*2/3);
      }
      else {
	graphics.drawLine(point.x+1+gap,point.y-gap*2/3,point.x+1+gap,point.y+gap*2/3);
	graphics.drawLine(point.x+2+gap,point.y-gap*2/3,point.x+2+gap,point.y+gap*2/3);
	graphics.drawLine(point.x+2*gap-1,point.y-gap,point.x+2*gap-1,point.y+gap);
      }

      // Fill in gaps

      graphics.drawLine(point.x+2*gap,point.y,point.x+3*gap+scale%3,point.y);
    }

    // Display value

    if (obj.displayValue) {
      graphics.setFont(displayFont);
      FontMetrics fontMetrics=graphics.getFontMetrics();

      graphics.setColor(Color.black);
      // Unlike the ammeter label, the emf is printed without zero or infinity thresholds.
      String string=NumberField.doubleToString(battery.emf,sigFigs)+" V";
      // When rotated, the label sits right of the plates; otherwise it is centred below them.
      if (rotated)
        graphics.drawString(string,point.x+gap+4,point.y+scale/2+fontMetrics.getMaxAscent()/2-1);
      else
        graphics.drawString(string,point.x+scale/2-fontMetrics.stringWidth(string)/2,point.y+gap+fontMetrics.getMaxAscent());
    }
  }

}
