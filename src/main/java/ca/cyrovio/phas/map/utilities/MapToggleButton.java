package ca.cyrovio.phas.map.utilities;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * The toggle button of the map applets, used for tools and choices that stay selected.
 */
public class MapToggleButton extends JToggleButton {

    public MapToggleButton(Icon icon) {
        super(icon);
    }

    public MapToggleButton(String text) {
        super(text);
    }
}
