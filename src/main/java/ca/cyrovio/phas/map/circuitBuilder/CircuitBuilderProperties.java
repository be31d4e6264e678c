/*
 * Supplies the base ListResourceBundle of the Circuit Builder: a fixed table that pairs each
 * user-interface key with its English text. The keys cover tool tooltips, button and label texts,
 * the animation combo-box choices, and the headings and value labels shown for parts and tools.
 * Keys follow the pattern CircuitBuilder_ plus a name plus a kind such as tooltip, text, String or
 * Heading. ResourceBundle lookups try the locale-specific bundles first and then fall back along
 * the parent chain to this class, so any key a translation leaves out is shown in English. The
 * locale bundles in this package define no keys, so their lookups all resolve here.
 */
package ca.cyrovio.phas.map.circuitBuilder;

import java.util.ListResourceBundle;

/** Circuit Builder default language properties. Fulfills the role of the parent
  * properties file to all language translations. Intended to support English.
  */
public class CircuitBuilderProperties extends ListResourceBundle
{
    /**
     * The English text of every key; the language bundles fall back to these.
     */
    static final Object [][] contents = new Object [][]
    {
        {"CircuitBuilder_selectButton_tooltip", "Select: show the values of a part or a point"},
        {"CircuitBuilder_eraserButton_tooltip", "Eraser"},
        {"CircuitBuilder_wireButton_tooltip", "Wire"},
        {"CircuitBuilder_resistorButton_tooltip", "Resistor"},
        {"CircuitBuilder_batteryButton_tooltip", "Battery"},
        {"CircuitBuilder_switchButton_tooltip", "Switch"},
        {"CircuitBuilder_lightButton_tooltip", "Light bulb"},
        {"CircuitBuilder_ammeterButton_tooltip", "Ammeter"},
        {"CircuitBuilder_voltmeterButton_tooltip", "Voltmeter"},
        {"CircuitBuilder_zoomInButton_tooltip", "Zoom in"},
        {"CircuitBuilder_zoomOutButton_tooltip", "Zoom out"},
        {"CircuitBuilder_displayButton_tooltip", "Display settings"},
        {"CircuitBuilder_switchRadioButton_text", "Open"},
        {"CircuitBuilder_animationComboBoxLabel_text", "Animation"},
        {"CircuitBuilder_displayRadioButton_text", "Show values by default"},
        {"CircuitBuilder_clearButton_text", "Clear board"},
        {"CircuitBuilder_showAllValuesButton_text", "Show all"},
        {"CircuitBuilder_hideAllValuesButton_text", "Hide all"},
        {"CircuitBuilder_calculateButton_tooltip", "Calculate with the new values"},
        {"CircuitBuilder_alternatePolarityButton_text", "Change polarity"},
        {"CircuitBuilder_replaceBulbsButton_text", "Replace bulbs"},
        {"CircuitBuilder_newBulbButton_text", "New bulb"},
        {"CircuitBuilder_COMBO_BOX_NONE_String", "None"},
        {"CircuitBuilder_COMBO_BOX_CONVENTIONAL_String", "Conventional current"},
        {"CircuitBuilder_COMBO_BOX_ELECTRON_String", "Electron flow"},
        {"CircuitBuilder_ammeterHeading", "Ammeter"},
        {"CircuitBuilder_batteryHeading", "Battery"},
        {"CircuitBuilder_lightHeading", "Light bulb"},
        {"CircuitBuilder_pointHeading", "Point"},
        {"CircuitBuilder_resistorHeading", "Resistor"},
        {"CircuitBuilder_switchHeading", "Switch"},
        {"CircuitBuilder_voltmeterHeading", "Voltmeter"},
        {"CircuitBuilder_wireHeading", "Wire"},
        {"CircuitBuilder_ammeterToolHeading", "Ammeter tool"},
        {"CircuitBuilder_batteryToolHeading", "Battery tool"},
        {"CircuitBuilder_displayToolHeading", "Display tool"},
        {"CircuitBuilder_eraserHeading", "Eraser tool"},
        {"CircuitBuilder_selectHeading", "Select tool"},
        {"CircuitBuilder_lightBulbToolHeading", "Light bulb tool"},
        {"CircuitBuilder_resistorToolHeading", "Resistor tool"},
        {"CircuitBuilder_switchToolHeading", "Switch tool"},
        {"CircuitBuilder_voltmeterToolHeading", "Voltmeter tool"},
        {"CircuitBuilder_wireToolHeading", "Wire tool"},
        {"CircuitBuilder_internalResistanceString", "Internal resistance"},
        {"CircuitBuilder_currentString", "Current"},
        {"CircuitBuilder_voltageAcrossAmmeterString", "Voltage across ammeter"},
        {"CircuitBuilder_powerString", "Power"},
        {"CircuitBuilder_terminalVoltageString", "Terminal voltage"},
        {"CircuitBuilder_emfString", "EMF"},
        {"CircuitBuilder_resistanceString", "Resistance"},
        {"CircuitBuilder_voltageAcrossBulbString", "Voltage across bulb"},
        {"CircuitBuilder_designPowerString", "Design power"},
        {"CircuitBuilder_designVoltageString", "Design voltage"},
        {"CircuitBuilder_potentialString", "Potential"},
        {"CircuitBuilder_voltageAcrossResistorString", "Voltage across resistor"},
        {"CircuitBuilder_voltageAcrossSwitchString", "Voltage across switch"},
        {"CircuitBuilder_voltageString", "Voltage"},
        {"CircuitBuilder_voltageAcrossWireString", "Voltage across wire"},
        {"CircuitBuilder_currentDirectionString", "Current direction"},
        {"CircuitBuilder_minCurrentString", "Minimum current"},
        {"CircuitBuilder_maxCurrentString", "Maximum current"},
    };

    /**
     * Hands ResourceBundle the shared static table itself, not a copy; ListResourceBundle reads it
     * once, on first lookup, into its internal map. Each row must be a String key followed by its
     * value, and a null key or value makes that loading throw a NullPointerException. If a key
     * appeared twice, the later row would replace the earlier one. Callers that use getString need
     * every value to be a String, which all rows here are.
     */
    public Object [][] getContents()
    {   return contents;
    }
}
