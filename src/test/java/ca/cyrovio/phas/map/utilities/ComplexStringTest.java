/*
 * Renders label markup with ComplexString.createImage and compares the resulting images. Width and
 * the lowest painted row are the only measures of how the bold and subscript runs were laid out.
 */
package ca.cyrovio.phas.map.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The lessons' label markup: bold runs and lowered, smaller subscripts. */
public class ComplexStringTest {
    private static final Font FONT = new Font("Helvetica", Font.BOLD, 11);

    private static BufferedImage image(String markup) {
        return (BufferedImage) ComplexString.createImage(markup, Color.black, FONT);
    }

    /** The lowest row with a painted pixel. */
    private static int bottom(BufferedImage image) {
        // Scans from the bottom row upward and returns the first row holding any non-transparent
        // pixel, or -1 for a blank image; alpha is the top 8 bits of the ARGB value.
        for (int y = image.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < image.getWidth(); x++) {
                if ((image.getRGB(x, y) >>> 24) != 0) {
                    return y;
                }
            }
        }
        return -1;
    }

    @Test
    public void subscriptIsSmallerAndLoweredUpToItsClosingTag() {
        BufferedImage plain = image("<bold>R1");
        BufferedImage sub = image("<bold>R<subscript>1");
        assertTrue(plain.getWidth() > 0 && plain.getHeight() > 0);
        assertTrue(sub.getWidth() < plain.getWidth());
        // A subscript 1 is narrower than a plain one and reaches lower.
        assertTrue(bottom(sub) > bottom(plain));
        assertEquals(sub.getWidth(), image("<bold>R<sub>1").getWidth());
        // The closing tag returns to full size, so a trailing full-size 1 is wider than a second
        // subscript 1.
        assertTrue(image("<bold>R<sub>1</sub>1").getWidth() > image("<bold>R<sub>11").getWidth());
        // The background stays transparent.
        assertEquals(0, image("12V").getRGB(0, 0) >>> 24);
    }
}
