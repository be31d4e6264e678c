package ca.cyrovio.phas.map.utilities;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The push button of the map applets.
 */
public class MapButton extends JButton {

    public MapButton() {
        super();
    }

    public MapButton(Icon icon) {
        super(icon);
    }
}
