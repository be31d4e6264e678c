/*
 * STAND-IN for the page browser's API. The page browser is another program and is not rebuilt
 * here; this interface only lets the lessons applet compile and run.
 */
package ca.cyrovio.phas.map.contentNavigator;

/**
 * An applet that the page browser drives: it is handed the name of each page to show.
 */
public interface PageBrowserListener {
    public void doCommand(String page);
}
