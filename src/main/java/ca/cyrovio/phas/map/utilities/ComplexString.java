/*
 * Splits the markup into text runs, each with its font and a flag for being lowered. It measures
 * the runs on a scratch graphics context, then draws them left to right on a transparent image
 * sized to fit. Tags are consumed where they stand and only switch bold or subscript on or off for
 * the runs after them.
 */
package ca.cyrovio.phas.map.utilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * Draws a short marked-up text, such as "&lt;bold&gt;R&lt;/bold&gt;&lt;subscript&gt;2", into an
 * image. &lt;bold&gt; makes its run bold; &lt;sub&gt; or &lt;subscript&gt; makes it smaller and
 * lowered, up to its closing tag or the end.
 */
public class ComplexString {

    /** An image just the size of the text, transparent around it. */
    public static Image createImage(String markup, Color color, Font font) {
        Font subFont = font.deriveFont(font.getSize2D() * 0.75f);
        Vector texts = new Vector();
        Vector fonts = new Vector();
        Vector lowered = new Vector();
        boolean bold = false;
        boolean sub = false;
        int i = 0;
        while (i < markup.length()) {
            int tagEnd = markup.indexOf('>', i);
            // A '<' with no later '>' is not a tag and is drawn as text; any tag other than the
            // known ones is dropped with no effect.
            if (markup.charAt(i) == '<' && tagEnd > i) {
                String tag = markup.substring(i + 1, tagEnd);
                if (tag.equals("bold")) {
                    bold = true;
                } else if (tag.equals("/bold")) {
                    bold = false;
                } else if (tag.equals("sub") || tag.equals("subscript")) {
                    sub = true;
                } else if (tag.equals("/sub") || tag.equals("/subscript")) {
                    sub = false;
                }
                i = tagEnd + 1;
            } else {
                // A run ends at the next '<', even one that starts no tag, so "a<b" gives the runs
                // "a" and "<b".
                int next = markup.indexOf('<', i + 1);
                if (next < 0) {
                    next = markup.length();
                }
                Font runFont = sub ? subFont : font;
                texts.addElement(markup.substring(i, next));
                // OR-ing BOLD into the existing style keeps any italic of the given font.
                fonts.addElement(bold ? runFont.deriveFont(runFont.getStyle() | Font.BOLD) : runFont);
                lowered.addElement(Boolean.valueOf(sub));
                i = next;
            }
        }

        // Metrics are needed before the image size is known, so a 1x1 scratch image supplies them.
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        FontMetrics metrics = g.getFontMetrics(font);
        int ascent = metrics.getAscent();
        int drop = ascent / 3;
        // The height is the ascent plus whichever reaches lower: the base descent, or a subscript
        // dropped by a third of the ascent; with ascent 12 the drop is 4, so 12 + max(descent, 4 +
        // sub descent).
        int height = ascent + Math.max(metrics.getDescent(), drop + g.getFontMetrics(subFont).getDescent());
        int width = 0;
        for (int j = 0; j < texts.size(); j++) {
            width += g.getFontMetrics((Font) fonts.elementAt(j)).stringWidth((String) texts.elementAt(j));
        }
        g.dispose();

        // Markup that is empty or only tags gives width 0, which BufferedImage rejects.
        BufferedImage image = new BufferedImage(Math.max(width, 1), height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(color);
        int x = 0;
        for (int j = 0; j < texts.size(); j++) {
            g.setFont((Font) fonts.elementAt(j));
            g.drawString((String) texts.elementAt(j), x, ascent + (((Boolean) lowered.elementAt(j)).booleanValue() ? drop : 0));
            x += g.getFontMetrics().stringWidth((String) texts.elementAt(j));
        }
        g.dispose();
        return image;
    }
}
