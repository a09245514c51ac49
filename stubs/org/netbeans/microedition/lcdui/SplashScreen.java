/*
 * Stand-in for the SplashScreen of NetBeans' MIDP components library, which no registry serves.
 * It holds only the members PBalancer calls: it draws its image and text, and a key press sends
 * DISMISS_COMMAND to its command listener.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen showing an image with a text below it until a key is pressed.
 */
public class SplashScreen extends Canvas {

    /** Command sent to the command listener when the splash screen is dismissed */
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    /** Image drawn in the middle of the screen, or null */
    private Image image;
    /** Text drawn below the image, or null */
    private String text;
    /** Listener that receives DISMISS_COMMAND */
    private CommandListener listener;

    /**
     * Creates an empty splash screen.
     * 
     * @param display the display the splash screen is shown on
     */
    public SplashScreen(Display display) {
    }

    /**
     * @param image the image to draw, or null for none
     */
    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    /**
     * @param text the text to draw below the image, or null for none
     */
    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /**
     * Sets the listener as a Canvas does, and keeps it for DISMISS_COMMAND.
     * 
     * @param listener the command listener, or null
     */
    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    /**
     * Draws the image in the middle and the text below it on a white background.
     * 
     * @param g graphics to draw with
     */
    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        int y = getHeight() / 2;
        if (image != null) {
            g.drawImage(image, getWidth() / 2, y, Graphics.HCENTER | Graphics.VCENTER);
            y += image.getHeight() / 2 + 2;
        }
        if (text != null) {
            g.setColor(0x000000);
            g.drawString(text, getWidth() / 2, y, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * Dismisses the splash screen: sends DISMISS_COMMAND to the command listener.
     * 
     * @param keyCode code of the pressed key
     */
    protected void keyPressed(int keyCode) {
        // Only a key press dismisses this stub, as the library's splash screen does not: it can
        // also dismiss itself after a timeout.
        if (listener != null) {
            listener.commandAction(DISMISS_COMMAND, this);
        }
    }
}
