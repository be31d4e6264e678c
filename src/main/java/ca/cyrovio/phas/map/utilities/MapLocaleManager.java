package ca.cyrovio.phas.map.utilities;

import java.util.Locale;
import java.util.Vector;

/**
 * Holds the locale that the map applets show their texts in and tells the listeners of a change.
 */
public class MapLocaleManager {
    private static Locale locale = Locale.getDefault();
    private static Vector listeners = new Vector();

    public static void addLocaleListener(MapLocaleListener listener) {
        listeners.addElement(listener);
    }

    public static Locale getLocale() {
        return locale;
    }

    /** Sets the locale and tells every listener. */
    public static void setLocale(Locale newLocale) {
        locale = newLocale;
        for (int i = 0; i < listeners.size(); i++) {
            ((MapLocaleListener) listeners.elementAt(i)).localeChanged();
        }
    }
}
