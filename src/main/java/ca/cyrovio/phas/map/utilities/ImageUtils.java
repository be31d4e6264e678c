package ca.cyrovio.phas.map.utilities;

import java.awt.Component;
import java.awt.Image;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

/**
 * Loads the images packed with a program and makes their disabled look.
 */
public class ImageUtils {

    /**
     * The image stored as a resource beside the class of c, fully loaded. It goes through the
     * Toolkit (ImageIcon waits for it), which needs no disk cache, so it works in the sandbox.
     */
    public static Image getImageFromJar(String path, Component c) {
        return new ImageIcon(c.getClass().getResource(path)).getImage();
    }

    /** A grey, disabled-looking copy of the image. */
    public static Image greyOutImage(Image image) {
        return GrayFilter.createDisabledImage(image);
    }
}
