/*
 * Checks NumberField's text in both directions, using format strings like the ones DisplayPanel
 * passes. A format gives a largest value and a unit in angle brackets, visibility and editing
 * words, minExp and maxExp bounds, and optional +, - and INF marks. Values are written through
 * setValue or the static doubleToString, with three significant figures. They are read back
 * through setText and getDoubleValue, which keep the last accepted value when typed text is
 * refused.
 */
package ca.cyrovio.phas.map.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** NumberField with the format directives that DisplayPanel passes. */
public class NumberFieldTest {
    /**
     * Largest value 9.99E+8 with an ohm unit; the tests below show that values under 1e-9 read as
     * zero.
     */
    private static final String RESISTANCE = "9.99E+8< \u03a9> IsVisible minExp(-9) maxExp(8)";
    private static final String CURRENT = "9.99E+8< A> IsVisible minExp(-6) maxExp(8)";
    /**
     * The words may come in any order: VOLTAGE puts IsVisible last and the field is still shown.
     */
    private static final String VOLTAGE = "9.99E+8< V>minExp(-3) maxExp(8) IsVisible";

    private static NumberField field(String format) {
        NumberField field = new NumberField();
        field.setNaNText("?");
        // Hidden first, so a visible field proves that the format's IsVisible took effect.
        field.setVisible(false);
        field.setFormat(format);
        return field;
    }

    private static double typed(NumberField field, String text) {
        field.setText(text);
        return field.getDoubleValue();
    }

    @Test
    public void doubleToStringGivesSignificantFiguresPlainOrInEForm() {
        assertEquals("12.0", NumberField.doubleToString(12, 3));
        assertEquals("1.20", NumberField.doubleToString(1.2, 3));
        assertEquals("0.500", NumberField.doubleToString(0.5, 3));
        assertEquals("-0.250", NumberField.doubleToString(-0.25, 3));
        // Three significant figures: 1234 keeps its place value as 1230, while 9999.6 rounds up to
        // five digits and switches to E form.
        assertEquals("1230", NumberField.doubleToString(1234, 3));
        assertEquals("0.00123", NumberField.doubleToString(0.001234, 3));
        assertEquals("1.00E+4", NumberField.doubleToString(9999.6, 3));
        assertEquals("1.20E+5", NumberField.doubleToString(120000, 3));
        assertEquals("4.70E-9", NumberField.doubleToString(4.7e-9, 3));
        assertEquals("0", NumberField.doubleToString(0, 3));
        // The third argument is the smallest exponent kept: 0.0004 is below 10 to the -3 and
        // prints 0, while 0.001 is not.
        assertEquals("0", NumberField.doubleToString(0.0004, 3, -3));
        assertEquals("0.00100", NumberField.doubleToString(0.001, 3, -3));
        assertEquals("\u221E", NumberField.doubleToString(Double.POSITIVE_INFINITY, 3));
        assertEquals("?", NumberField.doubleToString(Double.NaN, 3, -3));
    }

    @Test
    public void formatSetsUnitVisibilityAndEditing() {
        NumberField field = field(RESISTANCE + " isEnabled");
        assertTrue(field.isVisible());
        assertTrue(field.isEditable());
        assertTrue(field.setValue(10));
        assertEquals("10.0 \u03a9", field.getText());
        // A leading - shows the sign of negative values, and notEnabled makes the field read only.
        field = field("-" + CURRENT + " INF  notEnabled");
        assertFalse(field.isEditable());
        field.setValue(-0.25);
        assertEquals("-0.250 A", field.getText());
        field = field(VOLTAGE);
        assertTrue(field.isVisible());
        field.setValue(2.5);
        assertEquals("2.50 V", field.getText());
    }

    @Test
    public void signIsShownOnlyAsTheFormatSays() {
        // Without a sign mark only the size is shown; a leading + shows the sign for both positive
        // and negative values.
        NumberField magnitude = field(CURRENT);
        magnitude.setValue(-0.25);
        assertEquals("0.250 A", magnitude.getText());
        NumberField signed = field("+" + VOLTAGE);
        signed.setValue(2.5);
        assertEquals("+2.50 V", signed.getText());
        signed.setValue(-2.5);
        assertEquals("-2.50 V", signed.getText());
        assertEquals(-3.0, typed(signed, "-3 V"), 0);
        // The unsigned field refuses a typed -3 and still gives the -0.25 that was last set.
        assertEquals(-0.25, typed(magnitude, "-3"), 0);
    }

    @Test
    public void valuesPastTheRangeAreRefusedAndTinyOnesAreZero() {
        NumberField field = field(RESISTANCE + " isEnabled");
        field.setValue(10);
        // Past the 9.99E+8 limit, setValue returns false and leaves the text as it was.
        assertFalse(field.setValue(1e9));
        assertFalse(field.setValue(Double.POSITIVE_INFINITY));
        assertEquals("10.0 \u03a9", field.getText());
        assertTrue(field.setValue(9.9e8));
        assertEquals("9.90E+8 \u03a9", field.getText());
        // A typed value past the limit is refused too, leaving the 9.9e8 set above; a typed value
        // under 1e-9 reads as 0.
        assertEquals(9.9e8, typed(field, "5e9"), 0);
        assertEquals(0.0, typed(field, "1e-12"), 0);
        NumberField current = field(CURRENT);
        current.setValue(1e-7);
        assertEquals("0 A", current.getText());
    }

    @Test
    public void infinityOnlyWithINFAndNaNShowsItsText() {
        NumberField field = field(RESISTANCE + " isEnabled INF");
        // INF admits infinity only; 1e10 is still past the limit.
        assertFalse(field.setValue(1e10));
        assertTrue(field.setValue(Double.POSITIVE_INFINITY));
        assertEquals("\u221E \u03a9", field.getText());
        assertEquals(Double.POSITIVE_INFINITY, typed(field, "\u221E"), 0);
        NumberField finite = field(RESISTANCE + " isEnabled");
        finite.setValue(10);
        // Without INF, a typed infinity is refused and the 10 set before remains.
        assertEquals(10.0, typed(finite, "\u221E"), 0);
        assertTrue(finite.setValue(Double.NaN));
        assertEquals("?", finite.getText());
    }

    @Test
    public void readingGivesTheTypedValueOrTheExactValueSet() {
        NumberField field = field(RESISTANCE + " isEnabled");
        field.setValue(1.23456);
        // The text is rounded to three figures, but the value read back is the exact one set until
        // new text is typed.
        assertEquals("1.23 \u03a9", field.getText());
        assertEquals(1.23456, field.getDoubleValue(), 0);
        // Spaces and the unit are ignored; text that does not parse gives back the last value set.
        assertEquals(20.0, typed(field, " 20 \u03a9 "), 0);
        assertEquals(0.0, typed(field, "0"), 0);
        assertEquals(1.23456, typed(field, "twenty"), 0);
    }

    @Test
    public void onlyAnEnabledFieldFiresOnEnter() {
        // An array, so the lambda can count the calls.
        final int[] fired = new int[1];
        NumberField field = field(CURRENT + " notEnabled");
        field.addActionListener(e -> fired[0]++);
        field.postActionEvent();
        assertEquals(0, fired[0]);
        // Changing the format alone makes Enter fire.
        field.setFormat(CURRENT + " isEnabled");
        field.postActionEvent();
        assertEquals(1, fired[0]);
    }
}
