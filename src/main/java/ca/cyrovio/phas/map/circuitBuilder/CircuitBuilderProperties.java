package ca.cyrovio.phas.map.circuitBuilder;

import java.util.ListResourceBundle;

/** Circuit Builder default language properties. Fulfills the role of the parent
  * properties file to all language translations. Intended to support English.
  */
class CircuitBuilderProperties extends ListResourceBundle
{
    /**
     * Empty base bundle; lookups of keys not found fall through here and fail.
     */
    static final Object [][] contents = new Object [][]
    { };

    public Object [][] getContents()
    {   return contents;
    }
}
