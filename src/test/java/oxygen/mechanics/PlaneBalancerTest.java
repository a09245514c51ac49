package oxygen.mechanics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * Runs PlaneBalancer in MicroEmulator's headless host and drives it as the host does.
 */
public class PlaneBalancerTest {

    /** How long a screen change may take to pass through the host's event queue */
    private static final long TIMEOUT_MILLIS = 5000;

    /**
     * Splash screen, key press, form, Ok on empty fields, calculation, result alert, pause and
     * resume, Exit.
     */
    @Test
    public void runsFromSplashThroughCalculationToExit() throws Exception {
        // The cast below needs PlaneBalancer from the test's own class loader; a class from
        // another loader fails it with ClassCastException.
        Headless.main(new String[] {"--appclassloader", "system", "oxygen.mechanics.PlaneBalancer"});
        PlaneBalancer midlet = (PlaneBalancer) MIDletBridge.getCurrentMIDlet();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        DisplayAccess display = access.getDisplayAccess();

        waitForCurrent(display, SplashScreen.class);
        // Any key dismisses the splash screen; 5 is just one choice.
        display.keyPressed(Canvas.KEY_NUM5);
        Form form = (Form) waitForCurrent(display, Form.class);
        assertEquals("Merenja", form.getTitle());

        // All fields are still empty, so Ok must show the input error, not a result.
        display.commandAction(midlet.getOkCommand(), form);
        Alert alert = (Alert) waitForCurrent(display, Alert.class);
        assertEquals("Input error", alert.getTitle());
        // Dismissing the alert must return to the same form instance, not a new one.
        display.commandAction(Alert.DISMISS_COMMAND, alert);
        assertSame(form, waitForCurrent(display, Form.class));

        // These are the README's values, so the alert must show the same 425.02 and 0.0 as the
        // calculator test.
        midlet.getTextFieldTestMass().setString("107");
        midlet.getTextFieldVibrationWithoutMass().setString("10.9");
        midlet.getTextFieldPosition1Vibration().setString("9.8");
        midlet.getTextFieldPosition2Vibration().setString("12.5");
        midlet.getTextFieldPosition3Vibration().setString("12.5");
        display.commandAction(midlet.getOkCommand(), form);
        alert = (Alert) waitForCurrent(display, Alert.class);
        assertEquals("Calculation result", alert.getTitle());
        assertEquals("Correction mass :\n 425.02\nCorrection mass angle :\n0.0", alert.getString());
        display.commandAction(Alert.DISMISS_COMMAND, alert);
        assertSame(form, waitForCurrent(display, Form.class));

        // Resuming must neither show the splash again nor rebuild the form, so the form and its
        // entered text must survive.
        access.pauseApp();
        access.startApp();
        // Screen changes and serial calls share the host's event queue: once this runs, a splash
        // screen that startApp asked for would be current.
        CountDownLatch queued = new CountDownLatch(1);
        display.getDisplay().callSerially(queued::countDown);
        assertTrue(queued.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS));
        assertSame(form, display.getCurrent());
        assertEquals("107", midlet.getTextFieldTestMass().getString());

        // Exit destroys the MIDlet asynchronously, so the test polls until the bridge stops
        // reporting it or the timeout passes.
        display.commandAction(midlet.getExitCommand(), form);
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (MIDletBridge.getCurrentMIDlet() == midlet && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    /**
     * Waits until the host shows a screen of the expected kind. The MIDlet builds its screens on
     * the host's event thread, so the test reads them from the host instead of the lazy getters.
     * 
     * @param display the host's display access
     * @param expected the kind of screen to wait for
     * @return the screen shown
     */
    private static Displayable waitForCurrent(DisplayAccess display, Class expected) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        // Polls every 20 ms, because screen changes arrive later on the host's event thread.
        while (!expected.isInstance(display.getCurrent()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Checked once more after the loop so a timeout fails here, not at a cast in the caller.
        assertTrue(expected.isInstance(display.getCurrent()));
        return display.getCurrent();
    }
}
