/*
 * Starts the game as a MIDlet and switches the display between its loading, menu and game
 * canvases, which are built once in the constructor and get this MIDlet as their back-reference.
 * The public static ScreenNo records which canvas is active, and each startApp call uses it to
 * return to that canvas after a pause. The same class runs the rate-me prompt: checkRateMe
 * advances a usage counter stored as one byte in a record store and shows an alert on the fifth
 * call, and commandAction either opens the rating page or resets the count.
 */
package SuperPackage;

import com.nokia.example.utils.L10nResources;
import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.example.utils.UINavigationStack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet implements CommandListener {

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;
    static String App_ID = "";
    static String store = "";
    /**
     * Active screen: 0 before any switch (loading canvas), 1 for the menu, 2 for the game;
     * StartMenuScreen and StartGameScreen set it.
     */
    public static int ScreenNo;
    public static boolean isAdOn;
    public static boolean isSoundOn = false;
    private static String contentNo = "";
    private static final String RMS_NAME = "RateMyAppRobotAircraftWar";
    private static String RATING_URL = "";
    private static final int RATEME_FIRST_PROMPT = 5; // Show prompt first time after 5 uses.
    private static final int RATEME_COMPLETE = 6;
    public static Command RATEME_NOW, RATEME_LATER, RATEME_CANCEL;
    private L10nResources resources;
    private Form form1 = null;
    private int currentCounter;
    private UINavigationStack viewStack = null;

    /**
     * The sound and ads flags come from application properties, each true only for the exact text
     * "true"; the ad wrapper is created only when ads are on, so wrapperAd stays null otherwise.
     */
    public ApplicationMidlet() {
        ScreenNo = 0;
        App_ID = getAppProperty("App-ID");
        store = getAppProperty("store");
        if (getAppProperty("sound").equals(("true"))) {
            isSoundOn = true;
        } else {
            isSoundOn = false;
        }
        if (getAppProperty("ads").equals(("true"))) {
            isAdOn = true;
        } else {
            isAdOn = false;
        }
        if (isAdOn) {
            wrapperAd = new WrapperAd(this);
        }
        lc = new LoadingCanvas(this);
        MC = new MenuCanvas(this);
        GC = new GameCanvas(this);
    }

    void midpStop() {
        notifyDestroyed();
    }

    @Override
    protected void pauseApp() {
    }

    void StartMenuScreen() {
        // Game music is stopped first so it does not keep playing under the menu.
        GC.stopMusic();
        ScreenNo = 1;

        Display.getDisplay(this).setCurrent(MC);
    }

    void StartGameScreen() {
        ScreenNo = 2;
        // Resets the game state on every new game, unlike gameResume, which shows the canvas as it
        // was left and restarts its music.
        GC.SetInitialValue();
        Display.getDisplay(this).setCurrent(GC);
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(GC);
        GC.playMusic();
    }

    /**
     * Only the rate-me alert's commands are handled, and each pops the alert from the navigation
     * stack. Later and Cancel set the stored counter back to 0, so checkRateMe prompts again after
     * five more calls.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == RATEME_NOW) {
            viewStack.popView();
            showRatingPage();
        } else if (c == RATEME_LATER || c == RATEME_CANCEL) {
            currentCounter = 0;
            saveRateMeReminderState(currentCounter);
            viewStack.popView();
        }
    }

    /**
     * Reads labels from resources, so it can only run after startMainApp has loaded them.
     */
    private void createCommands() {
        RATEME_NOW = new Command(resources.getString("RATE_ME_NOW"), Command.OK, 2);
        RATEME_LATER = new Command(resources.getString("RATE_ME_LATER"), Command.CANCEL, 3);
        RATEME_CANCEL = new Command(resources.getString("RATE_ME_CANCEL"), Command.CANCEL, 4);

    }
///////////////////////////RateApp ////////////////////////////
    public void checkRateMe() {
        // The counter survives restarts. The prompt fires only when the count equals 5 exactly, and
        // the count stops at 6 once rating is done, so it never triggers again.
        currentCounter = loadRateMeReminderState();
        if (currentCounter == RATEME_COMPLETE) {
            return;
        }
        currentCounter++;
        saveRateMeReminderState(currentCounter);
        if (currentCounter == RATEME_FIRST_PROMPT) {
            showRateMePrompt(true);
        }
    }

    /**
     * When lastTime is true the dismiss button is Cancel instead of Later; commandAction treats
     * both the same. The alert has no timeout, so it stays until a command is chosen.
     */
    private void showRateMePrompt(boolean lastTime) {
        Alert rateMePrompt = new Alert(resources.getString("RATE_ME_TITLE"));
        rateMePrompt.setString(resources.getString("RATE_ME_MESSAGE"));
        rateMePrompt.setCommandListener(this);
        rateMePrompt.addCommand(RATEME_NOW);
        rateMePrompt.addCommand((lastTime) ? RATEME_CANCEL : RATEME_LATER);
        rateMePrompt.setTimeout(Alert.FOREVER);
        viewStack.pushView(rateMePrompt);
    }

    private void showRatingPage() {
        boolean ok = false;
        try {
            // platformRequest returns true when the MIDlet must exit before the request can be
            // served, so the app exits then and only pauses otherwise. The completed state is
            // saved once the request returns, so the prompt does not come back after that.
            ok = platformRequest(RATING_URL);
            saveRateMeReminderState(RATEME_COMPLETE);
            if (ok) {
                notifyDestroyed();
            } else {
                notifyPaused();
            }
        } catch (Exception e) {
            // If the request throws, an error alert shows for three seconds and then gives way to
            // form1.
            Alert errorPrompt = new Alert(resources.getString("RATE_ERROR_TITLE"));
            errorPrompt.setString(resources.getString("RATE_ERROR_MESSAGE"));
            errorPrompt.setType(AlertType.ERROR);
            errorPrompt.setTimeout(3000);
            Display.getDisplay(this).setCurrent(errorPrompt, form1);
        }
    }

    /**
     * The count is the first byte of the stored record, or 0 when nothing is stored yet.
     */
    private int loadRateMeReminderState() {
        int usageCounter = 0;

        byte[] data = RecordStoreUtils.load(RMS_NAME);
        if (data != null) {
            usageCounter = data[0];
        } else {
            usageCounter = 0;
        }
        return usageCounter;
    }

    private void saveRateMeReminderState(int usageCounter) {
        byte[] data = new byte[1];
        // Counter values used in this class run from 0 to 6, so they fit in one byte.
        data[0] = (byte) usageCounter;
        RecordStoreUtils.save(RMS_NAME, data);

    }

    /**
     * Runs on every startApp, including resumes after a pause, so the localized resources,
     * commands, navigation stack and base form are rebuilt each time before a screen is chosen.
     */
    public void startMainApp() {
        contentNo = getAppProperty("contentNo");
        System.out.println("contentNo" + contentNo);
        RATING_URL = "http://store.ovi.mobi/content/" + contentNo + "/comments/add";
        resources = L10nResources.getL10nResources(null);
        createCommands();
        viewStack = new UINavigationStack(this);
        form1 = new Form(resources.getString("ExtremeAlliesWar"));
        form1.setCommandListener(this);
        StringItem contentHere = new StringItem(resources.getString("LABEL"), resources.getString("CONTENT"));
        form1.append(contentHere);
        viewStack.pushView(form1);
        // ScreenNo picks where to land: 1 shows the menu, 2 returns to the running game without
        // resetting it, and anything else shows the loading canvas.
        if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {
            gameResume();
        } else {
            Display.getDisplay(this).setCurrent(lc);
        }
    }

    public void startApp() {
        startMainApp();
    }

    protected void destroyApp(boolean unconditional) {
    }
}
