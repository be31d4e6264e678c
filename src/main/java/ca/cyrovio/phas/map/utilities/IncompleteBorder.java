/*
 * Reports an inset of one pixel on each chosen edge and none on the others, so the layout leaves
 * room for exactly the gray lines that paintBorder draws.
 */
package ca.cyrovio.phas.map.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A one pixel line border drawn only on the chosen edges.
 */
public class IncompleteBorder extends AbstractBorder {
    private boolean top, left, bottom, right;

    public IncompleteBorder(boolean top, boolean left, boolean bottom, boolean right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(top ? 1 : 0, left ? 1 : 0, bottom ? 1 : 0, right ? 1 : 0);
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(Color.gray);
        if (top) {
            // The last pixel of the area is at x + width - 1; using x + width would draw one pixel
            // outside the border.
            g.drawLine(x, y, x + width - 1, y);
        }
        if (left) {
            g.drawLine(x, y, x, y + height - 1);
        }
        if (bottom) {
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        }
        if (right) {
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        }
    }
}
