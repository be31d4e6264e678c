/*
 * Builds an ammeter element and draws its symbol at a grid point: a lead, a circle with a red
 * letter A, and a closing lead, vertical when rotated and horizontal otherwise. The element's
 * resistance comes from a shared static default at construction. When the object's displayValue is
 * set, draw also labels the symbol with the current from obj.info. That current is shown as
 * infinity above one threshold and as zero below another. Otherwise it is shown as a magnitude,
 * signed by the user's chosen direction.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.NumberField;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

// ======================================================================
//   Ammeter
// ======================================================================

public class Ammeter extends CircuitObject {

  // Resistance
  public static double defaultResistance=ZERO_RESISTANCE;

  // Initializes the object
  // --------------------------------------------------

  public Ammeter() {
    super();
    
    // Copied once here, so later changes to defaultResistance affect only ammeters created
    // afterwards.
    resistance=defaultResistance;
  }

  // Draws Ammeter
  // --------------------------------------------------

  public static void draw(Graphics graphics,CircuitObject obj,Point point,boolean rotated,int scale) {
    // The symbol is four gaps long, with the circle spanning the middle two. The final lead adds
    // scale%4 so the total length equals scale: scale 42 gives gap 10, and the lead ends at
    // 40+2=42.
    int gap=scale/4;
    // Sizes the letter A; scale 40 gives gap 10 and disp round(10/2.83)=4.
    int disp=(int)Math.round(gap/(2*Math.sqrt(2)));

    if (rotated) {

      // Draw the letter A

      graphics.setColor(Color.red);
      graphics.drawLine(point.x-2*disp,point.y+2*gap+2*disp,point.x,point.y+gap);
      graphics.drawLine(point.x,point.y+gap,point.x+2*disp,point.y+2*gap+2*disp);
      graphics.drawLine(point.x-disp,point.y+2*gap,point.x+disp,point.y+2*gap);

      // The leads and circle use the shared element colour, not the red of the letter.
      graphics.setColor(color);

      // Draw basics

      graphics.drawLine(point.x,point.y,point.x,point.y+gap);
      // The bounding box runs from one gap to three gaps along the lead, centred on it.
      graphics.drawOval(point.x-gap,point.y+gap,gap*2,gap*2);

      // Fill in gaps

      graphics.drawLine(point.x,point.y+3*gap,point.x,point.y+4*gap+scale%4);
    } else {

      // Draw the letter A

      graphics.setColor(Color.red);
      graphics.drawLine(point.x+2*gap-2*disp,point.y+2*disp,point.x+2*gap,point.y-gap);
      graphics.drawLine(point.x+2*gap,point.y-gap,point.x+2*gap+2*disp,point.y+2*disp);
      graphics.drawLine(point.x+2*gap-disp,point.y,point.x+2*gap+disp,point.y);

      graphics.setColor(color);
      
      // Draw basics

      graphics.drawLine(point.x,point.y,point.x+gap,point.y);
      graphics.drawOval(point.x+gap,point.y-gap,gap*2,gap*2);

      // Fill in gaps

      graphics.drawLine(point.x+3*gap,point.y,point.x+4*gap+scale%4,point.y);
    }

    // Display value

    if (obj.displayValue) {
      graphics.setFont(displayFont);
      FontMetrics fontMetrics=graphics.getFontMetrics();
      String string;

      // Write current

      graphics.setColor(Color.black);
      // Tested first, so any current at or above infiniteCurrent shows as infinity whatever its
      // sign.
      if (obj.info!=null&&Math.abs(obj.info.current)>=infiniteCurrent)
        string="\u221E A";
      else {
        if (obj.info==null)
          string="0 A";
        else {
          // With no user direction the magnitude is shown. Otherwise the sign is negative when an
          // odd number of isPositive, current>=0 and userCurrent==POS_DIRECTION hold. For example,
          // isPositive true, current -0.5 and POS_DIRECTION give 0.5.
          double current;

          if (Math.abs(obj.info.current)<zeroCurrent)
            current=0;
          else
            if (obj.userCurrent!=NO_DIRECTION&&(obj.isPositive^(obj.info.current>=0))^(obj.userCurrent==POS_DIRECTION))
              current=-1*Math.abs(obj.info.current);
            else
              current=Math.abs(obj.info.current);

          string=NumberField.doubleToString(current,sigFigs)+" A";
        }
      }

      // When rotated, the label sits right of the circle, centred on it vertically; otherwise it
      // is centred below the symbol.
      if (rotated)
        graphics.drawString(string,point.x+scale/4+4,point.y+scale/2+fontMetrics.getMaxAscent()/2-1);
      else
        graphics.drawString(string,point.x+scale/2-fontMetrics.stringWidth(string)/2,point.y+scale/3+fontMetrics.getMaxAscent());
    }
  }

  /**
   * Amps; values below this display as 0, which avoids tiny signed values.
   */
  public static final double zeroCurrent=Math.pow(10,-8);
  public static final double infiniteCurrent=Math.pow(10,9);

}
