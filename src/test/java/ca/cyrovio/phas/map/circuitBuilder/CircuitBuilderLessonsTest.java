/*
 * Starts the lessons applet in a frame through AppletHarness with LESSON_CONTENT and START_PAGE
 * parameters. It checks the circuit, tool buttons, display panel and drawing that the chosen page
 * sets up, and how page commands passed to doCommand change them. Each test stores its applet in
 * the field so that tearDown can stop it and reset the shared static defaults.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import static ca.cyrovio.phas.map.circuitBuilder.AppletHarness.paintLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/** Lesson pages chosen by the applet parameters LESSON_CONTENT and START_PAGE. */
public class CircuitBuilderLessonsTest {
    private static final double EPS = 1e-6;

    /**
     * Runs each test, with its tear-down, on the Swing event thread and rethrows any failure from
     * there in the test thread.
     */
    @Rule
    public AppletHarness.OnEventThread onEventThread = new AppletHarness.OnEventThread();

    private CircuitBuilderLessons applet;

    @After
    public void tearDown() {
        AppletHarness.stop(applet);
    }

    /** Resistance page 11: 12 V across 3.6 ohm then 4 ohm parallel to 6 ohm, so 2 A, 1.2 A, 0.8 A. */
    @Test
    public void lessonPageBuildsItsSolvedCircuitLabelsAndTools() {
        applet = AppletHarness.start(new CircuitBuilderLessons(), "LESSON_CONTENT=resistance", "START_PAGE=page11");
        BreadBoard board = applet.breadBoard;
        // Currents are read from the part south of each grid point; only magnitudes are compared.
        assertEquals(2.0, Math.abs(board.grid[1][4].south.info.current), EPS);
        assertEquals(1.2, Math.abs(board.grid[4][7].south.info.current), EPS);
        assertEquals(0.8, Math.abs(board.grid[6][5].south.info.current), EPS);
        assertFalse(applet.circuitBuilder.zoomInButton.isEnabled());
        assertTrue(applet.circuitBuilder.resistorButton.isEnabled());
        assertTrue(applet.displayPanel.isVisible());
        // Counts how many times the painted board drew an image, taken from the DebugGraphics log.
        assertEquals(13, paintLog(board).split("Drawing image").length - 1);
    }

    @Test
    public void questionPageHidesTheDisplayPanelAndItsAnswerShowsIt() {
        applet = AppletHarness.start(new CircuitBuilderLessons(), "LESSON_CONTENT=current", "START_PAGE=question1");
        assertFalse(applet.displayPanel.isVisible());
        assertFalse(applet.circuitBuilder.selectButton.isEnabled());
        assertFalse(applet.breadBoard.mouseListen);
        // The question page leaves the switch east of (2,7) open, and the answer closes it.
        assertTrue(((Switch) applet.breadBoard.grid[2][7].east).isOpen);
        applet.doCommand("answer1");
        assertTrue(applet.displayPanel.isVisible());
        assertTrue(applet.circuitBuilder.selectButton.isEnabled());
        assertTrue(applet.breadBoard.mouseListen);
        assertFalse(((Switch) applet.breadBoard.grid[2][7].east).isOpen);
    }

    @Test
    public void unknownLessonAndPageFallBackToIntroAndThePageBrowser() {
        InputStream standardInput = System.in;
        // With an empty standard input, any read of it during start ends at once; finally restores
        // it even if start throws.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            applet = AppletHarness.start(new CircuitBuilderLessons(), "LESSON_CONTENT=optics", "START_PAGE=page99");
        } finally {
            System.setIn(standardInput);
        }
        assertEquals("intro", applet.lessonContent);
        // The intro fallback puts no part east of (2,2); page1 puts one there.
        assertNull(applet.breadBoard.grid[2][2].east);
        applet.doCommand("page1");
        assertTrue(applet.breadBoard.grid[2][2].east != null);
    }
}
