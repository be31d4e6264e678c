package ca.cyrovio.phas.map.utilities;

/**
 * Told by MapLocaleManager when the locale changes, so it can set its texts again.
 */
public interface MapLocaleListener {
    public void localeChanged();
}
