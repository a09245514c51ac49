package oxygen.mechanics;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * @micro
 */
public class PlaneBalancer extends MIDlet implements CommandListener {

    /**
     * This flag decides whether startApp resumes the MIDlet or runs initialize and startMIDlet.
     */
    private boolean midletPaused = false;

    //<editor-fold defaultstate="collapsed" desc=" Generated Fields ">
    private SplashScreen splashScreen;
    /**
     * commandAction tells screens apart by reference. That works only because each getter builds
     * its component once and then returns the same instance.
     */
    private Form form;
    private Spacer spacer;

    private TextField textFieldTestMass;
    private TextField textFieldPosition1Vibration;
    private TextField textFieldVibrationWithoutMass;
    private Spacer spacer2;
    private Spacer spacer1;
    private TextField textFieldPosition3Vibration;
    private TextField textFieldPosition2Vibration;
    private Spacer spacer3;
    private Alert alert;
    private Command exitCommand;
    private Command okCommand;
    private Command backCommand;
    private Image image1;
    private Image image;
    //</editor-fold>//GEN-END:|fields|0|

    /**
     * The PlaneBalancer constructor.
     */
    public PlaneBalancer() {
    }

    /**
     * Initilizes the application. It is called only once when the MIDlet is
     * started. The method is called before the startMIDlet method.
     */
    private void initialize() {//GEN-BEGIN:|3-initialize|0|3-preInitialize
        // write pre-initialize user code here
//GEN-LINE:|3-initialize|1|3-postInitialize
        // write post-initialize user code here
    }//GEN-BEGIN:|3-initialize|2|
    //</editor-fold>//GEN-END:|3-initialize|2|

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {//GEN-LINE:|6-startMIDlet|0|6-preAction
        // The form is not shown at start. It is reached only when the splash screen sends
        // DISMISS_COMMAND.
        switchDisplayable(null, getSplashScreen());//GEN-LINE:|6-startMIDlet|1|6-postAction
        // write post-action user code here
    }//GEN-BEGIN:|6-startMIDlet|2|
    //</editor-fold>//GEN-END:|6-startMIDlet|2|

    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {//GEN-BEGIN:|7-resumeMIDlet|0|7-preAction
        // write pre-action user code here
//GEN-LINE:|7-resumeMIDlet|1|7-postAction
        // write post-action user code here
    }//GEN-BEGIN:|7-resumeMIDlet|2|
    //</editor-fold>//GEN-END:|7-resumeMIDlet|2|

