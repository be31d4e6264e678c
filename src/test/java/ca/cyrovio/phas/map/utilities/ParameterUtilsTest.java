/*
 * Checks ParameterUtils against a plain Applet whose stub answers getParameter from a map. A test
 * changes a parameter by putting it into the map and calling again, so each assertion sees the
 * map's current contents.
 */
package ca.cyrovio.phas.map.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.cyrovio.phas.map.circuitBuilder.AppletHarness;

import java.applet.Applet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

/** A missing or unknown applet parameter falls back to its default. */
public class ParameterUtilsTest {
    /**
     * Read through the stub at every call, as the puts made after setStub show; JUnit makes a new
     * instance per test, so the map starts empty.
     */
    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Applet applet = new Applet();
    /**
     * The allowed values; a parameter outside them falls back to the default.
     */
    private final Vector lessons = new Vector(Arrays.asList("intro", "power"));

    public ParameterUtilsTest() {
        applet.setStub(AppletHarness.stub(parameters));
    }

    @Test
    public void stringParameterMustBeOneOfTheAllowedValues() {
        // The parameter is missing, so the default comes back.
        assertEquals("intro", ParameterUtils.getStringParameter(applet, "LESSON_CONTENT", lessons, "intro"));
        parameters.put("LESSON_CONTENT", "power");
        assertEquals("power", ParameterUtils.getStringParameter(applet, "LESSON_CONTENT", lessons, "intro"));
        parameters.put("LESSON_CONTENT", "optics");
        // optics is not in the list, so the default comes back.
        assertEquals("intro", ParameterUtils.getStringParameter(applet, "LESSON_CONTENT", lessons, "intro"));
    }

    @Test
    public void booleanParameterIsTrueOrFalseElseTheDefault() {
        assertTrue(ParameterUtils.getBooleanParameter(applet, "VERBOSE", true));
        // Upper case TRUE is accepted.
        parameters.put("VERBOSE", "TRUE");
        assertTrue(ParameterUtils.getBooleanParameter(applet, "VERBOSE", false));
        parameters.put("VERBOSE", "false");
        assertFalse(ParameterUtils.getBooleanParameter(applet, "VERBOSE", true));
        parameters.put("VERBOSE", "yes");
        // yes is neither true nor false, so the default false is expected.
        assertFalse(ParameterUtils.getBooleanParameter(applet, "VERBOSE", false));
    }
}
