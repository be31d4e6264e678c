package ca.cyrovio.phas.map.circuitBuilder;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DebugGraphics;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Test helper: puts a real applet in a shown JFrame with its parameters, runs a test on the Swing
 * event thread, and drives the board as the mouse would.
 */
public class AppletHarness {
    static JFrame frame;

    /** Shows the applet in a frame, gives it its parameters ("NAME=VALUE"), then init() and start(). */
    static <T extends JApplet> T start(final T applet, String... parameters) {
        final Map<String, String> values = new HashMap<String, String>();
        for (String parameter : parameters) {
            values.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
        }
        applet.setStub(stub(values));
        frame = new JFrame();
        frame.add(applet);
        frame.setSize(1000, 900);
        frame.setVisible(true);
        applet.init();
        applet.start();
        frame.validate();
        return applet;
    }

    /** An applet stub that gives the applet these parameters. */
    public static AppletStub stub(final Map<String, String> values) {
        return new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return values.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        };
    }

    /** Destroys the applet, closes its frame and puts back the static defaults that tests change. */
    static void stop(JApplet applet) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        BreadBoard.selectedObject = null;
        BreadBoard.selectedPoint = null;
        BreadBoard.pointSize = 3;
        Resistor.defaultResistance = 10;
        Battery.defaultEMF = 5;
        Battery.defaultResistance = 1e-9;
        Battery.defaultPositivePolarity = false;
        Switch.openDefaultState = false;
        Light.defaultVoltage = 10;
        Light.defaultPower = 10;
        Ammeter.defaultResistance = 1e-9;
        Voltmeter.defaultResistance = CircuitObject.INFINITE_RESISTANCE;
        CircuitObject.maxCurrent = 1000;
        CircuitObject.minCurrent = 1e-6;
        CircuitObject.displayByDefault = true;
    }

    private static void mouse(BreadBoard board, int id, Point pixel) {
        MouseEvent event = new MouseEvent(board, id, 0, 0, pixel.x, pixel.y, 1, false);
        if (id == MouseEvent.MOUSE_PRESSED) {
            board.mousePressed(event);
        } else if (id == MouseEvent.MOUSE_DRAGGED) {
            board.mouseDragged(event);
        } else {
            board.mouseReleased(event);
        }
    }

    /** A drag with the selected tool from one grid point to another. */
    static void drag(BreadBoard board, int x1, int y1, int x2, int y2) {
        Point from = board.gridToPixel(new Point(x1, y1));
        Point to = board.gridToPixel(new Point(x2, y2));
        mouse(board, MouseEvent.MOUSE_PRESSED, from);
        mouse(board, MouseEvent.MOUSE_DRAGGED, new Point((from.x + to.x) / 2, (from.y + to.y) / 2));
        mouse(board, MouseEvent.MOUSE_DRAGGED, to);
        mouse(board, MouseEvent.MOUSE_RELEASED, to);
    }

    /** A click at grid coordinates; (2.5, 1) is the middle of the part between (2,1) and (3,1). */
    static void click(BreadBoard board, double x, double y) {
        Point pixel = new Point((int) (board.spacing / 2 + x * board.spacing), (int) (board.spacing / 2 + y * board.spacing));
        mouse(board, MouseEvent.MOUSE_PRESSED, pixel);
        mouse(board, MouseEvent.MOUSE_RELEASED, pixel);
    }

    /** What the board draws: DebugGraphics' log of every string, colour and image. */
    static String paintLog(BreadBoard board) {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        DebugGraphics.setLogStream(new PrintStream(log, true));
        BufferedImage image = new BufferedImage(board.boardSize.width, board.boardSize.height, BufferedImage.TYPE_INT_RGB);
        DebugGraphics graphics = new DebugGraphics(image.getGraphics());
        graphics.setDebugOptions(DebugGraphics.LOG_OPTION);
        board.paint(graphics);
        DebugGraphics.setLogStream(System.out);
        return log.toString();
    }

    /** Runs each test, with its set-up and tear-down, on the Swing event thread. */
    static class OnEventThread implements TestRule {
        public Statement apply(final Statement base, Description description) {
            return new Statement() {
                public void evaluate() throws Throwable {
                    final Throwable[] failure = new Throwable[1];
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            try {
                                base.evaluate();
                            } catch (Throwable t) {
                                failure[0] = t;
                            }
                        }
                    });
                    if (failure[0] != null) {
                        throw failure[0];
                    }
                }
            };
        }
    }
}