    /**
     * Switches a current displayable in a display. The display instance is
     * taken from <code>getDisplay</code> method. This method is used by all
     * actions in the design for switching displayable.
     *
     * @param alert the Alert which is temporarily set to the display; if
     * <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {//GEN-BEGIN:|4-switchDisplayable|0|4-preSwitch
        // write pre-switch user code here
        Display display = getDisplay();//GEN-BEGIN:|4-switchDisplayable|1|4-postSwitch
        // Without an alert, the next screen replaces the current one at once.
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            // The alert is shown first, and nextDisplayable appears once the alert is dismissed.
            display.setCurrent(alert, nextDisplayable);
        }//GEN-END:|4-switchDisplayable|1|4-postSwitch
        // write post-switch user code here
    }//GEN-BEGIN:|4-switchDisplayable|2|
    //</editor-fold>//GEN-END:|4-switchDisplayable|2|

    /**
     * Called by a system to indicated that a command has been invoked on a
     * particular displayable.
     *
     * @param command the Command that was invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {//GEN-BEGIN:|5-commandAction|0|5-preCommandAction
        // write pre-action user code here
        if (displayable == form) {//GEN-END:|5-commandAction|0|5-preCommandAction
            // write pre-action user code here
            if (command == exitCommand) {//GEN-LINE:|5-commandAction|1|8-preAction
                // exitMIDlet ends with notifyDestroyed, so nothing after it in this branch should
                // rely on the MIDlet still running.
                exitMIDlet();//GEN-LINE:|5-commandAction|2|8-postAction
                // write post-action user code here
            } else if (command == okCommand) {//GEN-LINE:|5-commandAction|3|11-preAction
                // write pre-action user code here
                // Perform calculation
                double testMass, vibrationVolumeNoMass, vibrationVolume1, vibrationVolume2, vibrationVolume3;
                try {
                    testMass = Double.parseDouble(getTextFieldTestMass().getString());
                    // A blank field, or one holding only a sign or a decimal point, makes
                    // Double.parseDouble throw NumberFormatException.
                    vibrationVolumeNoMass = Double.parseDouble(getTextFieldVibrationWithoutMass().getString());
                    vibrationVolume1 = Double.parseDouble(getTextFieldPosition1Vibration().getString());
                    vibrationVolume2 = Double.parseDouble(getTextFieldPosition2Vibration().getString());
                    vibrationVolume3 = Double.parseDouble(getTextFieldPosition3Vibration().getString());
                } catch (NumberFormatException e) {
                    getAlert().setString("Enter a number in every field.");
                    getAlert().setTitle("Input error");
                    switchDisplayable(getAlert(), getForm());
                    return;
                }
                // A new calculator is built on every press, so no values carry over between
                // calculations.
                BalancingCalculator calc = new BalancingCalculator(testMass, vibrationVolumeNoMass, vibrationVolume1, vibrationVolume2, vibrationVolume3);
                // When the two larger circles don't meet, the result reads "No solution".
                BalancingCalculator.CalculationResult result = calc.calculate();

                // Format UI message
                StringBuffer uiMessage = new StringBuffer();
                // The result has two labelled lines, each label followed by a newline and then its
                // value.
                uiMessage.append("Correction mass :\n ");
                uiMessage.append(result.getMass());
                uiMessage.append("\n");
                uiMessage.append("Correction mass angle :\n");
                uiMessage.append(result.getAngle());

                // One alert instance is reused. Its text and title are overwritten on each
                // calculation.
                getAlert().setString(uiMessage.toString());
                getAlert().setTitle("Calculation result");

                // The result alert covers the form, and the form comes back once the user
                // dismisses the alert.
                switchDisplayable(getAlert(), getForm());//GEN-LINE:|5-commandAction|4|11-postAction
                // write post-action user code here
            }//GEN-BEGIN:|5-commandAction|7|9-preAction
        } else if (displayable == splashScreen) {
            // The splash screen leaves only on its own dismiss command. Other commands on it are
            // ignored.
            if (command == SplashScreen.DISMISS_COMMAND) {//GEN-END:|5-commandAction|7|9-preAction
                // write pre-action user code here
                switchDisplayable(null, getForm());//GEN-LINE:|5-commandAction|8|9-postAction
                // write post-action user code here
            }//GEN-BEGIN:|5-commandAction|9|15-preAction
        }//GEN-END:|5-commandAction|9|15-preAction
        // write post-action user code here
    }//GEN-BEGIN:|5-commandAction|10|
    //</editor-fold>//GEN-END:|5-commandAction|10|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: splashScreen ">
    /**
     * Returns an initiliazed instance of splashScreen component.
     *
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        // The splash screen is created on the first call only. Later calls return the same object.
        if (splashScreen == null) {//GEN-END:|10-getter|0|10-preInit
            // write pre-init user code here
            splashScreen = new SplashScreen(getDisplay());//GEN-BEGIN:|10-getter|1|10-postInit
            splashScreen.setTitle("Loading...");
            splashScreen.setCommandListener(this);
            splashScreen.setFullScreenMode(true);
            // If the logo failed to load, getImage returns null and the splash has no image.
            splashScreen.setImage(getImage());
            splashScreen.setText("PBalancer");
        }//GEN-END:|10-getter|1|10-postInit
        // write post-init user code here
        return splashScreen;//GEN-BEGIN:|10-getter|2|
    }
    //</editor-fold>//GEN-END:|10-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: form ">
    /**
     * Returns an initiliazed instance of form component.
     *
     * @return the initialized component instance
     */
    public Form getForm() {
        // Items appear in array order: test mass, Vo, then V1, V2 and V3, with a spacer between
        // each pair.
        if (form == null) {//GEN-END:|28-getter|0|28-preInit
            // write pre-init user code here
            form = new Form("Merenja", new Item[]{getTextFieldTestMass(), getSpacer(), getTextFieldVibrationWithoutMass(), getSpacer1(), getTextFieldPosition1Vibration(), getSpacer2(), getTextFieldPosition2Vibration(), getSpacer3(), getTextFieldPosition3Vibration()});//GEN-BEGIN:|28-getter|1|28-postInit
            form.addCommand(getExitCommand());
            form.addCommand(getOkCommand());
            // The form reports its commands to this MIDlet, which is where the okCommand
            // calculation runs.
            form.setCommandListener(this);//GEN-END:|28-getter|1|28-postInit
            // write post-init user code here
        }//GEN-BEGIN:|28-getter|2|
        return form;
    }
    //</editor-fold>//GEN-END:|28-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: exitCommand ">
    /**
     * Returns an initiliazed instance of exitCommand component.
     *
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        // A priority of 0 ranks exitCommand as high as okCommand. The device decides which command
        // gets which key.
        if (exitCommand == null) {//GEN-END:|32-getter|0|32-preInit
            // write pre-init user code here
            exitCommand = new Command("Exit", Command.EXIT, 0);//GEN-LINE:|32-getter|1|32-postInit
            // write post-init user code here
        }//GEN-BEGIN:|32-getter|2|
        return exitCommand;
    }
    //</editor-fold>//GEN-END:|32-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: okCommand ">
    /**
     * Returns an initiliazed instance of okCommand component.
     *
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {//GEN-END:|36-getter|0|36-preInit
            // write pre-init user code here
            okCommand = new Command("Ok", Command.OK, 0);//GEN-LINE:|36-getter|1|36-postInit
            // write post-init user code here
        }//GEN-BEGIN:|36-getter|2|
        return okCommand;
    }
    //</editor-fold>//GEN-END:|36-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: image1 ">
    /**
     * Returns an initiliazed instance of image1 component.
     *
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {//GEN-END:|38-getter|0|38-preInit
            // write pre-init user code here
            try {//GEN-BEGIN:|38-getter|1|38-@java.io.IOException
                // The path is a resource inside the application archive. On failure the trace is
                // printed and image1 stays null.
                image1 = Image.createImage("/oxygen/mechanics/gypsy.jpg");
            } catch (IOException e) {//GEN-END:|38-getter|1|38-@java.io.IOException
                e.printStackTrace();
            }//GEN-LINE:|38-getter|2|38-postInit
            // write post-init user code here
        }//GEN-BEGIN:|38-getter|3|
        return image1;
    }
    //</editor-fold>//GEN-END:|38-getter|3|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textFieldTestMass ">
    /**
     * Returns an initiliazed instance of textFieldTestMass component.
     *
     * @return the initialized component instance
     */
    public TextField getTextFieldTestMass() {
        // The text field holds at most 32 characters. TextField.DECIMAL limits input to a decimal
        // number but still allows an empty field.
        if (textFieldTestMass == null) {//GEN-END:|42-getter|0|42-preInit
            // write pre-init user code here
            textFieldTestMass = new TextField("Test mass:", "", 32, TextField.DECIMAL);//GEN-LINE:|42-getter|1|42-postInit
            // write post-init user code here
        }//GEN-BEGIN:|42-getter|2|
        return textFieldTestMass;
    }
    //</editor-fold>//GEN-END:|42-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: spacer ">
    /**
     * Returns an initiliazed instance of spacer component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer() {
        // The spacer has a minimum size of 16 by 1. Its preferred height of 5 separates the
        // fields, and a width of -1 leaves the width unlocked.
        if (spacer == null) {//GEN-END:|43-getter|0|43-preInit
            // write pre-init user code here
            spacer = new Spacer(16, 1);//GEN-BEGIN:|43-getter|1|43-postInit
            spacer.setPreferredSize(-1, 5);//GEN-END:|43-getter|1|43-postInit
            // write post-init user code here
        }//GEN-BEGIN:|43-getter|2|
        return spacer;
    }
    //</editor-fold>//GEN-END:|43-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textFieldVibrationWithoutMass ">
    /**
     * Returns an initiliazed instance of textFieldVibrationWithoutMass
     * component.
     *
     * @return the initialized component instance
     */
    public TextField getTextFieldVibrationWithoutMass() {
        if (textFieldVibrationWithoutMass == null) {//GEN-END:|45-getter|0|45-preInit
            // write pre-init user code here
            textFieldVibrationWithoutMass = new TextField("Vibration without test mass Vo (mm/s):", "", 32, TextField.DECIMAL);//GEN-LINE:|45-getter|1|45-postInit
            // write post-init user code here
        }//GEN-BEGIN:|45-getter|2|
        return textFieldVibrationWithoutMass;
    }
    //</editor-fold>//GEN-END:|45-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textFieldPosition1Vibration ">
    /**
     * Returns an initiliazed instance of textFieldPosition1Vibration component.
     *
     * @return the initialized component instance
     */
    public TextField getTextFieldPosition1Vibration() {
        if (textFieldPosition1Vibration == null) {//GEN-END:|47-getter|0|47-preInit
            // write pre-init user code here
            textFieldPosition1Vibration = new TextField("Vibration with test mass V1:", "", 32, TextField.DECIMAL);//GEN-LINE:|47-getter|1|47-postInit
            // write post-init user code here
        }//GEN-BEGIN:|47-getter|2|
        return textFieldPosition1Vibration;
    }
    //</editor-fold>//GEN-END:|47-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: spacer1 ">
    /**
     * Returns an initiliazed instance of spacer1 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer1() {
        if (spacer1 == null) {//GEN-END:|49-getter|0|49-preInit
            // write pre-init user code here
            spacer1 = new Spacer(16, 1);//GEN-BEGIN:|49-getter|1|49-postInit
            spacer1.setPreferredSize(-1, 5);//GEN-END:|49-getter|1|49-postInit
            // write post-init user code here
        }//GEN-BEGIN:|49-getter|2|
        return spacer1;
    }
    //</editor-fold>//GEN-END:|49-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: spacer2 ">
    /**
     * Returns an initiliazed instance of spacer2 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer2() {
        if (spacer2 == null) {//GEN-END:|52-getter|0|52-preInit
            // write pre-init user code here
            spacer2 = new Spacer(16, 1);//GEN-BEGIN:|52-getter|1|52-postInit
            spacer2.setPreferredSize(-1, 5);//GEN-END:|52-getter|1|52-postInit
            // write post-init user code here
        }//GEN-BEGIN:|52-getter|2|
        return spacer2;
    }
    //</editor-fold>//GEN-END:|52-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textFieldPosition2Vibration ">
    /**
     * Returns an initiliazed instance of textFieldPosition2Vibration component.
     *
     * @return the initialized component instance
     */
    public TextField getTextFieldPosition2Vibration() {
        if (textFieldPosition2Vibration == null) {//GEN-END:|54-getter|0|54-preInit
            // write pre-init user code here
            textFieldPosition2Vibration = new TextField("Vibration with test mass V2:", "", 32, TextField.DECIMAL);//GEN-LINE:|54-getter|1|54-postInit
            // write post-init user code here
        }//GEN-BEGIN:|54-getter|2|
        return textFieldPosition2Vibration;
    }
    //</editor-fold>//GEN-END:|54-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: spacer3 ">
    /**
     * Returns an initiliazed instance of spacer3 component.
     *
     * @return the initialized component instance
     */
    public Spacer getSpacer3() {
        if (spacer3 == null) {//GEN-END:|56-getter|0|56-preInit
            // write pre-init user code here
            spacer3 = new Spacer(16, 1);//GEN-BEGIN:|56-getter|1|56-postInit
            spacer3.setPreferredSize(-1, 5);//GEN-END:|56-getter|1|56-postInit
            // write post-init user code here
        }//GEN-BEGIN:|56-getter|2|
        return spacer3;
    }
    //</editor-fold>//GEN-END:|56-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: textFieldPosition3Vibration ">
    /**
     * Returns an initiliazed instance of textFieldPosition3Vibration component.
     *
     * @return the initialized component instance
     */
    public TextField getTextFieldPosition3Vibration() {
        if (textFieldPosition3Vibration == null) {//GEN-END:|58-getter|0|58-preInit
            // write pre-init user code here
            textFieldPosition3Vibration = new TextField("Vibration with test mass V3:", "", 32, TextField.DECIMAL);//GEN-LINE:|58-getter|1|58-postInit
            // write post-init user code here
        }//GEN-BEGIN:|58-getter|2|
        return textFieldPosition3Vibration;
    }
    //</editor-fold>//GEN-END:|58-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: alert ">
    /**
     * Returns an initiliazed instance of alert component.
     *
     * @return the initialized component instance
     */
    public Alert getAlert() {
        if (alert == null) {//GEN-END:|73-getter|0|73-preInit
            // write pre-init user code here
            alert = new Alert("alert", null, null, AlertType.INFO);//GEN-BEGIN:|73-getter|1|73-postInit
            // Alert.FOREVER keeps the alert up until the user dismisses it, so the result cannot
            // time out before it is read.
            alert.setTimeout(Alert.FOREVER);
        }//GEN-END:|73-getter|1|73-postInit
        // write post-init user code here
        return alert;//GEN-BEGIN:|73-getter|2|
    }
    //</editor-fold>//GEN-END:|73-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: backCommand ">
    /**
     * Returns an initiliazed instance of backCommand component.
     *
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {//GEN-END:|77-getter|0|77-preInit
            // write pre-init user code here
            backCommand = new Command("Back", Command.BACK, 0);//GEN-LINE:|77-getter|1|77-postInit
            // write post-init user code here
        }//GEN-BEGIN:|77-getter|2|
        return backCommand;
    }
    //</editor-fold>//GEN-END:|77-getter|2|

    //<editor-fold defaultstate="collapsed" desc=" Generated Getter: image ">
    /**
     * Returns an initiliazed instance of image component.
     *
     * @return the initialized component instance
     */
    public Image getImage() {
        if (image == null) {//GEN-END:|82-getter|0|82-preInit
            // write pre-init user code here
            try {//GEN-BEGIN:|82-getter|1|82-@java.io.IOException
                // On failure this prints the trace and returns null. The splash screen then shows
                // its text with no image.
                image = Image.createImage("/oxygen/mechanics/OxygenLogo_short_navy_bg.jpg");
            } catch (IOException e) {//GEN-END:|82-getter|1|82-@java.io.IOException
                e.printStackTrace();
            }//GEN-LINE:|82-getter|2|82-postInit
            // write post-init user code here
        }//GEN-BEGIN:|82-getter|3|
        return image;
    }
    //</editor-fold>//GEN-END:|82-getter|3|

