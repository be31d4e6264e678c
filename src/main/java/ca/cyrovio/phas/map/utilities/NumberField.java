package ca.cyrovio.phas.map.utilities;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextField;

/**
 * A text field that shows and reads one number in a format such as
 * "-9.99E+8< A> IsVisible minExp(-6) maxExp(8) INF notEnabled". Pressing Enter fires the action
 * listeners while the field is enabled for editing.
 */
public class NumberField extends JTextField {
    private static final Pattern MIN_EXP = Pattern.compile("minExp\\((-?\\d+)\\)");
    private static final Pattern MAX_EXP = Pattern.compile("maxExp\\((-?\\d+)\\)");

    private int sigFigs = 3;
    private char sign = ' ';            // '-' shows negatives, '+' always shows the sign
    private String unit = "";
    private int minExp = Integer.MIN_VALUE;
    private int maxExp = Integer.MAX_VALUE;
    private boolean infinityAllowed = false;
    private String nanText = "NaN";
    private double value = 0;           // the last value set
    private String shownText = "";      // the text that value was shown as

    /** Sets the text shown for NaN. */
    public void setNaNText(String text) {
        nanText = text;
    }

    /** Reads the number pattern, sign, unit, exponent range and the words of a format. */
    public void setFormat(String format) {
        String f = format.trim();
        sign = (f.startsWith("-") || f.startsWith("+")) ? f.charAt(0) : ' ';
        if (sign != ' ') {
            f = f.substring(1);
        }
        unit = "";
        int open = f.indexOf('<');
        int close = f.indexOf('>', open);
        if (open >= 0 && close > open) {
            unit = f.substring(open + 1, close);
            f = f.substring(0, open) + " " + f.substring(close + 1);
        }
        List words = Arrays.asList(f.trim().split("\\s+"));
        String pattern = (String) words.get(0);
        int e = pattern.indexOf('E');
        sigFigs = (e < 0 ? pattern : pattern.substring(0, e)).replaceAll("[^0-9]", "").length();
        Matcher m = MIN_EXP.matcher(f);
        minExp = m.find() ? Integer.parseInt(m.group(1)) : Integer.MIN_VALUE;
        m = MAX_EXP.matcher(f);
        maxExp = m.find() ? Integer.parseInt(m.group(1)) : Integer.MAX_VALUE;
        infinityAllowed = words.contains("INF");
        if (words.contains("IsVisible")) {
            setVisible(true);
        }
        setEditable(words.contains("isEnabled"));
    }

    /**
     * Shows the value in the current format; false, leaving the field as it was, when the format
     * cannot show it.
     */
    public boolean setValue(double newValue) {
        String text;
        if (Double.isNaN(newValue)) {
            text = nanText;
        } else {
            if (outOfRange(newValue)) {
                return false;
            }
            text = doubleToString(Math.abs(newValue), sigFigs, minExp);
            if (sign != ' ' && newValue < 0 && !text.equals("0")) {
                text = "-" + text;
            } else if (sign == '+' && !text.equals("0")) {
                text = "+" + text;
            }
            text += unit;
        }
        value = newValue;
        shownText = text;
        setText(text);
        return true;
    }

    /**
     * The value typed, or the last value set while the text is unedited or is not a number that
     * the format allows.
     */
    public double getDoubleValue() {
        String text = getText();
        if (text.equals(shownText)) {
            return value;
        }
        if (unit.trim().length() > 0) {
            text = text.replace(unit.trim(), "");
        }
        text = text.replaceAll("\\s", "");
        double typed;
        if (text.equals("\u221E") || text.equals("+\u221E")) {
            typed = Double.POSITIVE_INFINITY;
        } else {
            try {
                typed = Double.parseDouble(text);
            } catch (NumberFormatException ex) {
                return value;
            }
        }
        if (Double.isNaN(typed) || (typed < 0 && sign == ' ') || outOfRange(typed)) {
            return value;
        }
        if (Math.abs(typed) < Math.pow(10, minExp)) {
            return 0;
        }
        return typed;
    }

    /** Whether the format cannot hold the value: infinite without INF, or past maxExp. */
    private boolean outOfRange(double number) {
        return Double.isInfinite(number) ? !infinityAllowed : Math.abs(number) >= Math.pow(10, maxExp + 1.0);
    }

    /** Only a field enabled for editing tells its listeners of Enter. */
    protected void fireActionPerformed() {
        if (isEditable()) {
            super.fireActionPerformed();
        }
    }

    /** The value with sigFigs significant figures, as a plain decimal or in E form. */
    public static String doubleToString(double value, int sigFigs) {
        return doubleToString(value, sigFigs, Integer.MIN_VALUE);
    }

    /**
     * The value with sigFigs significant figures: plain decimals while its decimal exponent is
     * from -3 to 3, E form (1.20E+5) outside; magnitudes below 10^minExp give 0.
     */
    public static String doubleToString(double value, int sigFigs, int minExp) {
        if (Double.isNaN(value)) {
            return "?";
        }
        if (Double.isInfinite(value)) {
            return value < 0 ? "-\u221E" : "\u221E";
        }
        double magnitude = Math.abs(value);
        if (magnitude == 0 || magnitude < Math.pow(10, minExp)) {
            return "0";
        }
        BigDecimal number = BigDecimal.valueOf(magnitude).round(new MathContext(sigFigs, RoundingMode.HALF_UP));
        int exponent = number.precision() - number.scale() - 1;
        String text;
        if (exponent >= -3 && exponent <= 3) {
            text = number.setScale(Math.max(0, sigFigs - 1 - exponent)).toPlainString();
        } else {
            text = number.movePointLeft(exponent).setScale(sigFigs - 1).toPlainString()
                + (exponent > 0 ? "E+" : "E-") + Math.abs(exponent);
        }
        return value < 0 ? "-" + text : text;
    }
}
