/*
 * Runs the lessons applet with only LESSON_CONTENT set and feeds page names through a pipe put in
 * place of System.in. PageBrowserAdapter reads that pipe line by line and passes each name to the
 * applet's doCommand on the Swing event thread. Because delivery is asynchronous, the tests poll
 * the board until a page's parts appear. The second test also checks that stop ends the reading
 * thread and that destroy ends the animation.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Without START_PAGE the page browser (the stand-in reads standard input) delivers the pages. */
public class PageBrowserModeTest {
    private InputStream standardInput;
    private PipedOutputStream typed;
    private CircuitBuilderLessons applet;

    @Before
    public void setUp() throws Exception {
        standardInput = System.in;
        typed = new PipedOutputStream();
        // This must come before the applet starts, because the adapter wraps System.in in its
        // reader when it is constructed.
        System.setIn(new PipedInputStream(typed));
        SwingUtilities.invokeAndWait(() -> applet = AppletHarness.start(new CircuitBuilderLessons(), "LESSON_CONTENT=kirchoff"));
    }

    @After
    public void tearDown() throws Exception {
        System.setIn(standardInput);
        SwingUtilities.invokeAndWait(() -> AppletHarness.stop(applet));
    }

    private void type(String line) throws Exception {
        // The newline ends the line that readLine returns; flush wakes a reader waiting on the
        // pipe.
        typed.write((line + "\n").getBytes());
        typed.flush();
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 100 checks 50 ms apart, about 5 s in all, then false, so the assert fails instead
        // of the test hanging.
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean readerAlive() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The reading thread is found by the name the applet gives it.
            if (thread.getName().equals("cb_lessons") && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachPageNameReadIsShown() throws Exception {
        assertNull(applet.breadBoard.grid[1][4].east);
        type("page1");
        assertTrue(waitFor(() -> applet.breadBoard.grid[3][4].east instanceof Resistor));
        type("page8");
        assertTrue(waitFor(() -> applet.breadBoard.grid[5][6].east instanceof Resistor));
    }

    @Test
    public void stopEndsTheReadingAndDestroyStopsTheAnimation() throws Exception {
        type("page1");
        assertTrue(waitFor(() -> applet.breadBoard.grid[3][4].east instanceof Resistor));
        Thread animation = applet.breadBoard.thread;
        SwingUtilities.invokeAndWait(() -> applet.stop());
        // The reader polls every 50 ms, so it exits soon after being removed.
        assertTrue(waitFor(() -> !readerAlive()));
        SwingUtilities.invokeAndWait(() -> applet.destroy());
        assertNull(applet.breadBoard.thread);
        // Waits up to 2 s for the old animation thread to finish.
        animation.join(2000);
        assertFalse(animation.isAlive());
    }
}
