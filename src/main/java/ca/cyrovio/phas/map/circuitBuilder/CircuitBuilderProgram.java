package ca.cyrovio.phas.map.circuitBuilder;

import ca.cyrovio.phas.map.utilities.MapConstants;
import ca.cyrovio.phas.map.utilities.MapMenuBar;

import java.awt.Dimension;

import javax.swing.JApplet;

/** Simple <code>JApplet</code> to launch the CircuitBuilder.
  * @see CircuitBuilder
  */
public class CircuitBuilderProgram extends JApplet
{
    /**
     * Held so destroy can stop the breadboard created in init.
     */
    CircuitBuilder cb;

    // Break down the application
    public void destroy()
    {
        cb.breadBoard.stop();
    }

    /**
     * Initializes the applet so it can be embeded into a web page.
     */
    public void init()
    {	
    	MapConstants.setMapLookAndFeel();

        // Setup the menu bar and add to the applet
        MapMenuBar jmb = new MapMenuBar(this, true);
        // A hidden menu is still built but not attached.
        if(!MapConstants.isMenuBarHidden()) 
        {
        	this.setJMenuBar(jmb);
        }

        // Create the Circuit Builder
        cb = new CircuitBuilder(this, new Dimension(35, 20));
        cb.wireButton.doClick();
    }

    /** Called to stop the applet. This implementation does nothing. The
      * <CODE>stop()</CODE> method will be called when users leave the
      * Web page.
      * @see #destroy()
      */
    public void stop()
    {
    }
}