    /**
     * Returns a display instance.
     *
     * @return the display instance.
     */
    public Display getDisplay() {//GEN-BEGIN:|2-getDisplay
        // Display.getDisplay returns the same Display object for this MIDlet on every call.
        return Display.getDisplay(this);
    }//GEN-END:|2-getDisplay

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {//GEN-BEGIN:|3-exit|0|3-preExit
        // Passing null as the next screen asks the device to put the application in the background
        // before it is destroyed.
        switchDisplayable(null, null);//GEN-LINE:|3-exit|1|3-postExit
        // write pre-destroy user code here
        destroyApp(true);//GEN-LINE:|3-exit|2|3-postDestroy
        // write post-destroy user code here
        notifyDestroyed();//GEN-LINE:|3-exit|3|3-exitMIDlet
    }//GEN-BEGIN:|3-exit|4|
    //</editor-fold>//GEN-END:|3-exit|4|

    //<editor-fold defaultstate="collapsed" desc=" Generated Method: startApp ">
    /**
     * Called by the system to indicate that the application manager would like
     * you to enter the running state. If the MIDlet was paused,
     * <code>resumeMIDlet</code> is called; otherwise the application is
     * initialized and <code>startMIDlet</code> is called.
     */
    public void startApp() {
        // midletPaused is true only after pauseApp, so initialize and startMIDlet run on a start
        // that does not follow a pause.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        // The flag is cleared on both paths, so a later start without a pause builds the screen
        // flow again.
        midletPaused = false;
    }
    //</editor-fold>//GEN-END:|1-startMIDlet|0|1-postAction

    //<editor-fold defaultstate="collapsed" desc=" Generated Method: pauseApp ">
    /**
     * Called by the system to indicate that the application manager would like
     * you to enter the paused state. Remembers the paused state so that the
     * next <code>startApp</code> call resumes the MIDlet.
     */
    public void pauseApp() {
        // Only the flag changes on pause. Every screen and field keeps its state for the resume.
        midletPaused = true;
    }

    /**
     * Called by the system when the MIDlet is destroyed. There is nothing to
     * release.
     *
     * @param unconditional is set to true when the system needs to terminate
     * MIDlet
     */
    public void destroyApp(boolean unconditional) {
    }
    //</editor-fold>//GEN-END:|1-startMIDlet|3|

}
