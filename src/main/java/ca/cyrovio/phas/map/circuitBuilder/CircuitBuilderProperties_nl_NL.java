/*
 * Defines no keys; lookups fall back through the empty nl bundle to the base English text.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.util.ListResourceBundle;

/** Circuit Builder DUTCH - NETHERLANDS language properties. */
public class CircuitBuilderProperties_nl_NL extends ListResourceBundle
{
    static final Object [] [] contents = new Object [][]
    { };

    public Object [] [] getContents()
    {   return contents;
    }
}
