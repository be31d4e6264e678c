package ca.cyrovio.phas.map.utilities;

import java.applet.Applet;
import java.util.Vector;

/**
 * Reads applet parameters, falling back to a default when one is missing or not understood.
 */
public class ParameterUtils {

    /** The parameter as true or false (any case), else the default. */
    public static boolean getBooleanParameter(Applet applet, String name, boolean defaultValue) {
        String value = applet.getParameter(name);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        } else if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /** The parameter when it is one of the allowed values, else the default. */
    public static String getStringParameter(Applet applet, String name, Vector allowed, String defaultValue) {
        String value = applet.getParameter(name);
        if (value != null && allowed.contains(value)) {
            return value;
        }
        return defaultValue;
    }
}
