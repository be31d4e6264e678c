package ca.cyrovio.phas.map.utilities;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Finds the property bundles that hold the applets' texts.
 */
public class PropertyManager {

    /** The bundle of baseName for the locale, falling back along the usual bundle chain. */
    public static ResourceBundle getResourceBundle(String baseName, Locale locale) {
        return ResourceBundle.getBundle(baseName, locale);
    }
}
