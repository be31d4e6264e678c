package ca.cyrovio.phas.map.utilities;

import javax.swing.UIManager;

/**
 * Settings shared by the map applets.
 */
public class MapConstants {

    /** Sets the cross-platform look and feel; called before any component is made. */
    public static void setMapLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether the applets leave their menu bar off. Nothing sets it, so the menu bar is shown. */
    public static boolean isMenuBarHidden() {
        return false;
    }
}
