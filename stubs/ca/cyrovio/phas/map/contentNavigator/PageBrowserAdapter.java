/*
 * STAND-IN for the page browser's adapter. The page browser is another program and is not
 * rebuilt here: in its place this adapter reads page names from standard input, one a line.
 */
package ca.cyrovio.phas.map.contentNavigator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

/**
 * Hands each page name read from standard input to the listener's doCommand, on the Swing event
 * thread, while active. Lines read while inactive are dropped; remove() ends the reading.
 */
public class PageBrowserAdapter implements Runnable {
    private final PageBrowserListener listener;
    private final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    private volatile boolean active = false;
    private volatile boolean removed = false;
    private final Thread reader;

    public PageBrowserAdapter(PageBrowserListener listener, String name) {
        this.listener = listener;
        reader = new Thread(this, name);
        reader.setDaemon(true);
        reader.start();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Ends the reading; no page is handed on after it. */
    public void remove() {
        removed = true;
        reader.interrupt();
    }

    /** Reads lines while not removed, polling so that remove() ends the thread promptly. */
    public void run() {
        try {
            while (!removed) {
                if (!input.ready()) {
                    Thread.sleep(50);
                    continue;
                }
                final String line = input.readLine();
                if (line == null) {
                    return;
                }
                if (active && !removed && line.trim().length() > 0) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            listener.doCommand(line.trim());
                        }
                    });
                }
            }
        } catch (InterruptedException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
